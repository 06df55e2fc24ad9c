/*
 * Gives typed access to the two image views of the view_home_media_two_image layout, either by
 * inflating that layout or by binding a view already inflated from it. The inflate overloads all
 * reach inflateInternal with this layout id, and the bind overloads reach the base bind with it.
 * Callers get the same type either way, with image1 and image2 fixed at construction.
 */
package com.raltetix.qcquan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.raltetix.qcquan.R;

public abstract class ViewHomeMediaTwoImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  /**
   * Receives the views its subclass found in the layout. The local field count sizes the base
   * class's tracking of observable fields.
   */
  protected ViewHomeMediaTwoImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image1, ImageView image2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image1 = image1;
    this.image2 = image2;
  }

  @NonNull
  public static ViewHomeMediaTwoImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Takes the default binding component and the component overload. That overload inflates with
    // a null parent and attachToRoot false, so the root comes back detached.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewHomeMediaTwoImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the given root only supplies layout params, and the caller must add
    // the view itself.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHomeMediaTwoImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewHomeMediaTwoImageBinding>inflateInternal(inflater, R.layout.view_home_media_two_image, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewHomeMediaTwoImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewHomeMediaTwoImageBinding>inflateInternal(inflater, R.layout.view_home_media_two_image, null, false, component);
  }

  public static ViewHomeMediaTwoImageBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method is deprecated.
   * Use {@link #bind(View)}
   */
  @Deprecated
  public static ViewHomeMediaTwoImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general binding for this layout id, and the cast narrows it to the
    // two-image type.
    return (ViewHomeMediaTwoImageBinding)bind(component, view, R.layout.view_home_media_two_image);
  }
}
