/*
 * Declares the views of the activity_fly_card layout as final fields and holds two bindable
 * variables, a FlyCardViewModel and a FlyCardActivity.FlyCardEventHandler. The setters are
 * abstract and left to a subclass, while the getters return the stored fields. Static factories
 * inflate the layout without a parent, inflate it against a parent, or bind a view already
 * inflated from it. Each short overload passes DataBindingUtil's default component to its
 * deprecated counterpart.
 */
package com.raltetix.modulehome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.raltetix.core.widget.BadgeView;
import com.raltetix.modulehome.R;
import com.raltetix.modulehome.activity.FlyCardActivity;
import com.raltetix.modulehome.viewholder.FlyCardViewModel;

public abstract class ActivityFlyCardBinding extends ViewDataBinding {
  /**
   * Stored by a subclass's setViewModel; it may be null.
   */
  @Bindable
  protected FlyCardViewModel mViewModel;

  /**
   * Stored by a subclass's setListener; it may be null.
   */
  @Bindable
  protected FlyCardActivity.FlyCardEventHandler mListener;

  @NonNull
  public final BadgeView badgeView;

  /**
   * The layout holds both a ViewPager2 and a ViewPager, exposed as separate fields.
   */
  @NonNull
  public final ViewPager2 viewPager2;

  @NonNull
  public final ImageView commentView;

  @NonNull
  public final ImageView collectView;

  @NonNull
  public final ImageView praiseView;

  @NonNull
  public final ImageView posterView;

  @NonNull
  public final ImageView shareView;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The subclass forwards _localFieldCount and the views in this order, and each argument is
   * stored unchanged in the matching final field.
   */
  protected ActivityFlyCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BadgeView badgeView, ViewPager2 viewPager2, ImageView commentView, ImageView collectView,
      ImageView praiseView, ImageView posterView, ImageView shareView, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badgeView = badgeView;
    this.viewPager2 = viewPager2;
    this.commentView = commentView;
    this.collectView = collectView;
    this.praiseView = praiseView;
    this.posterView = posterView;
    this.shareView = shareView;
    this.viewPager = viewPager;
  }

  public abstract void setViewModel(@Nullable FlyCardViewModel viewModel);

  @Nullable
  public FlyCardViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setListener(
      @Nullable FlyCardActivity.FlyCardEventHandler listener);

  @Nullable
  public FlyCardActivity.FlyCardEventHandler getListener() {
    return mListener;
  }

  @NonNull
  public static ActivityFlyCardBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFlyCardBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null parent and attachToRoot false, the root view is returned standalone, so layout
    // attributes on the XML root are not turned into layout parameters.
    return (ActivityFlyCardBinding)ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, R.layout.activity_fly_card, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityFlyCardBinding inflateViewAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateViewAttached(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFlyCardBinding inflateViewAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // When attachToRoot is true the view is added to root; when it is false, root only supplies
    // layout parameters.
    return (ActivityFlyCardBinding)ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, R.layout.activity_fly_card, root, attachToRoot, bindingComponent);
  }

  public static ActivityFlyCardBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFlyCardBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Expects a view inflated from activity_fly_card and returns the binding for it.
    return (ActivityFlyCardBinding)ViewDataBinding.<ViewDataBinding>bind(bindingComponent, view, R.layout.activity_fly_card);
  }
}
