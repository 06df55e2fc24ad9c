/*
 * Declares the binding type for the activity_shipping_address layout: three view references fixed
 * at construction, two bindable variables (a ShippingAddressActivity.ClickHandler and an
 * OnRefreshListener) whose setters a subclass supplies, and static factories. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with R.layout.activity_shipping_address, and
 * every bind overload ends in ViewDataBinding.bind with that same layout; the overloads without a
 * component use DataBindingUtil.getDefaultComponent().
 */
package com.raltetix.modulelogin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.raltetix.modulelogin.R;
import com.raltetix.modulelogin.activity.ShippingAddressActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public abstract class ActivityShippingAddressBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivNotData;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * Returned by getListener; the subclass setter assigns it and then schedules a rebind.
     */
    @Bindable
    protected ShippingAddressActivity.ClickHandler mListener;

    /**
     * Returned by getRefreshListener and read by the subclass when it binds refreshLayout.
     */
    @Bindable
    protected OnRefreshListener mRefreshListener;

    /**
     * _localFieldCount is the number of observer slots the subclass needs; the views arrive
     * already cast from the subclass's bindings array.
     */
    protected ActivityShippingAddressBinding(Object _bindingComponent, View _root,
                                             int _localFieldCount, ImageView ivNotData, RecyclerView recyclerView,
                                             SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivNotData = ivNotData;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    public abstract void setListener(@Nullable ShippingAddressActivity.ClickHandler listener);

    @Nullable
    public ShippingAddressActivity.ClickHandler getListener() {
        return mListener;
    }

    public abstract void setRefreshListener(@Nullable OnRefreshListener refreshListener);

    @Nullable
    public OnRefreshListener getRefreshListener() {
        return mRefreshListener;
    }

    @NonNull
    public static ActivityShippingAddressBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, the parent is used for layout parameters and the view is not
        // added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityShippingAddressBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root view gets no parent layout parameters.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityShippingAddressBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable Object bindingComponent) {
        return (ActivityShippingAddressBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_shipping_address, null, false, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ActivityShippingAddressBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityShippingAddressBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_shipping_address, root, attachToRoot, bindingComponent);
    }

    /**
     * The view is expected to be the root of activity_shipping_address inflated with its binding
     * tags.
     */
    public static ActivityShippingAddressBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityShippingAddressBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivityShippingAddressBinding)bind(bindingComponent, view, R.layout.activity_shipping_address);
    }
}
