/*
 * Exposes the views of the fragment_interact_list layout, among them a SmartRefreshLayout and a
 * RecyclerView, as final fields. It holds three bindable values: a MemberHomeViewModel, an
 * OnRefreshListener and an OnLoadMoreListener. The getters return whatever the protected fields
 * hold. The setters are abstract, so storing a value and scheduling a rebind are left to the
 * concrete class. Every inflate overload ends in ViewDataBinding.inflateInternal, and every bind
 * overload ends in ViewDataBinding.bind, both with R.layout.fragment_interact_list.
 */
package com.raltetix.qcquan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.raltetix.qcquan.R;
import com.raltetix.qcquan.viewmodel.MemberHomeViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
public abstract class FragmentInteractListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAction;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The SmartRefreshLayout type comes from the scwang smartrefresh library, and so do the two
   * listener interfaces held below.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Each bindable field starts null, and its getter returns null until a subclass assigns it.
   */
  @Bindable
  protected MemberHomeViewModel viewModel;

  @Bindable
  protected OnRefreshListener refreshListener;

  @Bindable
  protected OnLoadMoreListener loadMoreListener;

  /**
   * Only the four views are constructor arguments. The view model and both listeners must be
   * supplied afterward through the setters.
   */
  protected FragmentInteractListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivAction, LinearLayout llContainer, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAction = ivAction;
    this.llContainer = llContainer;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  /**
   * Abstract, so the concrete binding decides how a new view model is stored and when the views
   * are refreshed.
   */
  public abstract void setViewModel(@Nullable MemberHomeViewModel viewModel);

  /**
   * Takes the listener for pull-to-refresh on refreshLayout. Passing null is allowed by the
   * annotation.
   */
  public abstract void setRefreshListener(@Nullable OnRefreshListener refreshListener);

  /**
   * Takes the listener for load-more on refreshLayout. It is nullable, like the other two setters.
   */
  public abstract void setLoadMoreListener(@Nullable OnLoadMoreListener loadMoreListener);

  /**
   * Returns the last stored view model, or null if none has been set.
   */
  @Nullable
  public MemberHomeViewModel getViewModel() {
    return viewModel;
  }

  @Nullable
  public OnRefreshListener getRefreshListener() {
    return refreshListener;
  }

  @Nullable
  public OnLoadMoreListener getLoadMoreListener() {
    return loadMoreListener;
  }

  /**
   * Uses the default component. With attachToRoot false, root only lends layout parameters and the
   * view is not added to it.
   */
  @NonNull
  public static FragmentInteractListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument is handed unchanged to inflateInternal with the fragment_interact_list
   * id.
   */
  @NonNull
  @Deprecated
  public static FragmentInteractListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentInteractListBinding>inflateInternal(inflater, R.layout.fragment_interact_list, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root gets container layout parameters only when it is added
   * somewhere.
   */
  @NonNull
  public static FragmentInteractListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInteractListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentInteractListBinding>inflateInternal(inflater, R.layout.fragment_interact_list, null, false, component);
  }

  /**
   * Expects the root view of a fragment_interact_list hierarchy. It casts what
   * ViewDataBinding.bind returns to this type.
   */
  public static FragmentInteractListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInteractListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentInteractListBinding)bind(component, view, R.layout.fragment_interact_list);
  }
}
