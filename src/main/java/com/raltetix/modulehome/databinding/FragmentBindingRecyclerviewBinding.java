/*
 * Declares the three views of fragment_binding_recyclerview (the empty-data layout, the list and
 * the refresh layout) and two bindable listeners, one for load-more and one for refresh. It also
 * offers static inflate and bind factories. The listener setters are abstract, so a subclass
 * stores each listener and pushes it to the refresh layout when it binds. Each getter returns
 * whatever was last stored, which is null before any set.
 */
package com.raltetix.modulehome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.raltetix.modulehome.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public abstract class FragmentBindingRecyclerviewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout emptyDataLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Written by the subclass's setLoadMoreListener and returned unchanged by getLoadMoreListener.
   */
  @Bindable
  protected OnLoadMoreListener mLoadMoreListener;

  @Bindable
  protected OnRefreshListener mRefreshListener;

  /**
   * Only stores the views. No listener is attached here, so both listener fields start null.
   */
  protected FragmentBindingRecyclerviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout emptyDataLayout, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyDataLayout = emptyDataLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setLoadMoreListener(@Nullable OnLoadMoreListener loadMoreListener);

  @Nullable
  public OnLoadMoreListener getLoadMoreListener() {
    return mLoadMoreListener;
  }

  public abstract void setRefreshListener(@Nullable OnRefreshListener refreshListener);

  @Nullable
  public OnRefreshListener getRefreshListener() {
    return mRefreshListener;
  }

  @NonNull
  public static FragmentBindingRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default DataBindingComponent and returns a root that is not attached to any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBindingRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The cast holds because inflateInternal inflates R.layout.fragment_binding_recyclerview, the
    // layout this binding type belongs to.
    return (FragmentBindingRecyclerviewBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.fragment_binding_recyclerview, null, false, component);
  }

  @NonNull
  public static FragmentBindingRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, the root is added to parent. With false, parent only supplies
    // layout parameters.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBindingRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return (FragmentBindingRecyclerviewBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.fragment_binding_recyclerview, parent, attachToParent, component);
  }

  public static FragmentBindingRecyclerviewBinding bind(@NonNull View view) {
    // Binds an already inflated fragment_binding_recyclerview view and uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBindingRecyclerviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentBindingRecyclerviewBinding)ViewDataBinding.bind(component, view, R.layout.fragment_binding_recyclerview);
  }
}
