/*
 * Exposes the views of the fragment_home_module_hot_active layout as fields and holds one bindable
 * ActivityListNavigator. Static factories either inflate that layout or attach to a view already
 * inflated from it. Every inflate overload ends in ViewDataBinding.inflateInternal with this
 * layout id, and every bind overload ends in ViewDataBinding.bind. The concrete class they return
 * supplies setListener and the click wiring.
 */
package com.raltetix.qcquan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.raltetix.qcquan.R;
import com.raltetix.qcquan.fragment.HomeModuleHotActiveFragment.ActivityListNavigator;

public abstract class FragmentHomeModuleHotActiveBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivEmptyData;

  @NonNull
  public final ImageView ivClickTarget;

  /**
   * Container of the empty-state image and text. Like the other view fields, it is final and set
   * once from the constructor arguments.
   */
  @NonNull
  public final LinearLayout llEmptyData;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvEmptyData;

  @Bindable
  protected ActivityListNavigator listener;

  /**
   * Receives views already located in the inflated hierarchy. _localFieldCount goes to
   * ViewDataBinding, which sizes its table of observed fields from it.
   */
  protected FragmentHomeModuleHotActiveBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivEmptyData, ImageView ivClickTarget,
      LinearLayout llEmptyData, RecyclerView recyclerView, TextView tvEmptyData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivEmptyData = ivEmptyData;
    this.ivClickTarget = ivClickTarget;
    this.llEmptyData = llEmptyData;
    this.recyclerView = recyclerView;
    this.tvEmptyData = tvEmptyData;
  }

  /**
   * Abstract, so the concrete binding can mark its state dirty and request a rebind whenever the
   * navigator changes.
   */
  public abstract void setListener(@Nullable ActivityListNavigator listener);

  /**
   * May return null, either before any navigator is set or after null is passed to the setter.
   */
  @Nullable
  public ActivityListNavigator getListener() {
    return listener;
  }

  /**
   * Uses the default DataBindingComponent. With attachToRoot false, root only supplies layout
   * parameters, and the returned root view is not added to it.
   */
  @NonNull
  public static FragmentHomeModuleHotActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeModuleHotActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeModuleHotActiveBinding>inflateInternal(inflater, R.layout.fragment_home_module_hot_active, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters until it is added to a
   * container.
   */
  @NonNull
  public static FragmentHomeModuleHotActiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeModuleHotActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeModuleHotActiveBinding>inflateInternal(inflater, R.layout.fragment_home_module_hot_active, null, false, component);
  }

  /**
   * The view must be the root of a hierarchy inflated from fragment_home_module_hot_active. The
   * result of ViewDataBinding.bind is cast to this type.
   */
  public static FragmentHomeModuleHotActiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeModuleHotActiveBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentHomeModuleHotActiveBinding)bind(component, view, R.layout.fragment_home_module_hot_active);
  }
}
