/*
 * Gives typed access to a dialog layout that holds a RecyclerView and two TextViews, and creates
 * or attaches that layout. Every static inflate and bind overload ends in the ViewDataBinding
 * helpers with R.layout.dialog_shipping_address, which build the concrete binding. Callers then
 * read the three public view fields directly.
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
 * Base binding for dialog_shipping_address: the address list and its two buttons.
 */
public abstract class DialogShippingAddressBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.TextView confirmButton;
    @NonNull
    public final android.widget.TextView newAddressButton;

    /**
     * Receives views that the subclass has already looked up, so the three fields are final and
     * set once; _localFieldCount is passed to the base class unchanged.
     */
    protected DialogShippingAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.recyclerview.widget.RecyclerView recyclerView,
        android.widget.TextView confirmButton,
        android.widget.TextView newAddressButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.confirmButton = confirmButton;
        this.newAddressButton = newAddressButton;
    }

    /**
     * Uses the default binding component; with attachToRoot true the inflated tree is added to
     * root, otherwise root only supplies layout parameters.
     */
    @NonNull
    public static DialogShippingAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogShippingAddressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogShippingAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogShippingAddressBinding>inflateInternal(inflater, R.layout.dialog_shipping_address, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and never attaches, so the caller must add the returned root view
     * itself.
     */
    @Deprecated
    @NonNull
    public static DialogShippingAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogShippingAddressBinding>inflateInternal(inflater, R.layout.dialog_shipping_address, null, false, component);
    }

    public static DialogShippingAddressBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view that is already inflated; the result is cast to this type, so the view should
     * come from dialog_shipping_address.
     */
    @Deprecated
    public static DialogShippingAddressBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogShippingAddressBinding)bind(component, view, R.layout.dialog_shipping_address);
    }
}
