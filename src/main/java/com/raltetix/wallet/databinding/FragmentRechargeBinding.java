/*
 * Abstract binding for the fragment_recharge layout. It exposes the amount input, the tips text
 * and the wechat packet text, and holds one bindable RechargeFragment.ClickProxy listener whose
 * setter a subclass must supply. The static inflate and bind overloads without a component pass
 * the default component to the ones with a component. Those inflate or bind
 * R.layout.fragment_recharge through ViewDataBinding.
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
import com.raltetix.wallet.fragment.RechargeFragment;

public abstract class FragmentRechargeBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final EditText etRechargeAmount;

  @NonNull
  public final TextView tvRechargeTips;

  @NonNull
  public final TextView tvWechatPacket;

  /**
   * Written by the subclass setter; read back by the subclass click callback when the submit view
   * is pressed.
   */
  @Bindable
  protected RechargeFragment.ClickProxy listener;

  /**
   * The subclass passes these views from fixed slots of its bindings array, in this order.
   */
  protected FragmentRechargeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etRechargeAmount, TextView tvRechargeTips, TextView tvWechatPacket) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etRechargeAmount = etRechargeAmount;
    this.tvRechargeTips = tvRechargeTips;
    this.tvWechatPacket = tvWechatPacket;
  }

  public abstract void setListener(@Nullable RechargeFragment.ClickProxy listener);

  @Nullable
  public RechargeFragment.ClickProxy getListener() {
    return listener;
  }

  @NonNull
  public static FragmentRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The caller decides through attachToRoot whether the inflated view is added to root.
    return (FragmentRechargeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_recharge, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment; the caller must attach the returned root.
    return (FragmentRechargeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_recharge, null, false, component);
  }

  public static FragmentRechargeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRechargeBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view that was already inflated from fragment_recharge, using the given component.
    return (FragmentRechargeBinding) ViewDataBinding.bind(component, view, R.layout.fragment_recharge);
  }
}
