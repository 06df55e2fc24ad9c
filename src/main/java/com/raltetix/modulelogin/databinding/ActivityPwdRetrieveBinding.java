/*
 * Declares the password-retrieval layout's root and five input fields as public final views. It
 * also holds two bindable variables, an AccountViewModel and a click handler. The static factories
 * inflate or bind R.layout.activity_pwd_retrieve, with the overloads that take no component using
 * DataBindingUtil.getDefaultComponent(). The setters are abstract and left to a concrete subclass.
 * The getters return whatever was last stored in mViewModel and mClickHandler, or null before any
 * set.
 */
package com.raltetix.modulelogin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltetix.modulelogin.R;
import com.raltetix.modulelogin.activity.PwdRetrieveActivity;
import com.raltetix.modulelogin.viewmodel.AccountViewModel;

public abstract class ActivityPwdRetrieveBinding extends ViewDataBinding {
  @Bindable
  protected AccountViewModel mViewModel;

  @Bindable
  protected PwdRetrieveActivity.ClickHandler mClickHandler;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final EditText etInput1;

  @NonNull
  public final EditText etInput2;

  @NonNull
  public final EditText etInput3;

  @NonNull
  public final EditText etInput4;

  @NonNull
  public final EditText etInput5;

  /**
   * The six views arrive already resolved from the subclass's binding array; _localFieldCount
   * sizes the base class's observer slots.
   */
  protected ActivityPwdRetrieveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, EditText etInput1, EditText etInput2, EditText etInput3,
      EditText etInput4, EditText etInput5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.etInput1 = etInput1;
    this.etInput2 = etInput2;
    this.etInput3 = etInput3;
    this.etInput4 = etInput4;
    this.etInput5 = etInput5;
  }

  @NonNull
  public static ActivityPwdRetrieveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPwdRetrieveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPwdRetrieveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns its binding; root and attachToRoot are passed through
    // unchanged.
    return ViewDataBinding.<ActivityPwdRetrieveBinding>inflateInternal(inflater, R.layout.activity_pwd_retrieve, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityPwdRetrieveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, leaving the root view detached.
    return ViewDataBinding.<ActivityPwdRetrieveBinding>inflateInternal(inflater, R.layout.activity_pwd_retrieve, null, false, component);
  }

  public static ActivityPwdRetrieveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPwdRetrieveBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a tree already inflated from this layout; the cast assumes the result belongs to
    // activity_pwd_retrieve.
    return (ActivityPwdRetrieveBinding)bind(component, view, R.layout.activity_pwd_retrieve);
  }

  @Nullable
  public PwdRetrieveActivity.ClickHandler getClickHandler() {
    return mClickHandler;
  }

  @Nullable
  public AccountViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * The subclass decides whether storing a handler marks the binding dirty; the getter above reads
   * the same field.
   */
  public abstract void setClickHandler(@Nullable PwdRetrieveActivity.ClickHandler clickHandler);

  public abstract void setViewModel(@Nullable AccountViewModel viewModel);
}
