/*
 * Base class for the mine list layout binding. It exposes the RecyclerView and SmartRefreshLayout
 * and stores the refresh listener, load-more listener and WZMineViewModel as bindable variables.
 * The setters are abstract, so the subclass chooses which changes request a rebind. Each getter
 * returns the last stored value, or null before any set.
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
import com.raltetix.modulehome.viewmodel.WZMineViewModel;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Binding base for activity_wz_mine: the list, its refresh layout and the refresh and load-more listeners.
 */
public abstract class ActivityWzMineBinding extends ViewDataBinding {
  /**
   * Protected so the implementing subclass can write it directly. Reads go through the getter.
   */
  @Bindable
  protected OnRefreshListener mRefreshListener;

  @Bindable
  protected OnLoadMoreListener mLoadMoreListener;

  @Bindable
  protected WZMineViewModel mViewModel;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final com.scwang.smartrefresh.layout.SmartRefreshLayout smartRefreshLayout;

  /**
   * The views come in already cast by the subclass. _localFieldCount counts observed fields, and
   * the implementation passes 0.
   */
  protected ActivityWzMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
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

  public abstract void setViewModel(@Nullable WZMineViewModel viewModel);

  @Nullable
  public WZMineViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityWzMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates activity_wz_mine with the default binding component. The layout is attached to root
    // only when attachToRoot is true.
    return ViewDataBinding.<ActivityWzMineBinding>inflateInternal(inflater, R.layout.activity_wz_mine, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityWzMineBinding bind(@NonNull View view) {
    // Binds a view that was inflated from activity_wz_mine. The cast relies on the view coming
    // from that layout.
    return (ActivityWzMineBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_wz_mine);
  }
}
