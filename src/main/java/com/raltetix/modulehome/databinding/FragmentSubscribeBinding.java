/*
 * Declares the binding type for the fragment_subscribe layout, which holds one bindable
 * SubscribeViewModel variable. Its static inflate and bind overloads all end in the data binding
 * library's inflateInternal or bind with R.layout.fragment_subscribe, and the concrete subclass
 * supplies setViewModel.
 */
package com.raltetix.modulehome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltetix.modulehome.R;
import com.raltetix.modulehome.viewmodel.SubscribeViewModel;

public abstract class FragmentSubscribeBinding extends ViewDataBinding {
  /**
   * Protected so the subclass setter can write it directly; getViewModel returns whatever was last
   * set, or null.
   */
  @Bindable
  protected SubscribeViewModel mViewModel;

  protected FragmentSubscribeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable SubscribeViewModel viewModel);

  @Nullable
  public SubscribeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads that take no component fill in DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast assumes the binding created for R.layout.fragment_subscribe is of this type.
    return (FragmentSubscribeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_subscribe, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentSubscribeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_subscribe, null, false, component);
  }

  /**
   * bind wraps a view that is already inflated from this layout instead of inflating a new one.
   */
  public static FragmentSubscribeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentSubscribeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSubscribeBinding)bind(component, view, R.layout.fragment_subscribe);
  }
}
