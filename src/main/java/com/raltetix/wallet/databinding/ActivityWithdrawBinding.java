/*
 * Gives the withdraw screen typed access to the views of its layout and to the two variables the
 * layout binds, and creates instances by inflating or binding that layout. Every static inflate
 * and bind method ends in ViewDataBinding's inflateInternal or bind with the activity_withdraw
 * layout id, and passes the default DataBindingComponent when none is given. The class is
 * abstract, so every instance is a subclass that implements the two setters. The protected
 * viewModel and handler fields only hold the current values for the getters, and setting them
 * through the setters is what schedules a rebind.
 */
package com.raltetix.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltetix.wallet.R;

/**
 * Base binding for activity_withdraw: the container of the withdraw pages and the records link.
 */
public abstract class ActivityWithdrawBinding extends ViewDataBinding {
    /**
     * These views are never null: the subclass's constructor takes them from the views that
     * mapBindings found in the inflated layout.
     */
    @NonNull
    public final android.widget.ImageView backImage;
    @NonNull
    public final android.widget.TextView recordText;
    @NonNull
    public final android.widget.FrameLayout container;
    @Bindable
    protected com.raltetix.wallet.viewmodel.WithdrawViewModel viewModel;
    @Bindable
    protected com.raltetix.wallet.activity.WithdrawActivity.WithdrawClickHandler handler;

    /**
     * _localFieldCount is the number of observable fields the subclass watches for changes, and
     * ActivityWithdrawBindingImpl passes 0.
     */
    protected ActivityWithdrawBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.ImageView backImage,
        android.widget.TextView recordText,
        android.widget.FrameLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backImage = backImage;
        this.recordText = recordText;
        this.container = container;
    }

    /**
     * The subclass implements this so that storing the value also marks it dirty and requests a
     * rebind; assigning the field directly would skip both steps.
     */
    public abstract void setViewModel(@Nullable com.raltetix.wallet.viewmodel.WithdrawViewModel viewModel);

    @Nullable
    public com.raltetix.wallet.viewmodel.WithdrawViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setHandler(@Nullable com.raltetix.wallet.activity.WithdrawActivity.WithdrawClickHandler handler);

    @Nullable
    public com.raltetix.wallet.activity.WithdrawActivity.WithdrawClickHandler getHandler() {
        return handler;
    }

    @NonNull
    public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityWithdrawBinding>inflateInternal(inflater, R.layout.activity_withdraw, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The root is null and attachToRoot is false, so the inflated view has no parent, and the
        // caller must add it to a parent itself.
        return ViewDataBinding.<ActivityWithdrawBinding>inflateInternal(inflater, R.layout.activity_withdraw, null, false, component);
    }

    public static ActivityWithdrawBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityWithdrawBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityWithdrawBinding)bind(component, view, R.layout.activity_withdraw);
    }
}
