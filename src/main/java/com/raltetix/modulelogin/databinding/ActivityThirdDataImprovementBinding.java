/*
 * Declares the abstract binding for the activity_third_data_improvement layout. It holds seven
 * view references, a bindable ThirdDataImprovementViewModel and a bindable
 * ThirdDataImprovementActivity.ClickHandler. Both variables change only through abstract setters,
 * so a concrete subclass decides how a change reaches the views. The static inflate and bind
 * factories build or attach a binding for this layout. Factories without a component argument
 * first resolve DataBindingUtil's default component and then delegate to the overloads that take
 * one.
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
import com.raltetix.modulelogin.activity.ThirdDataImprovementActivity;
import com.raltetix.modulelogin.viewmodel.ThirdDataImprovementViewModel;

public abstract class ActivityThirdDataImprovementBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final EditText firstInput;

  @NonNull
  public final EditText secondInput;

  @NonNull
  public final EditText thirdInput;

  @NonNull
  public final EditText fourthInput;

  @NonNull
  public final EditText fifthInput;

  @NonNull
  public final TextView actionButton;

  /**
   * Protected and written only by subclass implementations of setViewModel; getViewModel returns
   * whatever was last stored, null before the first call.
   */
  @Bindable
  protected ThirdDataImprovementViewModel viewModel;

  /**
   * Stored the same way as viewModel; getHandler returns null until setHandler has been called.
   */
  @Bindable
  protected ThirdDataImprovementActivity.ClickHandler handler;

  /**
   * _localFieldCount is the number of observable slots the subclass will register. The view
   * arguments are assigned once here and never change for the life of the binding.
   */
  protected ActivityThirdDataImprovementBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, EditText firstInput, EditText secondInput,
      EditText thirdInput, EditText fourthInput, EditText fifthInput, TextView actionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.thirdInput = thirdInput;
    this.fourthInput = fourthInput;
    this.fifthInput = fifthInput;
    this.actionButton = actionButton;
  }

  /**
   * Abstract so the concrete binding can record the change and schedule a rebind in addition to
   * storing the value.
   */
  public abstract void setViewModel(@Nullable ThirdDataImprovementViewModel viewModel);

  @Nullable
  public ThirdDataImprovementViewModel getViewModel() {
    return viewModel;
  }

  public abstract void setHandler(@Nullable ThirdDataImprovementActivity.ClickHandler handler);

  @Nullable
  public ThirdDataImprovementActivity.ClickHandler getHandler() {
    return handler;
  }

  @NonNull
  public static ActivityThirdDataImprovementBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload with the default component, so the new views are neither
    // given a parent nor attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityThirdDataImprovementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated views are added to root; when it is false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityThirdDataImprovementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_third_data_improvement, and the result is cast to
    // this type; the other inflate overloads end here or in the sibling below.
    return (ActivityThirdDataImprovementBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_third_data_improvement, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityThirdDataImprovementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attaching, so no layout parameters from a parent are
    // applied to the returned views.
    return (ActivityThirdDataImprovementBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_third_data_improvement, null, false, component);
  }

  /**
   * Wraps an already inflated view of this layout instead of inflating a new one.
   */
  public static ActivityThirdDataImprovementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityThirdDataImprovementBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Delegates to ViewDataBinding.bind with this layout's id and casts the result to this binding
    // type.
    return (ActivityThirdDataImprovementBinding)bind(component, view, R.layout.activity_third_data_improvement);
  }
}
