/*
 * Wraps the activity_identity_authentication layout as a data binding that exposes its FrameLayout
 * container and its back ImageView, and holds a view model and a click handler as bindable inputs.
 * Callers get an instance only through the static inflate and bind factories, which all pass the
 * same layout id to ViewDataBinding.inflateInternal or ViewDataBinding.bind and cast the result. A
 * subclass implements the two setters, while the getters here just return the stored fields.
 */
package com.raltetix.micro.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltetix.micro.video.R;
import com.raltetix.micro.video.activity.IdentityAuthenticationActivity;
import com.raltetix.micro.video.viewmodel.IdentityAuthenticationViewModel;

public abstract class ActivityIdentityAuthenticationBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView backButton;

  /**
   * Read by the subclass when it binds, so the title text follows this view model; null leaves the
   * title empty.
   */
  @Bindable
  protected IdentityAuthenticationViewModel viewModel;

  /**
   * Its goBack() runs when the back button is tapped; a null handler makes the tap do nothing.
   */
  @Bindable
  protected IdentityAuthenticationActivity.Click click;

  /**
   * The ivBack argument is stored as backButton; _localFieldCount is the number of observable
   * slots the subclass watches, which is 1 for the title LiveData.
   */
  protected ActivityIdentityAuthenticationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout container, ImageView ivBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.backButton = ivBack;
  }

  public abstract void setViewModel(@Nullable IdentityAuthenticationViewModel viewModel);

  @Nullable
  public IdentityAuthenticationViewModel getViewModel() {
    return viewModel;
  }

  public abstract void setClick(@Nullable IdentityAuthenticationActivity.Click click);

  @Nullable
  public IdentityAuthenticationActivity.Click getClick() {
    return click;
  }

  @NonNull
  public static ActivityIdentityAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the two-argument form, with DataBindingUtil's default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityIdentityAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and attachToRoot false, so the caller must add binding.getRoot() to
    // the view tree itself.
    return inflate(inflater, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityIdentityAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityIdentityAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast holds only while the binding registered for this layout id is a subclass of this
    // type.
    return (ActivityIdentityAuthenticationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_identity_authentication, root, attachToRoot, bindingComponent);
  }

  public static ActivityIdentityAuthenticationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityIdentityAuthenticationBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Binds a view that was already inflated from this layout rather than inflating a new one.
    return (ActivityIdentityAuthenticationBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.activity_identity_authentication);
  }
}
