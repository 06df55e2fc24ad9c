/*
 * Holds typed references to the views of the fragment_recyclerview_list layout, plus two bindable
 * listeners: one for refresh and one for load-more. The views are a recycler view, an empty-state
 * image inside its LinearLayout, and a SmartRefreshLayout. Instances come from the inflate
 * overloads or bindView, and each of these ends in ViewDataBinding.inflateInternal or bind with
 * this layout id, using the default binding component when none is passed. The subclass implements
 * the abstract setters: it stores the listener, marks it dirty and schedules a rebind. The getters
 * only read back the last stored value.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
public abstract class FragmentRecyclerviewListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Last value given to setLoadMoreListener, possibly null; protected so the subclass can write it
   * before it requests a rebind.
   */
  @Bindable
  protected OnLoadMoreListener loadMoreListener;

  @Bindable
  protected OnRefreshListener refreshListener;

  /**
   * Receives views the subclass has already pulled from its bindings array. _localFieldCount goes
   * straight to ViewDataBinding, and the subclass passes 0.
   */
  protected FragmentRecyclerviewListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView emptyImage, LinearLayout emptyLayout, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyImage = emptyImage;
    this.emptyLayout = emptyLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  /**
   * The subclass stores the listener, sets dirty bit 0x1 and requests a rebind, so the next
   * binding pass hands the listener (null included) to refreshLayout.
   */
  public abstract void setLoadMoreListener(@Nullable OnLoadMoreListener loadMoreListener);

  @Nullable
  public OnLoadMoreListener getLoadMoreListener() {
    return loadMoreListener;
  }

  /**
   * Same pattern as setLoadMoreListener, but with dirty bit 0x2, so only the refresh listener is
   * re-applied on the next pass.
   */
  public abstract void setRefreshListener(@Nullable OnRefreshListener refreshListener);

  @Nullable
  public OnRefreshListener getRefreshListener() {
    return refreshListener;
  }

  @NonNull
  public static FragmentRecyclerviewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the inflated view is not added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRecyclerviewListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the returned root gets no layout params from a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecyclerviewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRecyclerviewListBinding>inflateInternal(inflater, R.layout.fragment_recyclerview_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentRecyclerviewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRecyclerviewListBinding>inflateInternal(inflater, R.layout.fragment_recyclerview_list, null, false, component);
  }

  public static FragmentRecyclerviewListBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRecyclerviewListBinding bindView(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of a fragment_recyclerview_list inflation, so the binding
    // bind creates for it is of this type.
    return (FragmentRecyclerviewListBinding)bind(component, view, R.layout.fragment_recyclerview_list);
  }
}
