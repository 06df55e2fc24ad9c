/*
 * Gives typed access to eight TextViews of activity_order_detail and to two bindable variables, an
 * OrderDetailViewModel and an OnOrderDetailActionListener, and provides the inflate and bind entry
 * points for that layout. The non-deprecated factories add DataBindingUtil's default component and
 * forward to the deprecated ones, which pass R.layout.activity_order_detail to ViewDataBinding.
 * Setters are abstract, so storing a value and refreshing views is left to the subclass, while the
 * getters read the protected fields directly.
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
 * Base binding for activity_order_detail: the order texts that the screen fills.
 */
public abstract class ActivityOrderDetailBinding extends ViewDataBinding {
    /**
     * All eight TextViews are final, assigned once in the constructor and never replaced for the
     * life of the binding.
     */
    @NonNull
    public final android.widget.TextView addressText;
    @NonNull
    public final android.widget.TextView nameText;
    @NonNull
    public final android.widget.TextView orderNoText;
    @NonNull
    public final android.widget.TextView orderTimeText;
    @NonNull
    public final android.widget.TextView payTypeText;
    @NonNull
    public final android.widget.TextView phoneText;
    @NonNull
    public final android.widget.TextView priceText;
    @NonNull
    public final android.widget.TextView remarkText;
    /**
     * viewModel and listener stay null until a setter stores them; the getters return whatever was
     * last stored, null included.
     */
    @Bindable
    protected com.raltetix.modulelogin.viewmodel.OrderDetailViewModel viewModel;
    @Bindable
    protected com.raltetix.modulelogin.activity.OrderDetailActivity.OnOrderDetailActionListener listener;

    /**
     * The eight TextViews arrive in the same order as the fields; all share one type, so swapping
     * two arguments would still compile but fill the wrong field.
     */
    protected ActivityOrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.TextView addressText,
        android.widget.TextView nameText,
        android.widget.TextView orderNoText,
        android.widget.TextView orderTimeText,
        android.widget.TextView payTypeText,
        android.widget.TextView phoneText,
        android.widget.TextView priceText,
        android.widget.TextView remarkText) {
        // _localFieldCount is passed on so the base can reserve that many slots for observed
        // values.
        super(_bindingComponent, _root, _localFieldCount);
        this.addressText = addressText;
        this.nameText = nameText;
        this.orderNoText = orderNoText;
        this.orderTimeText = orderTimeText;
        this.payTypeText = payTypeText;
        this.phoneText = phoneText;
        this.priceText = priceText;
        this.remarkText = remarkText;
    }

    public abstract void setViewModel(@Nullable com.raltetix.modulelogin.viewmodel.OrderDetailViewModel viewModel);

    @Nullable
    public com.raltetix.modulelogin.viewmodel.OrderDetailViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setListener(@Nullable com.raltetix.modulelogin.activity.OrderDetailActivity.OnOrderDetailActionListener listener);

    @Nullable
    public com.raltetix.modulelogin.activity.OrderDetailActivity.OnOrderDetailActionListener getListener() {
        return listener;
    }

    /**
     * Same as the four-argument form with the default component; with attachToRoot false, root
     * only supplies layout parameters.
     */
    @NonNull
    public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent, so the caller must add the returned root view itself.
     */
    @NonNull
    public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.activity_order_detail and builds its binding in one step; component
        // may be null.
        return ViewDataBinding.<ActivityOrderDetailBinding>inflateInternal(inflater, R.layout.activity_order_detail, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes null and false, so the view has no parent and no parent-based layout parameters.
        return ViewDataBinding.<ActivityOrderDetailBinding>inflateInternal(inflater, R.layout.activity_order_detail, null, false, component);
    }

    /**
     * Wraps a view already inflated from activity_order_detail instead of inflating a new one.
     */
    public static ActivityOrderDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityOrderDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds because bind is given this layout's id.
        return (ActivityOrderDetailBinding)bind(component, view, R.layout.activity_order_detail);
    }
}
