/*
 * Gives typed access to the views of the view_home_media_image layout: image1, image2 and image3
 * (ImageViews) and imageCount (a TextView). With no bindable variables it only holds those
 * references. Instances come from the inflate overloads or bindView, each passing this layout id
 * to ViewDataBinding.inflateInternal or bind, with the default binding component unless one is
 * supplied.
 */
package com.raltetix.qcquan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltetix.qcquan.R;

public abstract class ViewHomeMediaImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final TextView imageCount;

  /**
   * The subclass passes these four views in the same order as their slots 1 to 4.
   */
  protected ViewHomeMediaImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image1, ImageView image2, ImageView image3, TextView imageCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.imageCount = imageCount;
  }

  @NonNull
  public static ViewHomeMediaImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewHomeMediaImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHomeMediaImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewHomeMediaImageBinding>inflateInternal(inflater, R.layout.view_home_media_image, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewHomeMediaImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same layout id as the other overloads; only the parent is fixed to null and attachment to
    // false.
    return ViewDataBinding.<ViewHomeMediaImageBinding>inflateInternal(inflater, R.layout.view_home_media_image, null, false, component);
  }

  public static ViewHomeMediaImageBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHomeMediaImageBinding bindView(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a view_home_media_image inflation.
    return (ViewHomeMediaImageBinding)bind(component, view, R.layout.view_home_media_image);
  }
}
