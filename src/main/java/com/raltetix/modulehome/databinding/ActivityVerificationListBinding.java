/*
 * Declares the view fields and bindable variables for the verification list layout, along with
 * static inflate and bind factories that return this layout's binding through the data binding
 * library. The three views are set once in the constructor. The view model and click handler are
 * stored in mViewModel and mHandler by subclass setters and read back through the getters.
 */
package com.raltetix.modulehome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.raltetix.modulehome.R;

public abstract class ActivityVerificationListBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    public final android.widget.TextView titleView;

    @Bindable
    protected com.raltetix.modulehome.viewmodel.VerificationViewModel mViewModel;
    @Bindable
    protected com.raltetix.modulehome.activity.VerificationListActivity.ClickHandler mHandler;

    /**
     * _localFieldCount tells the base class how many observable fields the subclass watches; the
     * views arrive already cast from the binding array.
     */
    protected ActivityVerificationListBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                              androidx.recyclerview.widget.RecyclerView recyclerView, com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout, android.widget.TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.titleView = titleView;
    }

    /**
     * Whether setting this marks the binding dirty is decided by the subclass; the getter only
     * returns the stored field, which is null before any set.
     */
    public abstract void setViewModel(@Nullable com.raltetix.modulehome.viewmodel.VerificationViewModel viewModel);
    @Nullable
    public com.raltetix.modulehome.viewmodel.VerificationViewModel getViewModel() {
        return mViewModel;
    }
    public abstract void setHandler(@Nullable com.raltetix.modulehome.activity.VerificationListActivity.ClickHandler handler);
    @Nullable
    public com.raltetix.modulehome.activity.VerificationListActivity.ClickHandler getHandler() {
        return mHandler;
    }
    @NonNull
    public static ActivityVerificationListBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses DataBindingUtil's default component; the deprecated overloads let the caller pass a
        // component explicitly.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityVerificationListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityVerificationListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates R.layout.activity_verification_list and returns its binding.
        // root supplies layout parameters, and the view is added to root only when attachToRoot is
        // true.
        return (ActivityVerificationListBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_verification_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static ActivityVerificationListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Same as above with no parent, so the inflated view stays detached.
        return (ActivityVerificationListBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_verification_list, null, false, bindingComponent);
    }

    public static ActivityVerificationListBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityVerificationListBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Binds a view that is already inflated from this layout, without inflating anything new.
        return (ActivityVerificationListBinding)bind(bindingComponent, view, R.layout.activity_verification_list);
    }
}
