/*
 * Declares the typed binding for the picture preview layout, which exposes its image, save text
 * view and PhotoViewPager as final fields and has no bindable variables. The inflate and bind
 * helpers name fragment_picture_set_preview, use the default DataBindingComponent when none is
 * passed, and cast the library's result to this type.
 */
package com.raltetix.modulehome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltetix.core.view.PhotoViewPager;
import com.raltetix.modulehome.R;

public abstract class FragmentPictureSetPreviewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView save;

  @NonNull
  public final PhotoViewPager viewPager;

  /**
   * The fields are assigned once from the views the subclass looked up and stay fixed for the life
   * of the binding.
   */
  protected FragmentPictureSetPreviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageView, TextView save, PhotoViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.save = save;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentPictureSetPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPictureSetPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPictureSetPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with attach set to false returns the inflated root without attaching it to any
    // parent.
    return (FragmentPictureSetPreviewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_picture_set_preview, null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static FragmentPictureSetPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (FragmentPictureSetPreviewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_picture_set_preview, root, attachToRoot, bindingComponent);
  }

  public static FragmentPictureSetPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPictureSetPreviewBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast assumes the view belongs to fragment_picture_set_preview.
    return (FragmentPictureSetPreviewBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_picture_set_preview);
  }
}
