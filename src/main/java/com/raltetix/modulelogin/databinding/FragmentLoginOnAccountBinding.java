/*
 * Declares the binding for the account-login screen. It holds the layout's named views as final
 * fields, plus two bindable variables: a LoginViewModel and an AccountActions listener, whose
 * setters a subclass must supply. All the static inflate and bind methods end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.fragment_login_on_account.
 * The overloads that take no component pass DataBindingUtil's default component.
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
import com.raltetix.modulelogin.fragment.LoginOnAccountFragment;
import com.raltetix.modulelogin.viewmodel.LoginViewModel;

public abstract class FragmentLoginOnAccountBinding extends ViewDataBinding {
    @NonNull
    public final EditText usernameInput;
    @NonNull
    public final EditText passwordInput;
    @NonNull
    public final LinearLayout protocolLayout;
    @NonNull
    public final TextView loginButton;
    @NonNull
    public final TextView protocolText;
    @NonNull
    public final TextView registerText;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final View passwordLine;
    /**
     * Written only through the subclass's setViewModel, so getViewModel returns whatever was last
     * set, which may be null.
     */
    @Bindable
    protected LoginViewModel mViewModel;
    /**
     * Read by the subclass when a click arrives, to dispatch the screen's button actions.
     */
    @Bindable
    protected LoginOnAccountFragment.AccountActions mListener;

    /**
     * _localFieldCount is the number of observable slots the subclass may register; the view
     * arguments arrive in the order the subclass picks them from its bindings array.
     */
    protected FragmentLoginOnAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout rootLayout, EditText usernameInput, EditText passwordInput, View passwordLine,
        LinearLayout protocolLayout, TextView loginButton, TextView protocolText, TextView registerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.usernameInput = usernameInput;
        this.passwordInput = passwordInput;
        this.passwordLine = passwordLine;
        this.protocolLayout = protocolLayout;
        this.loginButton = loginButton;
        this.protocolText = protocolText;
        this.registerText = registerText;
    }

    public abstract void setViewModel(@Nullable LoginViewModel viewModel);
    @Nullable
    public LoginViewModel getViewModel() {
        return mViewModel;
    }
    public abstract void setListener(@Nullable LoginOnAccountFragment.AccountActions listener);
    @Nullable
    public LoginOnAccountFragment.AccountActions getListener() {
        return mListener;
    }
    @NonNull
    public static FragmentLoginOnAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentLoginOnAccountBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the root view gets no layout params
        // from a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentLoginOnAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentLoginOnAccountBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_login_on_account, null, false, component);
    }
    @Deprecated
    @NonNull
    public static FragmentLoginOnAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only if this layout resolves to a FragmentLoginOnAccountBinding.
        return (FragmentLoginOnAccountBinding)ViewDataBinding.inflateInternal(inflater, com.raltetix.modulelogin.R.layout.fragment_login_on_account, root, attachToRoot, component);
    }
    public static FragmentLoginOnAccountBinding bind(@NonNull View view) {
        // Binds an already inflated view using the default component; the view is expected to be
        // the root of fragment_login_on_account.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentLoginOnAccountBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding by this layout id, so a view from any other layout does not produce
        // this type.
        return (FragmentLoginOnAccountBinding)ViewDataBinding.bind(component, view, R.layout.fragment_login_on_account);
    }
}
