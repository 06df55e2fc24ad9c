/*
 * Wraps the activity_micro_video_comments layout as a data binding that exposes its title bar, its
 * bottom interaction bar, its empty-data layout, a RecyclerView and a SmartRefreshLayout. It holds
 * four bindable inputs: a view model, a click handler, and load-more and refresh listeners. Their
 * setters are abstract and left to a subclass, and the getters return the stored fields. Instances
 * come only from the static inflate and bind factories, which pass the layout id to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind and cast the result.
 */
package com.raltetix.micro.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.raltetix.micro.video.R;
import com.raltetix.micro.video.activity.MicroVideoCommentsActivity;
import com.raltetix.micro.video.viewmodel.MicroVideoCommentsViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
public abstract class ActivityMicroVideoCommentsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final ConstraintLayout bottomInteraction;

  @NonNull
  public final LinearLayout emptyDataLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Set through setViewModel and returned as-is by getViewModel; may be null.
   */
  @Bindable
  protected MicroVideoCommentsViewModel mViewModel;

  /**
   * Returned by getClick; how a null handler is treated is left to the subclass's setter and
   * bindings.
   */
  @Bindable
  protected MicroVideoCommentsActivity.CommentsClickHandler mClick;

  /**
   * The load-more and refresh listeners are separate inputs, so each can be set or cleared on its
   * own.
   */
  @Bindable
  protected OnLoadMoreListener mLoadMoreListener;

  @Bindable
  protected OnRefreshListener mRefreshListener;

  /**
   * Arguments are stored under different names: clTitleBar as titleBar, llBottomInteraction as
   * bottomInteraction, llEmptyData as emptyDataLayout and smartRefreshLayout as refreshLayout.
   */
  protected ActivityMicroVideoCommentsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clTitleBar, ConstraintLayout llBottomInteraction,
      LinearLayout llEmptyData, RecyclerView recyclerView,
      SmartRefreshLayout smartRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = clTitleBar;
    this.bottomInteraction = llBottomInteraction;
    this.emptyDataLayout = llEmptyData;
    this.recyclerView = recyclerView;
    this.refreshLayout = smartRefreshLayout;
  }

  /**
   * The subclass's implementation decides which views change when this is set.
   */
  public abstract void setViewModel(@Nullable MicroVideoCommentsViewModel viewModel);

  @Nullable
  public MicroVideoCommentsViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setClick(@Nullable MicroVideoCommentsActivity.CommentsClickHandler click);

  @Nullable
  public MicroVideoCommentsActivity.CommentsClickHandler getClick() {
    return mClick;
  }

  /**
   * Setting null is allowed by the annotation; what the subclass does with it is up to that
   * subclass.
   */
  public abstract void setLoadMoreListener(
      @Nullable OnLoadMoreListener loadMoreListener);

  @Nullable
  public OnLoadMoreListener getLoadMoreListener() {
    return mLoadMoreListener;
  }

  public abstract void setRefreshListener(
      @Nullable OnRefreshListener refreshListener);

  @Nullable
  public OnRefreshListener getRefreshListener() {
    return mRefreshListener;
  }

  @NonNull
  public static ActivityMicroVideoCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMicroVideoCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates detached, with attachToRoot false, so the caller places binding.getRoot() in the
    // view tree.
    return inflate(inflater, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityMicroVideoCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a root with attachToRoot true adds the inflated layout to that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMicroVideoCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // The cast assumes the binding mapped to this layout id is a subclass of this type.
    return (ActivityMicroVideoCommentsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_micro_video_comments, root, attachToRoot, bindingComponent);
  }

  public static ActivityMicroVideoCommentsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMicroVideoCommentsBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Binds an existing view inflated from activity_micro_video_comments rather than inflating.
    return (ActivityMicroVideoCommentsBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.activity_micro_video_comments);
  }
}
