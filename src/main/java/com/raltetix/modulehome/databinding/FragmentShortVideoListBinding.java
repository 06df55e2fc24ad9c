/*
 * Typed handle for the fragment_short_video_list layout, with six views reachable by id: two
 * images, a header container, a RecyclerView, a SmartRefreshLayout and a top view. Four bindable
 * variables feed it: a ShortVideoViewModel, an ActivityFinisher listener, and refresh and
 * load-more listeners. The static inflate and bindView methods produce the binding. Setters are
 * abstract, so a subclass stores each value and schedules the view update, while the getters
 * return the last stored value.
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
import com.raltetix.modulehome.fragment.ShortVideoListFragment;
import com.raltetix.modulehome.viewmodel.ShortVideoViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public abstract class FragmentShortVideoListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView topImage;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final View topView;

  @Bindable
  protected ShortVideoViewModel viewModel;

  @Bindable
  protected ShortVideoListFragment.ActivityFinisher listener;

  @Bindable
  protected OnRefreshListener refreshListener;

  @Bindable
  protected OnLoadMoreListener loadMoreListener;

  /**
   * The view arguments must arrive in the order of the field assignments; topImage and emptyImage
   * share a type, so swapping them would still compile but expose the wrong views.
   */
  protected FragmentShortVideoListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView topImage, ImageView emptyImage, LinearLayout headerLayout,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout, View topView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topImage = topImage;
    this.emptyImage = emptyImage;
    this.headerLayout = headerLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.topView = topView;
  }

  public abstract void setViewModel(@Nullable ShortVideoViewModel viewModel);

  public abstract void setListener(@Nullable ShortVideoListFragment.ActivityFinisher listener);

  public abstract void setRefreshListener(@Nullable OnRefreshListener refreshListener);

  public abstract void setLoadMoreListener(@Nullable OnLoadMoreListener loadMoreListener);

  /**
   * Returns null until setViewModel has stored a model; reading it triggers no view update.
   */
  @Nullable
  public ShortVideoViewModel getViewModel() {
    return viewModel;
  }

  @Nullable
  public ShortVideoListFragment.ActivityFinisher getListener() {
    return listener;
  }

  @Nullable
  public OnRefreshListener getRefreshListener() {
    return refreshListener;
  }

  @Nullable
  public OnLoadMoreListener getLoadMoreListener() {
    return loadMoreListener;
  }

  @NonNull
  public static FragmentShortVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component; the deprecated overload below does the
    // actual inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentShortVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShortVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentShortVideoListBinding>inflateInternal(inflater, R.layout.fragment_short_video_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentShortVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller places the returned root view itself.
    return ViewDataBinding.<FragmentShortVideoListBinding>inflateInternal(inflater, R.layout.fragment_short_video_list, null, false, component);
  }

  public static FragmentShortVideoListBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentShortVideoListBinding bindView(@NonNull View view,
      @Nullable Object component) {
    // Wraps an already inflated fragment_short_video_list view; no new views are created.
    return (FragmentShortVideoListBinding)bind(component, view, R.layout.fragment_short_video_list);
  }
}
