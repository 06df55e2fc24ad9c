/*
 * Declares the views and bindable variables for R.layout.activity_notify: a back button, four tab
 * TextViews and a ViewPager. Abstract setters for a NotifyTabSwitcher and a NotifyViewModel are
 * left to a concrete subclass. Every static inflate and bind overload reaches
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id.
 * DataBindingUtil.getDefaultComponent() is used when no component is given.
 */
package com.raltetix.qcquan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.raltetix.qcquan.R;
import com.raltetix.qcquan.activity.NotifyActivity;
import com.raltetix.qcquan.viewmodel.NotifyViewModel;

public abstract class ActivityNotifyBinding extends ViewDataBinding {

    /**
     * Each view is assigned once in the constructor and is never reassigned.
     */
    @NonNull
    public final ImageView backButton;

    @NonNull
    public final TextView tabOne;

    @NonNull
    public final TextView tabTwo;

    @NonNull
    public final TextView tabThree;

    @NonNull
    public final TextView tabFour;

    @NonNull
    public final ViewPager viewPager;

    /**
     * These fields are named clickHandler and viewModel without the m prefix used in
     * ActivityMyFanFollowBinding, and the getters return them directly.
     */
    @Bindable
    protected NotifyActivity.NotifyTabSwitcher clickHandler;

    @Bindable
    protected NotifyViewModel viewModel;

    /**
     * The subclass passes its observer-slot count and the views it pulled from the layout, in this
     * parameter order.
     */
    protected ActivityNotifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView backButton, TextView tabOne, TextView tabTwo, TextView tabThree,
        TextView tabFour, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.tabOne = tabOne;
        this.tabTwo = tabTwo;
        this.tabThree = tabThree;
        this.tabFour = tabFour;
        this.viewPager = viewPager;
    }

    /**
     * The subclass implements this, and that implementation decides whether a change triggers a
     * rebind.
     */
    public abstract void setClickHandler(@Nullable NotifyActivity.NotifyTabSwitcher clickHandler);

    @Nullable
    public NotifyActivity.NotifyTabSwitcher getClickHandler() {
        return clickHandler;
    }

    public abstract void setViewModel(@Nullable NotifyViewModel viewModel);

    @Nullable
    public NotifyViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static ActivityNotifyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityNotifyBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityNotifyBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates activity_notify and returns its binding. When attachToRoot is false, the root
        // only supplies layout parameters.
        return ViewDataBinding.<ActivityNotifyBinding>inflateInternal(inflater, R.layout.activity_notify, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivityNotifyBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With no parent, the view is inflated detached.
        return ViewDataBinding.<ActivityNotifyBinding>inflateInternal(inflater, R.layout.activity_notify, null, false, component);
    }

    public static ActivityNotifyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityNotifyBinding bind(@NonNull View view, @Nullable Object component) {
        // The binding is looked up by layout id. The cast assumes the view was inflated from
        // activity_notify.
        return (ActivityNotifyBinding)bind(component, view, R.layout.activity_notify);
    }
}
