/*
 * Declares the seven views of the phone-change layout as public final references that a concrete
 * subclass supplies from its binding array. The static inflate and bind factories all end in
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_phone_change. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent().
 */
package com.raltetix.modulelogin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltetix.modulelogin.R;

public abstract class ActivityPhoneChangeBinding extends ViewDataBinding {
  @NonNull
  public final EditText etAuthCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ConstraintLayout titleView;

  @NonNull
  public final TextView tvConfirmChange;

  @NonNull
  public final TextView tvGetAuthCode;

  /**
   * Protected, so a subclass supplies views it has already resolved from the inflated tree.
   * _localFieldCount tells the base class how many observable slots to track.
   */
  protected ActivityPhoneChangeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etAuthCode, EditText etPhone, ImageView imageIcon, ImageView ivBack,
      ConstraintLayout titleView, TextView tvConfirmChange, TextView tvGetAuthCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etAuthCode = etAuthCode;
    this.etPhone = etPhone;
    this.imageIcon = imageIcon;
    this.ivBack = ivBack;
    this.titleView = titleView;
    this.tvConfirmChange = tvConfirmChange;
    this.tvGetAuthCode = tvGetAuthCode;
  }

  @NonNull
  public static ActivityPhoneChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPhoneChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPhoneChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns its binding; root and attachToRoot are handed to the
    // inflation as given.
    return ViewDataBinding.<ActivityPhoneChangeBinding>inflateInternal(inflater, R.layout.activity_phone_change, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityPhoneChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root view is not attached to
    // any container.
    return ViewDataBinding.<ActivityPhoneChangeBinding>inflateInternal(inflater, R.layout.activity_phone_change, null, false, component);
  }

  public static ActivityPhoneChangeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPhoneChangeBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view tree that is already inflated, using this layout's id. The cast assumes the
    // returned binding belongs to activity_phone_change.
    return (ActivityPhoneChangeBinding)bind(component, view, R.layout.activity_phone_change);
  }
}
