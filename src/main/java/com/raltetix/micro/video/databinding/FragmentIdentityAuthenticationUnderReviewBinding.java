/*
 * Gives typed access to the fragment_identity_authentication_under_review layout. It exposes only
 * ivImage and declares no bindable variables, so it holds a view reference and pushes no values
 * into the views. Instances come from the static inflate or bind methods, which pass this layout
 * id to ViewDataBinding and cast the result.
 */
package com.raltetix.micro.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltetix.micro.video.R;

public abstract class FragmentIdentityAuthenticationUnderReviewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImage;

  /**
   * _localFieldCount is passed to the base class unchanged. ivImage must be the image view found
   * in this layout.
   */
  protected FragmentIdentityAuthenticationUnderReviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
  }

  @NonNull
  public static FragmentIdentityAuthenticationUnderReviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses the default binding component and returns a detached root with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentIdentityAuthenticationUnderReviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false means the caller must add the root view to a container
    // itself.
    return (FragmentIdentityAuthenticationUnderReviewBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.fragment_identity_authentication_under_review, null, false, component);
  }

  @NonNull
  public static FragmentIdentityAuthenticationUnderReviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default binding component, keeping the caller's root and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentIdentityAuthenticationUnderReviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the new view is added to root. Otherwise
    // root only supplies layout params.
    return (FragmentIdentityAuthenticationUnderReviewBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.fragment_identity_authentication_under_review, root, attachToRoot, component);
  }

  public static FragmentIdentityAuthenticationUnderReviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentIdentityAuthenticationUnderReviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from this layout rather than inflating a new one.
    return (FragmentIdentityAuthenticationUnderReviewBinding) ViewDataBinding.bind(component, view, R.layout.fragment_identity_authentication_under_review);
  }
}
