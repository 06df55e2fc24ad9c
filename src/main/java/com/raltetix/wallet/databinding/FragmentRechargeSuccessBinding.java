/*
 * Abstract binding for the fragment_recharge_success layout. It exposes the tvAmount text view and
 * holds one bindable RechargeViewModel whose setter a subclass must supply. The static inflate and
 * bind overloads without a component pass the default component to the ones with a component.
 * Those inflate or bind R.layout.fragment_recharge_success through ViewDataBinding.
 */
package com.raltetix.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltetix.wallet.R;
import com.raltetix.wallet.viewmodel.RechargeViewModel;

public abstract class FragmentRechargeSuccessBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final TextView tvAmount;

  /**
   * Set through the subclass setter; the subclass reads its amount to build the displayed text.
   */
  @Bindable
  protected RechargeViewModel viewModel;

  /**
   * The local field count passed here tells the base class how many observable slots the subclass
   * registers.
   */
  protected FragmentRechargeSuccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvAmount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAmount = tvAmount;
  }

  public abstract void setViewModel(@Nullable RechargeViewModel viewModel);

  @Nullable
  public RechargeViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static FragmentRechargeSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRechargeSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast depends on the layout resolving to a binding of this type.
    return (FragmentRechargeSuccessBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_recharge_success, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRechargeSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRechargeSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with a null parent and attachToRoot false.
    return (FragmentRechargeSuccessBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_recharge_success, null, false, component);
  }

  public static FragmentRechargeSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRechargeSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was already inflated from fragment_recharge_success.
    return (FragmentRechargeSuccessBinding) ViewDataBinding.bind(component, view, R.layout.fragment_recharge_success);
  }
}
