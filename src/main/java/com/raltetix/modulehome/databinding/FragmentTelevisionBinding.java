/*
 * Declares the binding for the fragment_television layout as public final references to eleven
 * views, among them a title bar, three ImageViews, two LinearLayouts and a QCVideoView, with no
 * bound variables. Its static inflate and bind overloads all end in the library's inflateInternal
 * or bind with R.layout.fragment_television. The subclass locates the views and passes them in
 * through the constructor.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltetix.core.widget.videoplayer.QCVideoView;
import com.raltetix.modulehome.R;

public abstract class FragmentTelevisionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivtelevision1;

  @NonNull
  public final ImageView ivtelevision2;

  @NonNull
  public final ImageView ivtelevision3;

  @NonNull
  public final LinearLayout llChannel;

  @NonNull
  public final LinearLayout llTelevisionChannel;

  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final View topView;

  @NonNull
  public final TextView tvChannelName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final QCVideoView videoView;

  /**
   * The views are stored as given; the subclass supplies them from its mapped array, so the
   * argument order there must follow this parameter order.
   */
  protected FragmentTelevisionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, ImageView ivtelevision1, ImageView ivtelevision2, ImageView ivtelevision3,
      LinearLayout llChannel, LinearLayout llTelevisionChannel, ConstraintLayout titleBar,
      View topView, TextView tvChannelName, TextView tvTitle, QCVideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivtelevision1 = ivtelevision1;
    this.ivtelevision2 = ivtelevision2;
    this.ivtelevision3 = ivtelevision3;
    this.llChannel = llChannel;
    this.llTelevisionChannel = llTelevisionChannel;
    this.titleBar = titleBar;
    this.topView = topView;
    this.tvChannelName = tvChannelName;
    this.tvTitle = tvTitle;
    this.videoView = videoView;
  }

  @NonNull
  public static FragmentTelevisionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTelevisionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads that take no component fill in DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentTelevisionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast assumes the binding created for R.layout.fragment_television is of this type.
    return (FragmentTelevisionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_television, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentTelevisionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentTelevisionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_television, null, false, component);
  }

  /**
   * bind wraps a view that is already inflated from this layout instead of inflating a new one.
   */
  public static FragmentTelevisionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentTelevisionBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentTelevisionBinding)bind(component, view, R.layout.fragment_television);
  }
}
