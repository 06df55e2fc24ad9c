/*
 * Abstract binding for the detail layout. It exposes its image view, list and SmartRefreshLayout,
 * and holds four bindable values: a view model, an action handler, and refresh and load-more
 * listeners, each stored by an abstract setter in a concrete subclass and read back by a plain
 * getter. The static inflate and bind overloads all resolve to the library's inflateInternal or
 * bind with the activity_wz_detail layout, using DataBindingUtil's default component when none is
 * passed.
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

import com.raltetix.modulehome.R;
import com.raltetix.modulehome.activity.WZDetailActivity;
import com.raltetix.modulehome.viewmodel.WZDetailViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public abstract class ActivityWzDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @Bindable
  protected WZDetailViewModel viewModel;

  @Bindable
  protected WZDetailActivity.ActionHandler listener;

  @Bindable
  protected OnRefreshListener refreshListener;

  @Bindable
  protected OnLoadMoreListener loadMoreListener;

  /**
   * The views are mapped before this call; _localFieldCount sets how many observed fields the base
   * class tracks.
   */
  protected ActivityWzDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, RecyclerView listView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.listView = listView;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setViewModel(@Nullable WZDetailViewModel viewModel);

  public abstract void setListener(@Nullable WZDetailActivity.ActionHandler listener);

  /**
   * The refresh and load-more listeners are stored separately from the view model, so they can be
   * set or replaced on their own.
   */
  public abstract void setRefreshListener(@Nullable OnRefreshListener refreshListener);

  public abstract void setLoadMoreListener(@Nullable OnLoadMoreListener loadMoreListener);

  @Nullable
  public WZDetailViewModel getViewModel() {
    return viewModel;
  }

  @Nullable
  public WZDetailActivity.ActionHandler getListener() {
    return listener;
  }

  @Nullable
  public OnRefreshListener getRefreshListener() {
    return refreshListener;
  }

  @Nullable
  public OnLoadMoreListener getLoadMoreListener() {
    return loadMoreListener;
  }

  @NonNull
  public static ActivityWzDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent and attachToParent through to the four-argument form.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWzDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWzDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root is neither attached nor given parent layout params.
    return ViewDataBinding.<ActivityWzDetailBinding>inflateInternal(inflater, R.layout.activity_wz_detail, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityWzDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityWzDetailBinding>inflateInternal(inflater, R.layout.activity_wz_detail, parent, attachToParent, component);
  }

  public static ActivityWzDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWzDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from activity_wz_detail.
    return (ActivityWzDetailBinding)bind(component, view, R.layout.activity_wz_detail);
  }
}
