/*
 * Provides typed access to the activity_moment_detail layout: ten public view references,
 * including the comment RecyclerView and a SmartRefreshLayout. It also declares three bindable
 * variables: a MomentDetailViewModel, a ClickProxy and a SmartRefresh OnLoadMoreListener. Every
 * static inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_moment_detail. The setters are abstract, so when a new value reaches the views
 * is decided by the concrete binding.
 */
package com.raltetix.qcquan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.raltetix.qcquan.R;
import com.raltetix.qcquan.activity.MomentDetailActivity;
import com.raltetix.qcquan.viewmodel.MomentDetailViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
public abstract class ActivityMomentDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final ImageView likeIcon;

  @NonNull
  public final ImageView commentIcon;

  @NonNull
  public final ImageView moreIcon;

  @NonNull
  public final ConstraintLayout bottomBar;

  @NonNull
  public final RecyclerView commentList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView countText;

  /**
   * Holds the view model last set; it stays null until setViewModel is called.
   */
  @Bindable
  protected MomentDetailViewModel mViewModel;

  /**
   * Receives the layout's click callbacks; it may be null.
   */
  @Bindable
  protected MomentDetailActivity.ClickProxy mListener;

  /**
   * Holds the load-more callback; it is null until setLoadMoreListener is called.
   */
  @Bindable
  protected OnLoadMoreListener mLoadMoreListener;

  /**
   * The final view fields are assigned only here, so each argument must be the view mapped for its
   * id when the layout was inflated.
   */
  protected ActivityMomentDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backIcon, ImageView shareIcon, ImageView likeIcon, ImageView commentIcon,
      ImageView moreIcon, ConstraintLayout bottomBar, RecyclerView commentList,
      SmartRefreshLayout refreshLayout, TextView titleText, TextView countText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    this.shareIcon = shareIcon;
    this.likeIcon = likeIcon;
    this.commentIcon = commentIcon;
    this.moreIcon = moreIcon;
    this.bottomBar = bottomBar;
    this.commentList = commentList;
    this.refreshLayout = refreshLayout;
    this.titleText = titleText;
    this.countText = countText;
  }

  public abstract void setViewModel(@Nullable MomentDetailViewModel viewModel);

  @Nullable
  public MomentDetailViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setListener(@Nullable MomentDetailActivity.ClickProxy listener);

  @Nullable
  public MomentDetailActivity.ClickProxy getListener() {
    return mListener;
  }

  /**
   * Abstract like the other setters; the concrete binding decides how and when the new listener is
   * applied.
   */
  public abstract void setLoadMoreListener(@Nullable OnLoadMoreListener loadMoreListener);

  @Nullable
  public OnLoadMoreListener getLoadMoreListener() {
    return mLoadMoreListener;
  }

  /**
   * With attachToRoot false, the caller must add the returned binding's root view to a parent
   * itself.
   */
  @NonNull
  public static ActivityMomentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMomentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMomentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated root is not attached to any container.
    return ViewDataBinding.<ActivityMomentDetailBinding>inflateInternal(inflater, R.layout.activity_moment_detail, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ActivityMomentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMomentDetailBinding>inflateInternal(inflater, R.layout.activity_moment_detail, root, attachToRoot, component);
  }

  /**
   * Binds a view that is already inflated, looked up with the activity_moment_detail layout id,
   * instead of inflating a new one.
   */
  public static ActivityMomentDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMomentDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMomentDetailBinding)bind(component, view, R.layout.activity_moment_detail);
  }
}
