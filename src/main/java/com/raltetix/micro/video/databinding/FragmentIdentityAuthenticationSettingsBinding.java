/*
 * Gives typed access to the views of the fragment_identity_authentication_settings layout: two
 * text fields, two image views and three labels. It also declares one bindable settingsHandler of
 * type IASettingsFragment.ClickHandler. Instances come from the static inflate or bind methods,
 * which pass this layout id to ViewDataBinding and cast the result. A subclass supplies
 * setSettingsHandler and decides which views the handler is wired to.
 */
package com.raltetix.micro.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltetix.micro.video.R;
import com.raltetix.micro.video.fragment.IASettingsFragment;

public abstract class FragmentIdentityAuthenticationSettingsBinding extends ViewDataBinding {
  @NonNull
  public final EditText etIdNum;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView ivFrontOfIdCard;

  @NonNull
  public final ImageView ivReverseOfIdCard;

  @NonNull
  public final TextView tvIdNum;

  @NonNull
  public final TextView tvIdPicture;

  @NonNull
  public final TextView tvName;

  /**
   * Assigned only by the subclass's setSettingsHandler, so a fresh binding holds null here and
   * getSettingsHandler returns null.
   */
  @Bindable
  protected IASettingsFragment.ClickHandler settingsHandler;

  /**
   * View references arrive already located from the inflated layout and are never reassigned,
   * matching the final fields.
   */
  protected FragmentIdentityAuthenticationSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etIdNum, EditText etName, ImageView ivFrontOfIdCard,
      ImageView ivReverseOfIdCard, TextView tvIdNum, TextView tvIdPicture, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etIdNum = etIdNum;
    this.etName = etName;
    this.ivFrontOfIdCard = ivFrontOfIdCard;
    this.ivReverseOfIdCard = ivReverseOfIdCard;
    this.tvIdNum = tvIdNum;
    this.tvIdPicture = tvIdPicture;
    this.tvName = tvName;
  }

  public abstract void setSettingsHandler(@Nullable IASettingsFragment.ClickHandler settingsHandler);

  @Nullable
  public IASettingsFragment.ClickHandler getSettingsHandler() {
    return settingsHandler;
  }

  @NonNull
  public static FragmentIdentityAuthenticationSettingsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses the default binding component. The new root has no parent and stays detached until the
    // caller adds it to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentIdentityAuthenticationSettingsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent means no parent layout params are applied to the root view.
    return (FragmentIdentityAuthenticationSettingsBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.fragment_identity_authentication_settings, null, false, component);
  }

  @NonNull
  public static FragmentIdentityAuthenticationSettingsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true and a non-null root, the inflated view is added to root. Otherwise
    // root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentIdentityAuthenticationSettingsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (FragmentIdentityAuthenticationSettingsBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.fragment_identity_authentication_settings, root, attachToRoot, component);
  }

  public static FragmentIdentityAuthenticationSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentIdentityAuthenticationSettingsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from this layout rather than inflating a new one.
    return (FragmentIdentityAuthenticationSettingsBinding) ViewDataBinding.bind(component, view, R.layout.fragment_identity_authentication_settings);
  }
}
