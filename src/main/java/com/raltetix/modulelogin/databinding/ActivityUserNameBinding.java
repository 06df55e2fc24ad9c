/*
 * Declares the abstract binding for the activity_user_name layout. It holds five view references,
 * a bindable UserSettingViewModel and a UseInfoEditActivity.ClickHandler, plus static factories
 * that inflate the layout or wrap an existing view. Both bindable variables change only through
 * abstract setters, and their getters return the last stored value, null until a setter runs.
 * Factories without a component argument resolve DataBindingUtil's default component before
 * delegating.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltetix.modulelogin.R;
import com.raltetix.modulelogin.activity.UseInfoEditActivity;
import com.raltetix.modulelogin.viewmodel.UserSettingViewModel;

public abstract class ActivityUserNameBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final EditText nameInput;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View nameUnderline;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final TextView secondLabel;

  /**
   * Written only by subclass implementations of setViewModel; the field stays null until a view
   * model is bound.
   */
  @Bindable
  protected UserSettingViewModel viewModel;

  @Bindable
  protected UseInfoEditActivity.ClickHandler handler;

  /**
   * _localFieldCount is the number of observable slots a concrete subclass registers; the view
   * fields are assigned once here and stay fixed.
   */
  protected ActivityUserNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, EditText nameInput, View nameUnderline, TextView firstLabel,
      TextView secondLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.nameInput = nameInput;
    this.nameUnderline = nameUnderline;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
  }

  /**
   * Abstract so an implementation can mark the change and schedule a rebind in addition to storing
   * the value.
   */
  public abstract void setViewModel(@Nullable UserSettingViewModel viewModel);

  @Nullable
  public UserSettingViewModel getViewModel() {
    return viewModel;
  }

  public abstract void setHandler(@Nullable UseInfoEditActivity.ClickHandler handler);

  @Nullable
  public UseInfoEditActivity.ClickHandler getHandler() {
    return handler;
  }

  @NonNull
  public static ActivityUserNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates an unattached view tree through the component overload, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityUserNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated views are added to root; otherwise root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_user_name through inflateInternal and casts the result to this
    // binding type.
    return (ActivityUserNameBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_user_name, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityUserNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false for attaching mean the returned views get no layout parameters from
    // a parent.
    return (ActivityUserNameBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_user_name, null, false, component);
  }

  /**
   * Wraps an already inflated view of this layout instead of inflating a new one.
   */
  public static ActivityUserNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserNameBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding.bind with this layout's id and casts the result.
    return (ActivityUserNameBinding)bind(component, view, R.layout.activity_user_name);
  }
}
