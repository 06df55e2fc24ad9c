/*
 * Declares the abstract binding for the commodity orders screen. It exposes the RecyclerView, the
 * SmartRefreshLayout and two bindable listeners, one for refresh and one for load-more. The static
 * helpers inflate or bind activity_commodity_orders and return the concrete binding. That
 * binding's setters store a listener and schedule a rebind that hands the listener to the refresh
 * layout.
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
import androidx.recyclerview.widget.RecyclerView;

import com.raltetix.modulelogin.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public abstract class ActivityCommodityOrdersBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Set through the subclass's setLoadMoreListener; on rebind it is passed to the refresh layout
   * through the core binding adapter.
   */
  @Bindable
  protected OnLoadMoreListener loadMoreListener;

  @Bindable
  protected OnRefreshListener refreshListener;

  protected ActivityCommodityOrdersBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  /**
   * Null is accepted and, on the next rebind, is handed to the refresh layout like any other
   * value.
   */
  public abstract void setLoadMoreListener(@Nullable OnLoadMoreListener loadMoreListener);

  public abstract void setRefreshListener(@Nullable OnRefreshListener refreshListener);

  @Nullable
  public OnLoadMoreListener getLoadMoreListener() {
    return loadMoreListener;
  }

  @Nullable
  public OnRefreshListener getRefreshListener() {
    return refreshListener;
  }

  @NonNull
  public static ActivityCommodityOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component, which is null unless one was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCommodityOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root gets no parent layout params.
    return ViewDataBinding.<ActivityCommodityOrdersBinding>inflateInternal(inflater, R.layout.activity_commodity_orders, null, false, component);
  }

  @NonNull
  public static ActivityCommodityOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the deprecated overload, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCommodityOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCommodityOrdersBinding>inflateInternal(inflater, R.layout.activity_commodity_orders, root, attachToRoot, component);
  }

  public static ActivityCommodityOrdersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCommodityOrdersBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the runtime which binding to create for the view.
    return (ActivityCommodityOrdersBinding)bind(component, view, R.layout.activity_commodity_orders);
  }
}
