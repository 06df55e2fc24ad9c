/*
 * Abstract binding for fragment_my_interest. It exposes the back button, the empty-data view, the
 * list and the SmartRefreshLayout. It keeps four bindable values: a load-more listener, a
 * MyInterestViewModel, a CloseHandler and a refresh listener. Each value has an abstract setter
 * and a getter that returns the stored field as is. The static inflate and bind overloads route to
 * inflateInternal or bind with this layout id, falling back to the default component when none is
 * given.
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
 * Binding for R.layout.fragment_my_interest
 */
public abstract class FragmentMyInterestBinding extends ViewDataBinding {
  /**
   * The four view fields are assigned once by the constructor, in the order its parameters list
   * them.
   */
  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.LinearLayout llEmptyData;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final com.scwang.smartrefresh.layout.SmartRefreshLayout smartRefreshLayout;

  /**
   * Each bindable field stays null until its setter runs, and the getters read it directly without
   * computing anything.
   */
  @Bindable
  protected com.scwang.smartrefresh.layout.listener.OnLoadMoreListener loadMoreListener;

  @Bindable
  protected com.raltetix.micro.video.viewmodel.MyInterestViewModel viewModel;

  /**
   * Holds a CloseHandler, although the field and its accessors are named click.
   */
  @Bindable
  protected com.raltetix.micro.video.fragment.MyInterestFragment.CloseHandler click;

  @Bindable
  protected com.scwang.smartrefresh.layout.listener.OnRefreshListener refreshListener;

  /**
   * _localFieldCount is passed straight to ViewDataBinding, which sizes its tracking of observed
   * fields from it.
   */
  protected FragmentMyInterestBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivBack, android.widget.LinearLayout llEmptyData, androidx.recyclerview.widget.RecyclerView recyclerView, com.scwang.smartrefresh.layout.SmartRefreshLayout smartRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.llEmptyData = llEmptyData;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  public abstract void setLoadMoreListener(@Nullable com.scwang.smartrefresh.layout.listener.OnLoadMoreListener loadMoreListener);

  @Nullable
  public com.scwang.smartrefresh.layout.listener.OnLoadMoreListener getLoadMoreListener() {
    return loadMoreListener;
  }

  public abstract void setViewModel(@Nullable com.raltetix.micro.video.viewmodel.MyInterestViewModel viewModel);

  @Nullable
  public com.raltetix.micro.video.viewmodel.MyInterestViewModel getViewModel() {
    return viewModel;
  }

  public abstract void setClick(@Nullable com.raltetix.micro.video.fragment.MyInterestFragment.CloseHandler click);

  @Nullable
  public com.raltetix.micro.video.fragment.MyInterestFragment.CloseHandler getClick() {
    return click;
  }

  public abstract void setRefreshListener(@Nullable com.scwang.smartrefresh.layout.listener.OnRefreshListener refreshListener);

  @Nullable
  public com.scwang.smartrefresh.layout.listener.OnRefreshListener getRefreshListener() {
    return refreshListener;
  }

  @NonNull
  public static FragmentMyInterestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; the four-argument overload it delegates to is deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMyInterestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyInterestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the two-argument form, always with
    // R.layout.fragment_my_interest.
    return ViewDataBinding.<FragmentMyInterestBinding>inflateInternal(inflater, R.layout.fragment_my_interest, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentMyInterestBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root is neither attached nor given layout params from a parent.
    return ViewDataBinding.<FragmentMyInterestBinding>inflateInternal(inflater, R.layout.fragment_my_interest, null, false, component);
  }

  /**
   * The view must be the root of fragment_my_interest for the bind to produce this class.
   */
  public static FragmentMyInterestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyInterestBinding bind(@NonNull View view, @Nullable Object component) {
    // Unchecked cast of the base bind result, which the layout id selects.
    return (FragmentMyInterestBinding)bind(component, view, R.layout.fragment_my_interest);
  }
}
