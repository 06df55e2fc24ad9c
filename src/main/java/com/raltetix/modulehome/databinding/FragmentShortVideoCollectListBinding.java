/*
 * Typed handle for the fragment_short_video_collect_list layout, exposing four views by id and two
 * bindable listeners, one for refresh and one for load-more. The views are an empty-state image
 * and container, a RecyclerView and a SmartRefreshLayout. The static inflate and bindView methods
 * either inflate the layout or wrap an existing view. Each setter is abstract, so a subclass
 * stores the listener and schedules the update, while the getters return the last value stored.
 */
package com.raltetix.modulehome.databinding;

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

import com.raltetix.modulehome.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public abstract class FragmentShortVideoCollectListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @Bindable
  protected OnRefreshListener refreshListener;

  @Bindable
  protected OnLoadMoreListener loadMoreListener;

  /**
   * Subclasses supply each view already located in the inflated tree; the fields never change
   * afterwards, and _localFieldCount passes straight through to ViewDataBinding.
   */
  protected FragmentShortVideoCollectListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView emptyImage, LinearLayout emptyLayout,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyImage = emptyImage;
    this.emptyLayout = emptyLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setRefreshListener(@Nullable OnRefreshListener refreshListener);

  public abstract void setLoadMoreListener(@Nullable OnLoadMoreListener loadMoreListener);

  @Nullable
  public OnRefreshListener getRefreshListener() {
    return refreshListener;
  }

  /**
   * Returns null until setLoadMoreListener has been called with a value.
   */
  @Nullable
  public OnLoadMoreListener getLoadMoreListener() {
    return loadMoreListener;
  }

  @NonNull
  public static FragmentShortVideoCollectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component, the same one the other non-deprecated overload
    // uses.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentShortVideoCollectListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShortVideoCollectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentShortVideoCollectListBinding>inflateInternal(inflater, R.layout.fragment_short_video_collect_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentShortVideoCollectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the caller must add the returned root view to a
    // container itself.
    return ViewDataBinding.<FragmentShortVideoCollectListBinding>inflateInternal(inflater, R.layout.fragment_short_video_collect_list, null, false, component);
  }

  public static FragmentShortVideoCollectListBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentShortVideoCollectListBinding bindView(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from this layout rather than inflating a new one.
    return (FragmentShortVideoCollectListBinding)bind(component, view, R.layout.fragment_short_video_collect_list);
  }
}
