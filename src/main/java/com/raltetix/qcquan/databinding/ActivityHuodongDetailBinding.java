/*
 * Holds typed references to the back icon, cover image, scroll view, sign button, sign rule text,
 * status bar view, title bar and title text of activity_huodong_detail, plus a bindable
 * ActivityDetailActivity.DetailClickHandler. Static inflate and bind factories load or attach the
 * layout through ViewDataBinding with this layout id, and the subclass fills in setClickHandler
 * and the click wiring.
 */
package com.raltetix.qcquan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltetix.qcquan.R;

/**
 * Binding for R.layout.activity_huodong_detail
 */
public abstract class ActivityHuodongDetailBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView backIcon;

  @NonNull
  public final android.widget.ImageView coverImage;

  /**
   * This binding sets nothing on the scroll view, cover image, title bar or title text; they are
   * exposed for the activity to drive.
   */
  @NonNull
  public final androidx.core.widget.NestedScrollView scrollView;

  @NonNull
  public final android.widget.TextView signButton;

  @NonNull
  public final android.widget.TextView signRuleText;

  @NonNull
  public final android.view.View statusBarView;

  @NonNull
  public final android.widget.FrameLayout titleBar;

  @NonNull
  public final android.widget.TextView titleText;

  /**
   * Null until set; in the subclass, a tap that arrives while it is null is dropped.
   */
  @Bindable
  protected com.raltetix.qcquan.activity.ActivityDetailActivity.DetailClickHandler clickHandler;

  /**
   * The eight views arrive in the order of bindings slots 1 to 8 in the subclass; _localFieldCount
   * is 0 because no observable fields are watched.
   */
  protected ActivityHuodongDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView backIcon, android.widget.ImageView coverImage, androidx.core.widget.NestedScrollView scrollView, android.widget.TextView signButton, android.widget.TextView signRuleText, android.view.View statusBarView, android.widget.FrameLayout titleBar, android.widget.TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    this.coverImage = coverImage;
    this.scrollView = scrollView;
    this.signButton = signButton;
    this.signRuleText = signRuleText;
    this.statusBarView = statusBarView;
    this.titleBar = titleBar;
    this.titleText = titleText;
  }

  public abstract void setClickHandler(@Nullable com.raltetix.qcquan.activity.ActivityDetailActivity.DetailClickHandler clickHandler);

  @Nullable
  public com.raltetix.qcquan.activity.ActivityDetailActivity.DetailClickHandler getClickHandler() {
    return clickHandler;
  }

  /**
   * The non-deprecated forms pass DataBindingUtil's default component, and the deprecated ones
   * take a component explicitly.
   */
  @NonNull
  public static ActivityHuodongDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHuodongDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHuodongDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHuodongDetailBinding>inflateInternal(inflater, R.layout.activity_huodong_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root is not attached and gets no layout params from a
   * container.
   */
  @Deprecated
  @NonNull
  public static ActivityHuodongDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityHuodongDetailBinding>inflateInternal(inflater, R.layout.activity_huodong_detail, null, false, component);
  }

  /**
   * Binds a view already inflated from activity_huodong_detail rather than creating one.
   */
  public static ActivityHuodongDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHuodongDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityHuodongDetailBinding)bind(component, view, R.layout.activity_huodong_detail);
  }
}
