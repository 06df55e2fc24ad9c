/*
 * Holds typed references to the four id-carrying views of activity_my_point and the three bindable
 * variables, and offers the static ways to create a binding for that layout. The overloads without
 * a component fill in DataBindingUtil's default component and forward to the deprecated overloads,
 * which hand R.layout.activity_my_point to ViewDataBinding. The class is abstract, so whatever
 * those calls return is a subclass. Each setter is abstract, so the subclass decides how a value
 * is stored and when views refresh, while the getters here just read the protected fields.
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
 * Base binding for activity_my_point: the points header, the history list and the mall entry.
 */
public abstract class ActivityMyPointBinding extends ViewDataBinding {
    /**
     * Each view field is final and set once in the constructor, so it always points at a view of
     * this one inflated layout.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout titleView;
    @NonNull
    public final android.widget.TextView pointText;
    @Bindable
    protected com.raltetix.modulelogin.viewmodel.PointViewModel mViewModel;
    @Bindable
    protected androidx.recyclerview.widget.RecyclerView.Adapter mAdapter;
    @Bindable
    protected com.raltetix.modulelogin.activity.MyPointActivity.ClickHandler mClickHandler;

    /**
     * Receives views the subclass has already looked up, in the same order as the fields;
     * _localFieldCount is passed on so the base can reserve that many slots for observed values.
     */
    protected ActivityMyPointBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.constraintlayout.widget.ConstraintLayout rootLayout,
        androidx.recyclerview.widget.RecyclerView recyclerView,
        androidx.constraintlayout.widget.ConstraintLayout titleView,
        android.widget.TextView pointText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
        this.pointText = pointText;
    }

    public abstract void setViewModel(@Nullable com.raltetix.modulelogin.viewmodel.PointViewModel viewModel);

    @Nullable
    public com.raltetix.modulelogin.viewmodel.PointViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter adapter);

    @Nullable
    public androidx.recyclerview.widget.RecyclerView.Adapter getAdapter() {
        return mAdapter;
    }

    public abstract void setClickHandler(@Nullable com.raltetix.modulelogin.activity.MyPointActivity.ClickHandler clickHandler);

    @Nullable
    public com.raltetix.modulelogin.activity.MyPointActivity.ClickHandler getClickHandler() {
        return mClickHandler;
    }

    /**
     * Same as the four-argument form with the default component; with attachToRoot false, root
     * only supplies layout parameters and the new view is not added to it.
     */
    @NonNull
    public static ActivityMyPointBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so the caller must place the returned root view itself, for example
     * as an activity's content.
     */
    @NonNull
    public static ActivityMyPointBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMyPointBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout and builds its binding in one step; component may be null.
        return ViewDataBinding.<ActivityMyPointBinding>inflateInternal(inflater, R.layout.activity_my_point, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityMyPointBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes null and false, so the result has no parent and no parent-based layout
        // parameters.
        return ViewDataBinding.<ActivityMyPointBinding>inflateInternal(inflater, R.layout.activity_my_point, null, false, component);
    }

    /**
     * Wraps a view already inflated from activity_my_point instead of inflating a new one.
     */
    public static ActivityMyPointBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMyPointBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds because bind is given this layout's id, so the binding it builds belongs
        // to activity_my_point.
        return (ActivityMyPointBinding)bind(component, view, R.layout.activity_my_point);
    }
}
