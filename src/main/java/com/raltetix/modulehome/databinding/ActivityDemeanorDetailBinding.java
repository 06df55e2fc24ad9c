/*
 * Declares the views of the activity_demeanor_detail layout as final fields and holds two bindable
 * variables, a DemeanorDetailViewModel and a DemeanorDetailActivity.ClickHandler. The setters are
 * abstract, so a subclass stores each value, flags it dirty and requests a rebind, while the
 * getters just return the stored field. Static factories either inflate the layout, with or
 * without a parent, or bind a view already inflated from it. The overloads without a component
 * argument delegate to the deprecated ones, passing DataBindingUtil's default component.
 */
package com.raltetix.modulehome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltetix.modulehome.R;
import com.raltetix.modulehome.activity.DemeanorDetailActivity;
import com.raltetix.modulehome.viewmodel.DemeanorDetailViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityDemeanorDetailBinding extends ViewDataBinding {
  /**
   * Set through setViewModel or through setVariable with BR.viewModel; it may be null, in which
   * case the subclass binds as if status were 0.
   */
  @Bindable
  protected DemeanorDetailViewModel mViewModel;

  /**
   * Read when a click fires rather than at bind time, so while it is null the back, left and right
   * clicks do nothing.
   */
  @Bindable
  protected DemeanorDetailActivity.ClickHandler mClickHandler;

  /**
   * The subclass drives this view's visibility from status == 0, and titleDivider's visibility
   * from status == 1.
   */
  @NonNull
  public final View titleView;

  @NonNull
  public final View titleDivider;

  @NonNull
  public final FrameLayout container;

  /**
   * ivBack, llLeft and llRight receive the click listeners; tvLeft and tvRight get their bold
   * state and color from the status.
   */
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivHeadCircular;

  @NonNull
  public final LinearLayout llLeft;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final RelativeLayout rlCircular;

  @NonNull
  public final RelativeLayout rlHead;

  /**
   * Given an initial header through ViewBindingAdapters2.bindInitHeader, but only on a full
   * invalidation.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvContentCircular;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameCircular;

  @NonNull
  public final TextView tvTitle;

  /**
   * View arguments arrive in this fixed order from the subclass, which casts each slot of its
   * mapped array to the declared type.
   */
  protected ActivityDemeanorDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View titleView, View titleDivider, FrameLayout container,
      ImageView ivBack, ImageView ivHead, ImageView ivHeadCircular, LinearLayout llLeft,
      LinearLayout llRight, LinearLayout llTitle, TextView tvLeft, TextView tvRight,
      RelativeLayout rlCircular, RelativeLayout rlHead, SmartRefreshLayout refreshLayout,
      TextView tvContent, TextView tvContentCircular, TextView tvName, TextView tvNameCircular,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.titleDivider = titleDivider;
    this.container = container;
    this.ivBack = ivBack;
    this.ivHead = ivHead;
    this.ivHeadCircular = ivHeadCircular;
    this.llLeft = llLeft;
    this.llRight = llRight;
    this.llTitle = llTitle;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.rlCircular = rlCircular;
    this.rlHead = rlHead;
    this.refreshLayout = refreshLayout;
    this.tvContent = tvContent;
    this.tvContentCircular = tvContentCircular;
    this.tvName = tvName;
    this.tvNameCircular = tvNameCircular;
    this.tvTitle = tvTitle;
  }

  /**
   * Implementations mark the viewModel dirty flag and request a rebind, so the new value takes
   * effect on the next executeBindings.
   */
  public abstract void setViewModel(@Nullable DemeanorDetailViewModel viewModel);

  @Nullable
  public DemeanorDetailViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setClickHandler(
      @Nullable DemeanorDetailActivity.ClickHandler clickHandler);

  @Nullable
  public DemeanorDetailActivity.ClickHandler getClickHandler() {
    return mClickHandler;
  }

  @NonNull
  public static ActivityDemeanorDetailBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDemeanorDetailBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and no attachment, so the layout's root is returned standalone.
    return (ActivityDemeanorDetailBinding)ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, R.layout.activity_demeanor_detail, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityDemeanorDetailBinding inflateViewAttached(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateViewAttached(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDemeanorDetailBinding inflateViewAttached(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (ActivityDemeanorDetailBinding)ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, R.layout.activity_demeanor_detail, root, attachToRoot, bindingComponent);
  }

  public static ActivityDemeanorDetailBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDemeanorDetailBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Returns the binding for a view that was already inflated from activity_demeanor_detail.
    return (ActivityDemeanorDetailBinding)ViewDataBinding.<ViewDataBinding>bind(bindingComponent, view, R.layout.activity_demeanor_detail);
  }
}
