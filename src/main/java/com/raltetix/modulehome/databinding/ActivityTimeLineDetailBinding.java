/*
 * Declares typed access to the timeline detail layout: two image views, a RecyclerView and a
 * SmartRefreshLayout fixed at construction. It also holds four bindable variables: a ContextHolder
 * listener, a CommonViewModel, and the load-more and refresh listeners. Setters are abstract, and
 * each getter returns the field as last stored, null until set. The static inflate and bind
 * overloads all end in ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_time_line_detail, supplying DataBindingUtil's default component when none is
 * given.
 */
package com.raltetix.modulehome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.raltetix.core.base.ContextHolder;
import com.raltetix.modulehome.R;
import com.raltetix.modulehome.viewmodel.CommonViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public abstract class ActivityTimeLineDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageViewFirst;

  @NonNull
  public final ImageView imageViewSecond;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @Bindable
  protected ContextHolder listener;

  @Bindable
  protected CommonViewModel viewModel;

  /**
   * The load-more and refresh listeners are separate variables, so each can be set or cleared on
   * its own.
   */
  @Bindable
  protected OnLoadMoreListener loadMoreListener;

  @Bindable
  protected OnRefreshListener refreshListener;

  /**
   * Views must be passed in the parameter order declared here. _localFieldCount tells the base
   * class how many observable fields it watches.
   */
  protected ActivityTimeLineDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageViewFirst, ImageView imageViewSecond,
      RecyclerView recyclerView, SmartRefreshLayout smartRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewFirst = imageViewFirst;
    this.imageViewSecond = imageViewSecond;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  public abstract void setListener(@Nullable ContextHolder listener);

  @Nullable
  public ContextHolder getListener() {
    return listener;
  }

  public abstract void setViewModel(@Nullable CommonViewModel viewModel);

  @Nullable
  public CommonViewModel getViewModel() {
    return viewModel;
  }

  public abstract void setLoadMoreListener(@Nullable OnLoadMoreListener loadMoreListener);

  @Nullable
  public OnLoadMoreListener getLoadMoreListener() {
    return loadMoreListener;
  }

  public abstract void setRefreshListener(@Nullable OnRefreshListener refreshListener);

  @Nullable
  public OnRefreshListener getRefreshListener() {
    return refreshListener;
  }

  @NonNull
  public static ActivityTimeLineDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToParent false, parent only supplies layout params and the root comes back
   * unattached.
   */
  @NonNull
  public static ActivityTimeLineDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated overloads take an explicit component. The plain overloads forward here with the
   * default component.
   */
  @Deprecated
  @NonNull
  public static ActivityTimeLineDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityTimeLineDetailBinding>inflateInternal(inflater, R.layout.activity_time_line_detail, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ActivityTimeLineDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTimeLineDetailBinding>inflateInternal(inflater, R.layout.activity_time_line_detail, null, false, component);
  }

  /**
   * Binds a view already inflated from activity_time_line_detail instead of inflating a new tree.
   */
  public static ActivityTimeLineDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTimeLineDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityTimeLineDetailBinding)bind(component, view, R.layout.activity_time_line_detail);
  }
}
