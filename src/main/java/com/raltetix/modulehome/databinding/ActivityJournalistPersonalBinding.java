/*
 * Gives typed access to the views of the journalist profile layout and to its two bound variables,
 * a click handler and a view model. The inflate overloads all end in
 * ViewDataBinding.inflateInternal with the activity_journalist_personal layout. The bind overloads
 * wrap a view of that layout that is already inflated. Both paths use DataBindingUtil's default
 * component when none is passed. The concrete subclass fills the view fields through the
 * constructor and implements setClickHandler and setViewModel, which store into the protected
 * fields that the getters return.
 */
package com.raltetix.modulehome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.raltetix.core.widget.WholeStarView;
import com.raltetix.modulehome.R;
import com.raltetix.modulehome.activity.JournalistPersonalActivity;
import com.raltetix.modulehome.viewmodel.JournalistPersonalViewModel;

public abstract class ActivityJournalistPersonalBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final WholeStarView starView;

  @NonNull
  public final LinearLayout layoutStats;

  @NonNull
  public final View topView;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvArticleCount;

  @NonNull
  public final TextView tvContributeLabel;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvPopularityLabel;

  @NonNull
  public final TextView tvPopularity;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Holds the handler passed to setClickHandler and is returned by getClickHandler; it is null
   * until a handler is set.
   */
  @Bindable
  protected JournalistPersonalActivity.ClickHandler clickHandler;

  /**
   * Holds the model passed to setViewModel and is returned by getViewModel; it is null until a
   * model is set.
   */
  @Bindable
  protected JournalistPersonalViewModel viewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks, passed on to
   * ViewDataBinding; each view argument is stored unchanged in the public final field of the same
   * name.
   */
  protected ActivityJournalistPersonalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBack, ImageView ivHead, WholeStarView starView,
      LinearLayout layoutStats, View topView, TextView tvFollow, TextView tvArticleCount,
      TextView tvContributeLabel, TextView tvDescription, TextView tvPopularityLabel,
      TextView tvPopularity, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivHead = ivHead;
    this.starView = starView;
    this.layoutStats = layoutStats;
    this.topView = topView;
    this.tvFollow = tvFollow;
    this.tvArticleCount = tvArticleCount;
    this.tvContributeLabel = tvContributeLabel;
    this.tvDescription = tvDescription;
    this.tvPopularityLabel = tvPopularityLabel;
    this.tvPopularity = tvPopularity;
    this.viewPager = viewPager;
  }

  public abstract void setClickHandler(@Nullable JournalistPersonalActivity.ClickHandler clickHandler);

  public abstract void setViewModel(@Nullable JournalistPersonalViewModel viewModel);

  @Nullable
  public JournalistPersonalActivity.ClickHandler getClickHandler() {
    return clickHandler;
  }

  @Nullable
  public JournalistPersonalViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static ActivityJournalistPersonalBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the process-wide default binding component and inflates without a parent view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityJournalistPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Follows LayoutInflater rules: with attachToRoot true the new hierarchy is added to root, and
    // with root null no parent layout params apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityJournalistPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here; inflateInternal inflates the layout and returns the binding
    // mapped to that layout id, which is this type.
    return ViewDataBinding.<ActivityJournalistPersonalBinding>inflateInternal(inflater, R.layout.activity_journalist_personal, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityJournalistPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityJournalistPersonalBinding>inflateInternal(inflater, R.layout.activity_journalist_personal, null, false, component);
  }

  public static ActivityJournalistPersonalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityJournalistPersonalBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an activity_journalist_personal layout; bind looks up the
    // binding for that layout id, and the result is cast to this type.
    return (ActivityJournalistPersonalBinding)bind(component, view, R.layout.activity_journalist_personal);
  }
}
