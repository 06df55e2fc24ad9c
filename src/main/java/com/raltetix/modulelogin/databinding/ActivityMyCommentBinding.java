/*
 * Declares the typed binding for activity_my_comment, exposing the back image, two tab TextViews
 * and the page container, together with the bound MyCommentViewModel and TabClickHandler. The
 * subclass implements both setters and writes mViewModel and mClickHandler, which the getters
 * return. The static inflate and bind factories load R.layout.activity_my_comment, and the plain
 * overloads fill in DataBindingUtil's default component.
 */
package com.raltetix.modulelogin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltetix.modulelogin.R;

/**
 * Base binding for activity_my_comment: the two tabs and the container of their pages.
 */
public abstract class ActivityMyCommentBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView backImage;
    @NonNull
    public final android.widget.TextView myCommentTab;
    @NonNull
    public final android.widget.TextView mineCommentTab;
    @NonNull
    public final android.widget.FrameLayout container;
    @Bindable
    protected com.raltetix.modulelogin.viewmodel.MyCommentViewModel mViewModel;
    @Bindable
    protected com.raltetix.modulelogin.activity.MyCommentActivity.TabClickHandler mClickHandler;

    /**
     * The views arrive in the order the subclass casts them from bindings slots 1 to 4.
     */
    protected ActivityMyCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.ImageView backImage,
        android.widget.TextView myCommentTab,
        android.widget.TextView mineCommentTab,
        android.widget.FrameLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backImage = backImage;
        this.myCommentTab = myCommentTab;
        this.mineCommentTab = mineCommentTab;
        this.container = container;
    }

    public abstract void setViewModel(@Nullable com.raltetix.modulelogin.viewmodel.MyCommentViewModel viewModel);

    @Nullable
    public com.raltetix.modulelogin.viewmodel.MyCommentViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * The implementation reads the handler at click time, so a replaced handler takes effect on
     * the next click without waiting for a rebind.
     */
    public abstract void setClickHandler(@Nullable com.raltetix.modulelogin.activity.MyCommentActivity.TabClickHandler clickHandler);

    @Nullable
    public com.raltetix.modulelogin.activity.MyCommentActivity.TabClickHandler getClickHandler() {
        return mClickHandler;
    }

    @NonNull
    public static ActivityMyCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMyCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated view is added to root; root may be null.
        return ViewDataBinding.<ActivityMyCommentBinding>inflateInternal(inflater, R.layout.activity_my_comment, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityMyCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityMyCommentBinding>inflateInternal(inflater, R.layout.activity_my_comment, null, false, component);
    }

    public static ActivityMyCommentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMyCommentBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view is the root of an activity_my_comment layout.
        return (ActivityMyCommentBinding)bind(component, view, R.layout.activity_my_comment);
    }
}
