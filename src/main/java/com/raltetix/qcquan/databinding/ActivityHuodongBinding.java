/*
 * Holds typed references to the back icon, three filter texts and a host FrameLayout of the
 * activity_huodong layout, plus one bindable ActivityListActivity.ListClickHandler. Instances come
 * from the static inflate and bind factories, which go through ViewDataBinding with this layout
 * id, while the concrete subclass supplies setClickHandler and the click wiring.
 */
package com.raltetix.qcquan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltetix.qcquan.R;

/**
 * Binding for R.layout.activity_huodong
 */
public abstract class ActivityHuodongBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.TextView tvAll;

  @NonNull
  public final android.widget.TextView tvOne;

  @NonNull
  public final android.widget.TextView tvLogged;

  /**
   * This binding sets no listener or value on the container; it is exposed for the activity to
   * fill.
   */
  @NonNull
  public final android.widget.FrameLayout container;

  /**
   * Stays null until setClickHandler runs; the getter returns it as is, and click dispatch checks
   * for null before using it.
   */
  @Bindable
  protected com.raltetix.qcquan.activity.ActivityListActivity.ListClickHandler clickHandler;

  /**
   * Views arrive in the order the subclass reads them from its bindings array, slots 1 to 5;
   * _localFieldCount is 0 because no observable fields are watched.
   */
  protected ActivityHuodongBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivBack, android.widget.TextView tvAll, android.widget.TextView tvOne, android.widget.TextView tvLogged, android.widget.FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.tvAll = tvAll;
    this.tvOne = tvOne;
    this.tvLogged = tvLogged;
    this.container = container;
  }

  public abstract void setClickHandler(@Nullable com.raltetix.qcquan.activity.ActivityListActivity.ListClickHandler clickHandler);

  @Nullable
  public com.raltetix.qcquan.activity.ActivityListActivity.ListClickHandler getClickHandler() {
    return clickHandler;
  }

  /**
   * Passes DataBindingUtil's default component, which is null unless one has been set app-wide.
   */
  @NonNull
  public static ActivityHuodongBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHuodongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated forms take an explicit component and inflate by layout id through
   * inflateInternal, which returns the concrete subclass cast to this type.
   */
  @Deprecated
  @NonNull
  public static ActivityHuodongBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHuodongBinding>inflateInternal(inflater, R.layout.activity_huodong, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityHuodongBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityHuodongBinding>inflateInternal(inflater, R.layout.activity_huodong, null, false, component);
  }

  /**
   * Attaches to a view already inflated from activity_huodong instead of inflating a new one.
   */
  public static ActivityHuodongBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHuodongBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityHuodongBinding)bind(component, view, R.layout.activity_huodong);
  }
}
