/*
 * Declares the abstract data-binding type for the auth-code login layout. It keeps nine non-null
 * view references handed in by a subclass constructor. It stores two bindable variables, an
 * AccountViewModel and a LoginOnAuthCodeFragment.ClickHandler, and offers static inflate and bind
 * factories. Every factory ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_login_on_auth_code, so the data-binding runtime, not this class, picks the
 * concrete instance returned. Callers inflate or bind first and then call setViewModel and
 * setClickHandler; until then both getters return null.
 */
package com.raltetix.modulelogin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltetix.modulelogin.R;
import com.raltetix.modulelogin.fragment.LoginOnAuthCodeFragment;
import com.raltetix.modulelogin.viewmodel.AccountViewModel;

public abstract class FragmentLoginOnAuthCodeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final EditText accountInput;

  @NonNull
  public final EditText passwordInput;

  @NonNull
  public final EditText authCodeInput;

  @NonNull
  public final View lastLine;

  @NonNull
  public final LinearLayout protocolLayout;

  @NonNull
  public final TextView agreeProtocolText;

  @NonNull
  public final TextView loginButton;

  @NonNull
  public final TextView secondaryButton;

  @Bindable
  protected AccountViewModel viewModel;

  @Bindable
  protected LoginOnAuthCodeFragment.ClickHandler clickHandler;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks. It reaches the
   * superclass before any view field is set, and each view reference is then stored exactly as
   * passed.
   */
  protected FragmentLoginOnAuthCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, EditText accountInput, EditText passwordInput,
      EditText authCodeInput, View lastLine, LinearLayout protocolLayout,
      TextView agreeProtocolText, TextView loginButton, TextView secondaryButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.accountInput = accountInput;
    this.passwordInput = passwordInput;
    this.authCodeInput = authCodeInput;
    this.lastLine = lastLine;
    this.protocolLayout = protocolLayout;
    this.agreeProtocolText = agreeProtocolText;
    this.loginButton = loginButton;
    this.secondaryButton = secondaryButton;
  }

  @Nullable
  public AccountViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Abstract so that the subclass can store the field, mark it dirty and schedule a rebind in one
   * step; the getter above only reads the stored value.
   */
  public abstract void setViewModel(@Nullable AccountViewModel viewModel);

  @Nullable
  public LoginOnAuthCodeFragment.ClickHandler getClickHandler() {
    return clickHandler;
  }

  public abstract void setClickHandler(
      @Nullable LoginOnAuthCodeFragment.ClickHandler clickHandler);

  @NonNull
  public static FragmentLoginOnAuthCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload with the default binding component, which inflates
    // with a null root and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLoginOnAuthCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginOnAuthCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Follows LayoutInflater rules: with attachToRoot true the inflated layout is added to root,
    // with false root only supplies layout parameters, and a null root supplies neither.
    return ViewDataBinding.<FragmentLoginOnAuthCodeBinding>inflateInternal(inflater, R.layout.fragment_login_on_auth_code, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentLoginOnAuthCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root, the layout attributes of the layout's top element are not turned into
    // layout parameters until the view is added to a parent.
    return ViewDataBinding.<FragmentLoginOnAuthCodeBinding>inflateInternal(inflater, R.layout.fragment_login_on_auth_code, null, false, component);
  }

  public static FragmentLoginOnAuthCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoginOnAuthCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was already inflated from this layout; the cast expects the runtime to
    // return this type for that layout id.
    return (FragmentLoginOnAuthCodeBinding)bind(component, view, R.layout.fragment_login_on_auth_code);
  }
}
