/*
 * Gives typed access to the fragment_identity_authentication_start layout, whose only exposed view
 * is ivImage. It also declares a bindable handler of type
 * IdentityAuthenticationActivity.IdentityAuthenticationHandler. Instances come from the static
 * inflate or bind methods, each of which passes this layout id to ViewDataBinding and casts the
 * result. A subclass implements setHandler and decides how the handler reaches the views.
 */
package com.raltetix.micro.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltetix.micro.video.R;
import com.raltetix.micro.video.activity.IdentityAuthenticationActivity;

public abstract class FragmentIdentityAuthenticationStartBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImage;

  /**
   * Set only through the subclass's setHandler, so getHandler returns null until a handler is
   * supplied.
   */
  @Bindable
  protected IdentityAuthenticationActivity.IdentityAuthenticationHandler handler;

  /**
   * ivImage must already be the image view found in this layout, since the final field is never
   * reassigned.
   */
  protected FragmentIdentityAuthenticationStartBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
  }

  public abstract void setHandler(@Nullable IdentityAuthenticationActivity.IdentityAuthenticationHandler handler);

  @Nullable
  public IdentityAuthenticationActivity.IdentityAuthenticationHandler getHandler() {
    return handler;
  }

  @NonNull
  public static FragmentIdentityAuthenticationStartBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the component overload with the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentIdentityAuthenticationStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attach, so the caller must add the returned root to a
    // container.
    return (FragmentIdentityAuthenticationStartBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.fragment_identity_authentication_start, null, false, component);
  }

  @NonNull
  public static FragmentIdentityAuthenticationStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default binding component, keeping the caller's root and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentIdentityAuthenticationStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the new view is added to root during
    // inflation.
    return (FragmentIdentityAuthenticationStartBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.fragment_identity_authentication_start, root, attachToRoot, component);
  }

  public static FragmentIdentityAuthenticationStartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentIdentityAuthenticationStartBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from this layout instead of creating a new one.
    return (FragmentIdentityAuthenticationStartBinding) ViewDataBinding.bind(component, view, R.layout.fragment_identity_authentication_start);
  }
}
