/*
 * Gives typed access to the collection screen's FrameLayout container, a LinearLayout and three
 * text views. It also holds two bound variables, a MyCollectViewModel and a click handler. The
 * inflate overloads go through ViewDataBinding.inflateInternal with the activity_my_collect
 * layout, and the bind overloads wrap an existing root of that layout; both use DataBindingUtil's
 * default component unless one is passed. A subclass implements the two setters for the m-prefixed
 * protected fields that the getters return.
 */
package com.raltetix.modulehome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltetix.modulehome.R;
import com.raltetix.modulehome.activity.MyCollectActivity;
import com.raltetix.modulehome.viewmodel.MyCollectViewModel;

public abstract class ActivityMyCollectBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView tvFirst;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final TextView tvThird;

  /**
   * Returned by getViewModel; null until the subclass writes it.
   */
  @Bindable
  protected MyCollectViewModel mViewModel;

  /**
   * Returned by getClickHandler; null until the subclass writes it.
   */
  @Bindable
  protected MyCollectActivity.ClickHandler mClickHandler;

  /**
   * Stores the views found by the subclass; _localFieldCount passes the number of observable slots
   * to ViewDataBinding.
   */
  protected ActivityMyCollectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout, LinearLayout linearLayout, TextView tvFirst, TextView tvSecond,
      TextView tvThird) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.linearLayout = linearLayout;
    this.tvFirst = tvFirst;
    this.tvSecond = tvSecond;
    this.tvThird = tvThird;
  }

  public abstract void setViewModel(@Nullable MyCollectViewModel viewModel);

  public abstract void setClickHandler(@Nullable MyCollectActivity.ClickHandler clickHandler);

  @Nullable
  public MyCollectViewModel getViewModel() {
    return mViewModel;
  }

  @Nullable
  public MyCollectActivity.ClickHandler getClickHandler() {
    return mClickHandler;
  }

  @NonNull
  public static ActivityMyCollectBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component and inflates without a parent view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMyCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads end here with the activity_my_collect layout id; root and attachToRoot
    // follow LayoutInflater rules.
    return ViewDataBinding.<ActivityMyCollectBinding>inflateInternal(inflater, R.layout.activity_my_collect, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityMyCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMyCollectBinding>inflateInternal(inflater, R.layout.activity_my_collect, null, false, component);
  }

  public static ActivityMyCollectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyCollectBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an activity_my_collect layout, so the binding found for that layout
    // id can be cast to this type.
    return (ActivityMyCollectBinding)bind(component, view, R.layout.activity_my_collect);
  }
}
