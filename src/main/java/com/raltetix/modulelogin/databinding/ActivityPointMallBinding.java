/*
 * Declares the point-mall layout's public views and four bindable variables: a click handler, a
 * view model and the two SmartRefreshLayout listeners. Static inflate and bind factories resolve
 * to R.layout.activity_point_mall. The abstract setters are implemented by the concrete subclass,
 * which decides which changes trigger a rebind. Each getter returns whatever the last setter
 * stored, or null before any call.
 */
package com.raltetix.modulelogin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.raltetix.modulelogin.R;
import com.raltetix.modulelogin.activity.PointMallActivity;
import com.raltetix.modulelogin.viewmodel.PointViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public abstract class ActivityPointMallBinding extends ViewDataBinding {
  @Bindable
  protected PointMallActivity.PointMallActions clickHandler;

  @Bindable
  protected OnLoadMoreListener loadMoreListener;

  @Bindable
  protected PointViewModel viewModel;

  @Bindable
  protected OnRefreshListener refreshListener;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * The three views arrive already cast from the subclass's binding array, and the base class
   * records the observable field count.
   */
  protected ActivityPointMallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SmartRefreshLayout smartRefreshLayout, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static ActivityPointMallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPointMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPointMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns its binding; root and attachToRoot are passed through
    // unchanged.
    return ViewDataBinding.<ActivityPointMallBinding>inflateInternal(inflater, R.layout.activity_point_mall, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityPointMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, leaving the root view detached.
    return ViewDataBinding.<ActivityPointMallBinding>inflateInternal(inflater, R.layout.activity_point_mall, null, false, component);
  }

  public static ActivityPointMallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPointMallBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a tree already inflated from this layout; the cast assumes the result belongs to
    // activity_point_mall.
    return (ActivityPointMallBinding)bind(component, view, R.layout.activity_point_mall);
  }

  @Nullable
  public PointMallActivity.PointMallActions getClickHandler() {
    return clickHandler;
  }

  @Nullable
  public OnLoadMoreListener getLoadMoreListener() {
    return loadMoreListener;
  }

  @Nullable
  public PointViewModel getViewModel() {
    return viewModel;
  }

  @Nullable
  public OnRefreshListener getRefreshListener() {
    return refreshListener;
  }

  /**
   * In the subclass, this stores the handler and requests a rebind, while clicks read the field
   * directly when they happen.
   */
  public abstract void setClickHandler(@Nullable PointMallActivity.PointMallActions clickHandler);

  public abstract void setLoadMoreListener(@Nullable OnLoadMoreListener loadMoreListener);

  /**
   * In the subclass, this only stores the view model, with no rebind.
   */
  public abstract void setViewModel(@Nullable PointViewModel viewModel);

  public abstract void setRefreshListener(@Nullable OnRefreshListener refreshListener);
}
