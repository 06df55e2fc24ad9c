/*
 * Declares the binding contract for the quanzi fragment layout. It holds final references to three
 * image views, the list, the refresh layout, the title bar and a top view, plus four bindable
 * variables, one of them a QuanZiFragment.NavActions click handler. The setters are abstract and
 * the getters return the protected fields, so applying a value is left to a concrete subclass. The
 * static factories resolve to inflateInternal or bind with R.layout.fragment_quanzi, substituting
 * DataBindingUtil's default component when none is passed.
 */
package com.raltetix.qcquan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.raltetix.qcquan.R;
import com.raltetix.qcquan.fragment.QuanZiFragment;
import com.raltetix.qcquan.viewmodel.QuanZiViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
public abstract class FragmentQuanziBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageFirst;

  @NonNull
  public final ImageView imageSecond;

  @NonNull
  public final ImageView imageThird;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final View topView;

  @Bindable
  protected QuanZiViewModel mViewModel;

  /**
   * Holds the navigation target that click callbacks forward to. Its setter accepts null.
   */
  @Bindable
  protected QuanZiFragment.NavActions mClickHandler;

  @Bindable
  protected OnRefreshListener mRefreshListener;

  @Bindable
  protected OnLoadMoreListener mLoadMoreListener;

  /**
   * The argument order must match the order in which a subclass casts its mapped views. Each view
   * is stored as given, and _localFieldCount is handed to the base class.
   */
  protected FragmentQuanziBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageFirst, ImageView imageSecond, ImageView imageThird, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout, ConstraintLayout titleBar, View topView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.imageThird = imageThird;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
    this.topView = topView;
  }

  public abstract void setViewModel(@Nullable QuanZiViewModel viewModel);

  @Nullable
  public QuanZiViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setClickHandler(@Nullable QuanZiFragment.NavActions clickHandler);

  @Nullable
  public QuanZiFragment.NavActions getClickHandler() {
    return mClickHandler;
  }

  public abstract void setRefreshListener(@Nullable OnRefreshListener refreshListener);

  @Nullable
  public OnRefreshListener getRefreshListener() {
    return mRefreshListener;
  }

  public abstract void setLoadMoreListener(@Nullable OnLoadMoreListener loadMoreListener);

  @Nullable
  public OnLoadMoreListener getLoadMoreListener() {
    return mLoadMoreListener;
  }

  /**
   * Inflates the layout and attaches it to root only if attachToRoot is true, using the default
   * component.
   */
  @NonNull
  public static FragmentQuanziBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentQuanziBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQuanziBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentQuanziBinding>inflateInternal(inflater, R.layout.fragment_quanzi, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentQuanziBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<FragmentQuanziBinding>inflateInternal(inflater, R.layout.fragment_quanzi, null, false, component);
  }

  /**
   * Binds an already inflated fragment_quanzi view using the default component.
   */
  public static FragmentQuanziBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentQuanziBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentQuanziBinding)bind(component, view, R.layout.fragment_quanzi);
  }
}
