/*
 * Abstract data-binding class for the add-shipping-address layout: it holds the view model and
 * click handler variables, and its static factories either bind an existing view or inflate the
 * layout, using the default binding component unless one is given. The concrete subclass
 * implements the setters and turns variable changes into view updates.
 */
package com.raltetix.modulelogin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltetix.modulelogin.R;
import com.raltetix.modulelogin.activity.AddShippingAdressActivity;
import com.raltetix.modulelogin.viewmodel.ShippingAddressViewModel;

public abstract class ActivityAddShippingAddressBinding extends ViewDataBinding {
  /**
   * Written by the subclass's setViewModel and returned by getViewModel.
   */
  @Bindable
  protected ShippingAddressViewModel mViewModel;

  @Bindable
  protected AddShippingAdressActivity.ClickHandler mListener;

  protected ActivityAddShippingAddressBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static ActivityAddShippingAddressBinding bind(@NonNull View view) {
    Object component = DataBindingUtil.getDefaultComponent();
    // Binds a view that was already inflated from activity_add_shipping_address.
    return bindWithComponent(view, component);
  }
  @Deprecated
  public static ActivityAddShippingAddressBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (ActivityAddShippingAddressBinding)bind(component, view, R.layout.activity_add_shipping_address);
  }

  @NonNull
  public static ActivityAddShippingAddressBinding inflate(@NonNull LayoutInflater inflater) {
    Object component = DataBindingUtil.getDefaultComponent();
    // No parent is given, so the inflated root is not attached and gets no layout params from a
    // parent.
    return inflate(inflater, component);
  }

  @NonNull
  public static ActivityAddShippingAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root as a child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ActivityAddShippingAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityAddShippingAddressBinding)inflateInternal(inflater, R.layout.activity_add_shipping_address, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityAddShippingAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityAddShippingAddressBinding)inflateInternal(inflater, R.layout.activity_add_shipping_address, null, false, component);
  }

  /**
   * The subclass stores the value in mListener, which getListener returns, and schedules a rebind.
   */
  public abstract void setListener(@Nullable AddShippingAdressActivity.ClickHandler listener);

  @Nullable
  public AddShippingAdressActivity.ClickHandler getListener() {
    return mListener;
  }

  public abstract void setViewModel(@Nullable ShippingAddressViewModel viewModel);

  @Nullable
  public ShippingAddressViewModel getViewModel() {
    return mViewModel;
  }
}
