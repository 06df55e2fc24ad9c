/*
 * Exposes the recharge screen's container frame and title bar, plus two bindable variables: the
 * recharge view model and the click handler. Static factories inflate or attach to
 * activity_recharge. Variables are set through abstract setters that the subclass implements to
 * store the value and schedule a rebind, and the getters return the last stored value.
 */
package com.raltetix.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltetix.wallet.R;
import com.raltetix.wallet.activity.RechargeActivity;
import com.raltetix.wallet.viewmodel.RechargeViewModel;

public abstract class ActivityRechargeBinding extends ViewDataBinding {
  /**
   * No binding step writes to this frame; it is only held for callers.
   */
  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final ConstraintLayout titleBar;

  @Bindable
  protected RechargeViewModel viewModel;

  @Bindable
  protected RechargeActivity.RechargeClickHandler listener;

  /**
   * The views arrive already located from the layout's binding array; _localFieldCount is the
   * number of observable fields the base class may track.
   */
  protected ActivityRechargeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout containerLayout, ConstraintLayout titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLayout = containerLayout;
    this.titleBar = titleBar;
  }

  public abstract void setViewModel(@Nullable RechargeViewModel viewModel);

  @Nullable
  public RechargeViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Implementations keep the handler for use at click time, so replacing it takes effect on the
   * next click.
   */
  public abstract void setListener(@Nullable RechargeActivity.RechargeClickHandler listener);

  @Nullable
  public RechargeActivity.RechargeClickHandler getListener() {
    return listener;
  }

  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here with R.layout.activity_recharge; with a null root and
    // attachToRoot false the view tree stays detached.
    return ViewDataBinding.<ActivityRechargeBinding>inflateInternal(inflater, R.layout.activity_recharge, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRechargeBinding>inflateInternal(inflater, R.layout.activity_recharge, null, false, component);
  }

  public static ActivityRechargeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRechargeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRechargeBinding)bind(component, view, R.layout.activity_recharge);
  }
}
