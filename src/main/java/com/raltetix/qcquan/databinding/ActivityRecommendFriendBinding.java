/*
 * Declares the typed binding for the recommend-friend layout. It holds six view fields, filled
 * once by the subclass constructor, and three bindable listeners: load-more and refresh listeners
 * for the SmartRefreshLayout, and a ContextHolder for the back action. The setters are abstract so
 * that a subclass can track its own dirty bits, while the getters return the stored fields, which
 * are null until set. Every static factory resolves to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.activity_recommend_friend, and the overloads without a
 * component use DataBindingUtil.getDefaultComponent().
 */
package com.raltetix.qcquan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.raltetix.core.base.ContextHolder;
import com.raltetix.qcquan.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
public abstract class ActivityRecommendFriendBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEmptyData;

  @NonNull
  public final LinearLayout llEmptyData;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvTitle;

  /**
   * These protected fields are written by the subclass setters and read back by the public
   * getters.
   */
  @Bindable
  protected OnLoadMoreListener mLoadMoreListener;

  /**
   * The subclass's executeBindings does not read this listener; its click handler reads it when
   * the back icon is clicked.
   */
  @Bindable
  protected ContextHolder mBaseListener;

  @Bindable
  protected OnRefreshListener mRefreshListener;

  /**
   * The view parameters are positional. The subclass passes views cast from its bindings array in
   * exactly this order, so reordering them would assign the wrong views.
   */
  protected ActivityRecommendFriendBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBack, ImageView ivEmptyData, LinearLayout llEmptyData,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivEmptyData = ivEmptyData;
    this.llEmptyData = llEmptyData;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvTitle = tvTitle;
  }

  /**
   * Implementations must store the value in mLoadMoreListener, because getLoadMoreListener reads
   * that field.
   */
  public abstract void setLoadMoreListener(@Nullable OnLoadMoreListener loadMoreListener);

  @Nullable
  public OnLoadMoreListener getLoadMoreListener() {
    return mLoadMoreListener;
  }

  public abstract void setBaseListener(@Nullable ContextHolder baseListener);

  @Nullable
  public ContextHolder getBaseListener() {
    return mBaseListener;
  }

  public abstract void setRefreshListener(@Nullable OnRefreshListener refreshListener);

  @Nullable
  public OnRefreshListener getRefreshListener() {
    return mRefreshListener;
  }

  @NonNull
  public static ActivityRecommendFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRecommendFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root view is returned unattached.
    return (ActivityRecommendFriendBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.activity_recommend_friend, null, false, component);
  }

  @NonNull
  public static ActivityRecommendFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRecommendFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component can be null; the overloads without one pass the default component instead.
    return (ActivityRecommendFriendBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.activity_recommend_friend, root, attachToRoot, component);
  }

  public static ActivityRecommendFriendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRecommendFriendBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view inflated earlier, so no new view hierarchy is created.
    return (ActivityRecommendFriendBinding) ViewDataBinding.bind(component, view, R.layout.activity_recommend_friend);
  }
}
