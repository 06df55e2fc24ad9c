/*
 * Abstract binding for the fragment_withdraw layout. It exposes a FrameLayout container and holds
 * two bindable variables, a WithdrawViewModel and a WithdrawFragment.ClickProxy listener, whose
 * setters a subclass must supply. The static inflate and bind overloads without a component pass
 * the default component to the ones with a component. Those inflate or bind
 * R.layout.fragment_withdraw through ViewDataBinding.
 */
package com.raltetix.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltetix.wallet.R;
import com.raltetix.wallet.fragment.WithdrawFragment;
import com.raltetix.wallet.viewmodel.WithdrawViewModel;

public abstract class FragmentWithdrawBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final FrameLayout flContainer;

  /**
   * Protected so the concrete setter can store it; the getter returns the last value set, possibly
   * null.
   */
  @Bindable
  protected WithdrawViewModel viewModel;

  /**
   * Like viewModel, a null listener is allowed, and the getter returns it unchanged.
   */
  @Bindable
  protected WithdrawFragment.ClickProxy listener;

  /**
   * The container is passed from the subclass's bindings array along with the local field count.
   */
  protected FragmentWithdrawBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContainer = flContainer;
  }

  public abstract void setViewModel(@Nullable WithdrawViewModel viewModel);

  @Nullable
  public WithdrawViewModel getViewModel() {
    return viewModel;
  }

  public abstract void setListener(@Nullable WithdrawFragment.ClickProxy listener);

  @Nullable
  public WithdrawFragment.ClickProxy getListener() {
    return listener;
  }

  @NonNull
  public static FragmentWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The caller decides through attachToRoot whether the inflated view is added to root.
    return (FragmentWithdrawBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_withdraw, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with a null parent and attachToRoot false.
    return (FragmentWithdrawBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_withdraw, null, false, component);
  }

  public static FragmentWithdrawBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWithdrawBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was already inflated from fragment_withdraw.
    return (FragmentWithdrawBinding) ViewDataBinding.bind(component, view, R.layout.fragment_withdraw);
  }
}
