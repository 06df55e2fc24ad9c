/*
 * Declares typed access to the split-video detail layout: four views fixed at construction and one
 * bindable ContextHolder listener whose setter a subclass supplies. The static inflate and bind
 * overloads all end in ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_split_video_detail. When no component is passed, DataBindingUtil's default
 * component is used.
 */
package com.raltetix.modulehome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.raltetix.core.base.ContextHolder;
import com.raltetix.core.widget.videoplayer.QCVideoView;
import com.raltetix.modulehome.R;

public abstract class ActivitySplitVideoDetailBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvSourceTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final QCVideoView videoView;

  /**
   * Written by the subclass setter and read by ActivitySplitVideoDetailBindingImpl when its image
   * is clicked. The getter returns null until a listener is set.
   */
  @Bindable
  protected ContextHolder listener;

  /**
   * The views arrive already cast from the mapped bindings array, in the parameter order declared
   * here.
   */
  protected ActivitySplitVideoDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, TextView tvSourceTime, TextView tvTitle,
      QCVideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.tvSourceTime = tvSourceTime;
    this.tvTitle = tvTitle;
    this.videoView = videoView;
  }

  public abstract void setListener(@Nullable ContextHolder listener);

  @Nullable
  public ContextHolder getListener() {
    return listener;
  }

  @NonNull
  public static ActivitySplitVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySplitVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated overloads accept an explicit binding component. The plain overloads forward
   * here with the default component.
   */
  @Deprecated
  @NonNull
  public static ActivitySplitVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivitySplitVideoDetailBinding>inflateInternal(inflater, R.layout.activity_split_video_detail, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ActivitySplitVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySplitVideoDetailBinding>inflateInternal(inflater, R.layout.activity_split_video_detail, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_split_video_detail instead of inflating a new
   * tree.
   */
  public static ActivitySplitVideoDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySplitVideoDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySplitVideoDetailBinding)bind(component, view, R.layout.activity_split_video_detail);
  }
}
