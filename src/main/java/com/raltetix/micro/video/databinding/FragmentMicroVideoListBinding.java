/*
 * Abstract binding for fragment_micro_video_list. It exposes the empty-data view, the list and the
 * SmartRefreshLayout as fields, and it holds the refresh and load-more listeners as bindable
 * state. Subclasses implement the two setters. The static inflate and bind methods all end in
 * ViewDataBinding.inflateInternal or bind with this layout id, using the default component when
 * none is passed.
 */
package com.raltetix.micro.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltetix.micro.video.R;

/**
 * Binding for R.layout.fragment_micro_video_list
 */
public abstract class FragmentMicroVideoListBinding extends ViewDataBinding {
  /**
   * The view fields are final and set once by the constructor from the views the subclass maps.
   */
  @NonNull
  public final android.widget.LinearLayout llEmptyData;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final com.scwang.smartrefresh.layout.SmartRefreshLayout smartRefreshLayout;

  /**
   * Read by getRefreshListener and by the subclass's binding pass; null until a listener is set.
   */
  @Bindable
  protected com.scwang.smartrefresh.layout.listener.OnRefreshListener refreshListener;

  /**
   * Same pattern as refreshListener: null until setLoadMoreListener stores a value.
   */
  @Bindable
  protected com.scwang.smartrefresh.layout.listener.OnLoadMoreListener loadMoreListener;

  protected FragmentMicroVideoListBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout llEmptyData, androidx.recyclerview.widget.RecyclerView recyclerView, com.scwang.smartrefresh.layout.SmartRefreshLayout smartRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llEmptyData = llEmptyData;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  public abstract void setRefreshListener(@Nullable com.scwang.smartrefresh.layout.listener.OnRefreshListener refreshListener);

  @Nullable
  public com.scwang.smartrefresh.layout.listener.OnRefreshListener getRefreshListener() {
    return refreshListener;
  }

  public abstract void setLoadMoreListener(@Nullable com.scwang.smartrefresh.layout.listener.OnLoadMoreListener loadMoreListener);

  @Nullable
  public com.scwang.smartrefresh.layout.listener.OnLoadMoreListener getLoadMoreListener() {
    return loadMoreListener;
  }

  /**
   * A parent with attachToRoot false gives the root layout params from that parent without adding
   * it to the parent.
   */
  @NonNull
  public static FragmentMicroVideoListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMicroVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMicroVideoListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMicroVideoListBinding>inflateInternal(inflater, R.layout.fragment_micro_video_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentMicroVideoListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the root view itself.
    return ViewDataBinding.<FragmentMicroVideoListBinding>inflateInternal(inflater, R.layout.fragment_micro_video_list, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_micro_video_list; the view must be that layout's
   * root.
   */
  public static FragmentMicroVideoListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMicroVideoListBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast without a check, so the layout id decides which binding class comes back.
    return (FragmentMicroVideoListBinding)bind(component, view, R.layout.fragment_micro_video_list);
  }
}
