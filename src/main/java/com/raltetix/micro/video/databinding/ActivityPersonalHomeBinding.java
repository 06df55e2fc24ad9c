/*
 * Holds typed references to the views of the activity_personal_home layout and the three bindable
 * variables a screen supplies: a view model, a click listener and a refresh listener. Instances
 * come from the static inflate or bind methods, which pass this layout id to ViewDataBinding and
 * cast the result. A concrete subclass implements the three setters and decides how each variable
 * reaches the views. Callers set the variables after creation, and the binding copies their values
 * into the views on its next rebind.
 */
package com.raltetix.micro.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltetix.micro.video.R;
import com.raltetix.micro.video.activity.PersonalHomeActivity;
import com.raltetix.micro.video.viewmodel.PersonalHomeViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
public abstract class ActivityPersonalHomeBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHead;

  /**
   * Filled from the constructor's smartRefreshLayout argument. ActivityPersonalHomeBindingImpl
   * applies the refresh header, footer and listener settings to this view.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ConstraintLayout titleView;

  @NonNull
  public final View topView;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvFocus;

  /**
   * Written only through the subclass's setViewModel, so a fresh binding returns null from
   * getViewModel until a view model is set.
   */
  @Bindable
  protected PersonalHomeViewModel viewModel;

  @Bindable
  protected PersonalHomeActivity.PersonalHomeClickListener clickListener;

  /**
   * Like the other two variables, it stays null until its setter runs, and the getter hands back
   * exactly what was last set.
   */
  @Bindable
  protected OnRefreshListener refreshListener;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass watches. The view
   * arguments are stored as given, so each must already be the matching view from the inflated
   * layout.
   */
  protected ActivityPersonalHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, ImageView ivBack, ImageView ivHead, SmartRefreshLayout smartRefreshLayout,
      ConstraintLayout titleView, View topView, TextView tvDescription, TextView tvFocus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.ivBack = ivBack;
    this.ivHead = ivHead;
    this.refreshLayout = smartRefreshLayout;
    this.titleView = titleView;
    this.topView = topView;
    this.tvDescription = tvDescription;
    this.tvFocus = tvFocus;
  }

  public abstract void setViewModel(@Nullable PersonalHomeViewModel viewModel);

  public abstract void setClickListener(
      @Nullable PersonalHomeActivity.PersonalHomeClickListener clickListener);

  public abstract void setRefreshListener(@Nullable OnRefreshListener refreshListener);

  @Nullable
  public PersonalHomeViewModel getViewModel() {
    return viewModel;
  }

  @Nullable
  public PersonalHomeActivity.PersonalHomeClickListener getClickListener() {
    return clickListener;
  }

  @Nullable
  public OnRefreshListener getRefreshListener() {
    return refreshListener;
  }

  @NonNull
  public static ActivityPersonalHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the application-wide default binding component. The returned root has no parent and is
    // not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPersonalHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so no parent layout params are applied
    // and the caller must add the root view to a container itself.
    return (ActivityPersonalHomeBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.activity_personal_home, null, false, component);
  }

  @NonNull
  public static ActivityPersonalHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the component overload with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPersonalHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the inflated view is added to root.
    // Otherwise root only supplies layout params.
    return (ActivityPersonalHomeBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.activity_personal_home, root, attachToRoot, component);
  }

  public static ActivityPersonalHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPersonalHomeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from activity_personal_home instead of inflating a new one.
    return (ActivityPersonalHomeBinding) ViewDataBinding.bind(component, view, R.layout.activity_personal_home);
  }
}
