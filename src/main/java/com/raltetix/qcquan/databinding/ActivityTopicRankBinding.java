/*
 * Base binding for the topic rank screen. It holds the back button, title text and ViewPager2 from
 * the layout, plus the view model and event handler variables. It also supplies static factories
 * that inflate or bind the activity_topic_rank layout.
 */
package com.raltetix.qcquan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.raltetix.qcquan.R;
import com.raltetix.qcquan.activity.TopicRankActivity;
import com.raltetix.qcquan.viewmodel.TopicViewModel;

/**
 * Subclasses must implement the setters, which store the variable and request a rebind; the
 * getters here return only the stored field.
 */
public abstract class ActivityTopicRankBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ViewPager2 viewPager;

  @Bindable
  protected TopicViewModel viewModel;

  @Bindable
  protected TopicRankActivity.TopicRankEventHandler listener;

  /**
   * The local field count is passed through to ViewDataBinding; the three views are handed in by
   * the subclass after it has located them.
   */
  protected ActivityTopicRankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, TextView titleText, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.titleText = titleText;
    this.viewPager = viewPager;
  }

  public abstract void setViewModel(@Nullable TopicViewModel viewModel);

  @Nullable
  public TopicViewModel getViewModel() {
    return viewModel;
  }

  public abstract void setListener(@Nullable TopicRankActivity.TopicRankEventHandler listener);

  @Nullable
  public TopicRankActivity.TopicRankEventHandler getListener() {
    return listener;
  }

  /**
   * Overloads without a component use DataBindingUtil.getDefaultComponent() and fall through to
   * the four-argument form.
   */
  @NonNull
  public static ActivityTopicRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTopicRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTopicRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return ViewDataBinding.<ActivityTopicRankBinding>inflateInternal(inflater, R.layout.activity_topic_rank, null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ActivityTopicRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityTopicRankBinding>inflateInternal(inflater, R.layout.activity_topic_rank, root, attachToRoot, bindingComponent);
  }

  /**
   * Binds a view that is already inflated from activity_topic_rank; the cast assumes the view
   * comes from that layout.
   */
  public static ActivityTopicRankBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTopicRankBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (ActivityTopicRankBinding)bind(bindingComponent, view, R.layout.activity_topic_rank);
  }
}
