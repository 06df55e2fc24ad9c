/*
 * Declares the binding for the withdraw-success layout; it exposes only the tvAmount text view and
 * has no bindable variables. Static inflate and bind methods create it for
 * R.layout.fragment_withdraw_success. The overloads without a component pass DataBindingUtil's
 * default one to the deprecated overloads, which call inflateInternal or the base bind.
 */
package com.raltetix.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltetix.wallet.R;

public abstract class FragmentWithdrawSuccessBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvAmount;

    /**
     * The subclass passes in the view it found for tv_amount; _localFieldCount is the number of
     * observable slots it may use.
     */
    protected FragmentWithdrawSuccessBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TextView tvAmount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvAmount = tvAmount;
    }

    @NonNull
    public static FragmentWithdrawSuccessBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentWithdrawSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentWithdrawSuccessBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // When attachToParent is true, the inflated root is added to parent.
        return ViewDataBinding.<FragmentWithdrawSuccessBinding>inflateInternal(inflater, R.layout.fragment_withdraw_success, parent, attachToParent, component);
    }

    @NonNull
    @Deprecated
    public static FragmentWithdrawSuccessBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With no parent, the root is created without layout params from a parent.
        return ViewDataBinding.<FragmentWithdrawSuccessBinding>inflateInternal(inflater, R.layout.fragment_withdraw_success, null, false, component);
    }

    public static FragmentWithdrawSuccessBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentWithdrawSuccessBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast succeeds only if view is the root of fragment_withdraw_success.
        return (FragmentWithdrawSuccessBinding)bind(component, view, R.layout.fragment_withdraw_success);
    }
}
