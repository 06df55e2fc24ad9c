/*
 * Declares the typed handle for the activity_topic layout: six view references set once in the
 * constructor, plus a view model and an event handler that subclasses store through the abstract
 * setters. Callers get an instance by inflating the layout or by binding a view that is already
 * inflated. Every entry point ends in the base class's inflateInternal or bind with
 * R.layout.activity_topic.
 */
package com.raltetix.qcquan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltetix.qcquan.R;
import com.raltetix.qcquan.activity.TopicActivity;
import com.raltetix.qcquan.viewmodel.TopicViewModel;

public abstract class ActivityTopicBinding extends ViewDataBinding {
  /**
   * Holds whatever the last setViewModel call passed, possibly null; the getter only reads it back
   * and triggers no rebind.
   */
  @Bindable
  protected TopicViewModel viewModel;

  @Bindable
  protected TopicActivity.TopicEventHandler listener;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvFirstTab;

  @NonNull
  public final TextView tvSecondTab;

  @NonNull
  public final TextView tvThirdTab;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes views a subclass has already resolved and stores them in final fields, so each reference
   * stays fixed for the binding's lifetime; _localFieldCount is passed through to the base class
   * unchanged.
   */
  protected ActivityTopicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, ImageView ivBack, TextView tvFirstTab, TextView tvSecondTab,
      TextView tvThirdTab, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.ivBack = ivBack;
    this.tvFirstTab = tvFirstTab;
    this.tvSecondTab = tvSecondTab;
    this.tvThirdTab = tvThirdTab;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(@Nullable TopicViewModel viewModel);

  @Nullable
  public TopicViewModel getViewModel() {
    return viewModel;
  }

  public abstract void setListener(@Nullable TopicActivity.TopicEventHandler listener);

  @Nullable
  public TopicActivity.TopicEventHandler getListener() {
    return listener;
  }

  @NonNull
  public static ActivityTopicBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with DataBindingUtil's default component; the result is not attached to any
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The four-argument form is where inflation happens; as with LayoutInflater, attachToRoot has
    // effect only together with a non-null root.
    return ViewDataBinding.<ActivityTopicBinding>inflateInternal(inflater, R.layout.activity_topic, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTopicBinding>inflateInternal(inflater, R.layout.activity_topic, null, false, component);
  }

  public static ActivityTopicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTopicBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityTopicBinding)bind(component, view, R.layout.activity_topic);
  }
}
