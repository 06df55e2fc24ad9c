/*
 * Abstract binding for the fragment_withdraw_capital layout. It exposes the capital input, a
 * withdraw-all text view and a tips text view, and holds one bindable
 * WithdrawCapitalFragment.ClickProxy listener whose setter a subclass must supply. The static
 * inflate and bind overloads without a component pass the default component to the ones with a
 * component. Those inflate or bind R.layout.fragment_withdraw_capital through ViewDataBinding.
 */
package com.raltetix.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltetix.wallet.R;
import com.raltetix.wallet.fragment.WithdrawCapitalFragment;

public abstract class FragmentWithdrawCapitalBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final EditText etCapital;

  @NonNull
  public final TextView tvWithdrawAll;

  @NonNull
  public final TextView tvWithdrawTips;

  /**
   * Stored by the subclass setter; the getter returns whatever was last set, including null.
   */
  @Bindable
  protected WithdrawCapitalFragment.ClickProxy listener;

  /**
   * The subclass passes the three views in this order, read from fixed slots of its bindings
   * array.
   */
  protected FragmentWithdrawCapitalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etCapital, TextView tvWithdrawAll, TextView tvWithdrawTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etCapital = etCapital;
    this.tvWithdrawAll = tvWithdrawAll;
    this.tvWithdrawTips = tvWithdrawTips;
  }

  public abstract void setListener(@Nullable WithdrawCapitalFragment.ClickProxy listener);

  @Nullable
  public WithdrawCapitalFragment.ClickProxy getListener() {
    return listener;
  }

  @NonNull
  public static FragmentWithdrawCapitalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWithdrawCapitalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast depends on the layout resolving to a binding of this type.
    return (FragmentWithdrawCapitalBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_withdraw_capital, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWithdrawCapitalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWithdrawCapitalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment; the caller must attach the returned root.
    return (FragmentWithdrawCapitalBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_withdraw_capital, null, false, component);
  }

  public static FragmentWithdrawCapitalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWithdrawCapitalBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was already inflated from fragment_withdraw_capital, using the given
    // component.
    return (FragmentWithdrawCapitalBinding) ViewDataBinding.bind(component, view, R.layout.fragment_withdraw_capital);
  }
}
