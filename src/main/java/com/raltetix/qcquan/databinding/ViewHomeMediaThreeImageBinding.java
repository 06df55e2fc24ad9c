/*
 * Gives typed access to the three image views of the view_home_media_three_image layout, either by
 * inflating that layout or by attaching to a view already inflated from it. Every inflate overload
 * ends in inflateInternal and every bind overload ends in the base bind, both with the same layout
 * id, so both paths yield this binding type. The views are handed over once through the
 * constructor and kept in final fields.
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

public abstract class ViewHomeMediaThreeImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView image3;

  /**
   * The subclass passes the image views it located in the layout. The local field count tells the
   * base class how many observable fields it must track.
   */
  protected ViewHomeMediaThreeImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image1, ImageView image2, ImageView image3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
  }

  @NonNull
  public static ViewHomeMediaThreeImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component and goes through the component overload. That overload
    // inflates with a null parent and attachToRoot false, so the new root is attached to nothing.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewHomeMediaThreeImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot false, the parent only supplies layout params and the
    // caller adds the view itself.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHomeMediaThreeImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewHomeMediaThreeImageBinding>inflateInternal(inflater, R.layout.view_home_media_three_image, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewHomeMediaThreeImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewHomeMediaThreeImageBinding>inflateInternal(inflater, R.layout.view_home_media_three_image, null, false, component);
  }

  public static ViewHomeMediaThreeImageBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method is deprecated.
   * Use {@link #bind(View)}
   */
  @Deprecated
  public static ViewHomeMediaThreeImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general binding for the given layout id, and the cast narrows it to
    // this type.
    return (ViewHomeMediaThreeImageBinding)bind(component, view, R.layout.view_home_media_three_image);
  }
}
