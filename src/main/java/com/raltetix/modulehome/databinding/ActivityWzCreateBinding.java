/*
 * Declares the binding for the activity_wz_create layout: eight view references set once in the
 * constructor, a WZCreateViewModel and a ClickHandler as bindable variables with getters and
 * abstract setters, and static factories. The overloads without a binding component pass
 * DataBindingUtil.getDefaultComponent() on. The deprecated ones call inflateInternal or bind with
 * R.layout.activity_wz_create and cast the result to this type.
 */
package com.raltetix.modulehome.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.raltetix.modulehome.R;

public abstract class ActivityWzCreateBinding extends ViewDataBinding {

    // views
    @androidx.annotation.NonNull
    public final android.widget.EditText nameEdit;
    @androidx.annotation.NonNull
    public final android.widget.EditText contentEdit;
    @androidx.annotation.NonNull
    public final android.widget.ImageView addImageButton;
    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @androidx.annotation.NonNull
    public final android.widget.Switch switchView;
    @androidx.annotation.NonNull
    public final android.widget.TextView labelView;
    @androidx.annotation.NonNull
    public final android.widget.TextView infoView;
    @androidx.annotation.NonNull
    public final android.widget.TextView submitView;
    // variables
    @androidx.databinding.Bindable
    protected com.raltetix.modulehome.viewmodel.WZCreateViewModel mViewModel;
    /**
     * These are protected fields that subclass setters write; the getters return them unchanged
     * and give null until a setter runs.
     */
    @androidx.databinding.Bindable
    protected com.raltetix.modulehome.activity.WZCreateActivity.ClickHandler mHandler;

    /**
     * _localFieldCount tells ViewDataBinding how many observed fields the subclass uses, and the
     * eight views are stored in parameter order.
     */
    protected ActivityWzCreateBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText nameEdit
        , android.widget.EditText contentEdit
        , android.widget.ImageView addImageButton
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.Switch switchView
        , android.widget.TextView labelView
        , android.widget.TextView infoView
        , android.widget.TextView submitView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameEdit = nameEdit;
        this.contentEdit = contentEdit;
        this.addImageButton = addImageButton;
        this.recyclerView = recyclerView;
        this.switchView = switchView;
        this.labelView = labelView;
        this.infoView = infoView;
        this.submitView = submitView;
    }
    /**
     * Abstract, so a subclass decides how a new model schedules view updates.
     */
    public abstract void setViewModel(@androidx.annotation.Nullable com.raltetix.modulehome.viewmodel.WZCreateViewModel ViewModel);
    @androidx.annotation.Nullable
    public com.raltetix.modulehome.viewmodel.WZCreateViewModel getViewModel() {
        return mViewModel;
    }
    public abstract void setHandler(@androidx.annotation.Nullable com.raltetix.modulehome.activity.WZCreateActivity.ClickHandler Handler);
    @androidx.annotation.Nullable
    public com.raltetix.modulehome.activity.WZCreateActivity.ClickHandler getHandler() {
        return mHandler;
    }

    /**
     * Inflates with the default component, with no parent and without attaching.
     */
    @androidx.annotation.NonNull
    public static ActivityWzCreateBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @androidx.annotation.NonNull
    @Deprecated
    public static ActivityWzCreateBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable Object bindingComponent) {
        return (ActivityWzCreateBinding)androidx.databinding.ViewDataBinding.<ActivityWzCreateBinding>inflateInternal(inflater, R.layout.activity_wz_create, null, false, bindingComponent);
    }
    /**
     * root, when given, supplies layout params, and attachToRoot decides whether the inflated view
     * is added to it.
     */
    @androidx.annotation.NonNull
    public static ActivityWzCreateBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @androidx.annotation.NonNull
    @Deprecated
    public static ActivityWzCreateBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object bindingComponent) {
        return (ActivityWzCreateBinding)androidx.databinding.ViewDataBinding.<ActivityWzCreateBinding>inflateInternal(inflater, R.layout.activity_wz_create, root, attachToRoot, bindingComponent);
    }
    /**
     * Wraps a view already inflated from activity_wz_create, using the default binding component;
     * the cast expects that layout's binding to be of this type.
     */
    public static ActivityWzCreateBinding bind(@androidx.annotation.NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityWzCreateBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable Object bindingComponent) {
        return (ActivityWzCreateBinding)bind(bindingComponent, view, R.layout.activity_wz_create);
    }
}
