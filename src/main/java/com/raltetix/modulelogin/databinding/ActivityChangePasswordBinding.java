/*
 * Data-binding class for the change-password layout that exposes its views as public final fields:
 * a container, three password edit texts, three underline views and a submit text. It declares no
 * bindable variables, so callers only read the views; the static factories bind an existing view
 * or inflate the layout with the default or a given binding component.
 */
package com.raltetix.modulelogin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltetix.modulelogin.R;

public abstract class ActivityChangePasswordBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final EditText oldPasswordEdit;

  @NonNull
  public final EditText newPasswordEdit;

  @NonNull
  public final EditText confirmPasswordEdit;

  @NonNull
  public final View underlineOld;

  @NonNull
  public final View underlineNew;

  @NonNull
  public final View underlineConfirm;

  @NonNull
  public final TextView submitText;

  /**
   * The subclass passes in the views it found in the inflated layout; each is stored once, so a
   * binding always points at the views of the one layout instance it was made for, and
   * _localFieldCount goes straight to the base class.
   */
  protected ActivityChangePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout, EditText oldPasswordEdit, EditText newPasswordEdit,
      EditText confirmPasswordEdit, View underlineOld, View underlineNew, View underlineConfirm,
      TextView submitText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.oldPasswordEdit = oldPasswordEdit;
    this.newPasswordEdit = newPasswordEdit;
    this.confirmPasswordEdit = confirmPasswordEdit;
    this.underlineOld = underlineOld;
    this.underlineNew = underlineNew;
    this.underlineConfirm = underlineConfirm;
    this.submitText = submitText;
  }

  /**
   * Creates a binding for a view that was already inflated from activity_change_password, using
   * the default component.
   */
  public static ActivityChangePasswordBinding bind(@NonNull View view) {
    Object component = DataBindingUtil.getDefaultComponent();
    return bindWithComponent(view, component);
  }
  @Deprecated
  public static ActivityChangePasswordBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (ActivityChangePasswordBinding)bind(component, view, R.layout.activity_change_password);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    Object component = DataBindingUtil.getDefaultComponent();
    // Inflates without a parent, so the root stays detached and gets no layout params from a
    // parent.
    return inflate(inflater, component);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflate overloads end here or in the one below, each passing the
    // activity_change_password layout id to inflateInternal and casting the result to this class.
    return (ActivityChangePasswordBinding)inflateInternal(inflater, R.layout.activity_change_password, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityChangePasswordBinding)inflateInternal(inflater, R.layout.activity_change_password, null, false, component);
  }
}
