/*
 * Declares the typed binding for the shared recycler-list layout. It holds six view fields, set
 * once from the subclass constructor, and three bindable listeners: load-more and refresh
 * listeners for the SmartRefreshLayout, and a ContextHolder for the back action. The setters are
 * abstract so an implementation can record which values changed, while the getters return the
 * stored fields, which are null until set. The static inflate and bind overloads all resolve to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_recyclerview_list, and the overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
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
public abstract class ActivityRecyclerviewListBinding extends ViewDataBinding {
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
   * These protected fields are assigned by the subclass setters and returned by the getters below.
   */
  @Bindable
  protected OnLoadMoreListener mLoadMoreListener;

  /**
   * Holds the back-action listener under the ContextHolder type rather than a screen-specific one.
   */
  @Bindable
  protected ContextHolder mBaseListener;

  @Bindable
  protected OnRefreshListener mRefreshListener;

  /**
   * The view arguments are matched by position, so a subclass must pass them in exactly this order
   * or fields will hold the wrong views.
   */
  protected ActivityRecyclerviewListBinding(Object _bindingComponent, View _root,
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

  public abstract void setLoadMoreListener(@Nullable OnLoadMoreListener loadMoreListener);

  @Nullable
  public OnLoadMoreListener getLoadMoreListener() {
    return mLoadMoreListener;
  }

  /**
   * Implementations must write mBaseListener, because getBaseListener returns that field.
   */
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
  public static ActivityRecyclerviewListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRecyclerviewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated without a parent and returned unattached.
    return (ActivityRecyclerviewListBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.activity_recyclerview_list, null, false, component);
  }

  @NonNull
  public static ActivityRecyclerviewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRecyclerviewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is also added to root.
    return (ActivityRecyclerviewListBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.activity_recyclerview_list, root, attachToRoot, component);
  }

  public static ActivityRecyclerviewListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRecyclerviewListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an existing view instead of inflating; the layout id selects which binding type
    // ViewDataBinding creates.
    return (ActivityRecyclerviewListBinding) ViewDataBinding.bind(component, view, R.layout.activity_recyclerview_list);
  }
}
