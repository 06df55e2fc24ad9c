/*
 * Base class for the hot list layout binding. It holds the list and SmartRefreshLayout views and
 * three bindable variables, and leaves the setters abstract so the subclass decides which changes
 * need a rebind. The getters return whatever the last setter stored, or null before any set.
 */
package com.raltetix.modulehome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.raltetix.modulehome.R;
import com.raltetix.modulehome.viewmodel.WZHotViewModel;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Binding base for activity_wz_hot: the list, its refresh layout and the refresh and load-more listeners.
 */
public abstract class ActivityWzHotBinding extends ViewDataBinding {
  /**
   * Protected so the implementing subclass can store into it. The getter below only reads it.
   */
  @Bindable
  protected OnRefreshListener mRefreshListener;

  @Bindable
  protected OnLoadMoreListener mLoadMoreListener;

  @Bindable
  protected WZHotViewModel mViewModel;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final com.scwang.smartrefresh.layout.SmartRefreshLayout smartRefreshLayout;

  /**
   * The views arrive already cast by the subclass constructor. _localFieldCount is the number of
   * observed fields, and the implementation passes 0.
   */
  protected ActivityWzHotBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      com.scwang.smartrefresh.layout.SmartRefreshLayout smartRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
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

  public abstract void setViewModel(@Nullable WZHotViewModel viewModel);

  @Nullable
  public WZHotViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityWzHotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates activity_wz_hot with the default binding component. When attachToRoot is true, the
    // layout is added to root.
    return ViewDataBinding.<ActivityWzHotBinding>inflateInternal(inflater, R.layout.activity_wz_hot, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityWzHotBinding bind(@NonNull View view) {
    // Binds a view already inflated from activity_wz_hot. The cast assumes the view came from that
    // layout.
    return (ActivityWzHotBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_wz_hot);
  }
}
