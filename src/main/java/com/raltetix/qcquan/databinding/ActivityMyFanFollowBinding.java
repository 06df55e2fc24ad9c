/*
 * Declares the views and bindable variables for R.layout.activity_my_fan_follow and leaves the two
 * setters to a concrete subclass. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id. The overloads that
 * take no component pass DataBindingUtil.getDefaultComponent(). The getters return whatever the
 * subclass setter last stored.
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
import com.raltetix.qcquan.activity.MyFanFollowActivity;
import com.raltetix.qcquan.viewmodel.MyFanFollowViewModel;

public abstract class ActivityMyFanFollowBinding extends ViewDataBinding {

    /**
     * Each view is assigned once in the constructor from a slot the subclass chooses, and is never
     * reassigned.
     */
    @NonNull
    public final ImageView backButton;

    @NonNull
    public final TextView tabFirst;

    @NonNull
    public final TextView tabSecond;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ViewPager viewPager;

    @Bindable
    protected MyFanFollowActivity.TabSwitcher mClickHandler;

    @Bindable
    protected MyFanFollowViewModel mViewModel;

    /**
     * _localFieldCount tells the base class how many observer slots to reserve.
     */
    protected ActivityMyFanFollowBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView backButton, TextView tabFirst, TextView tabSecond, TextView titleText,
        ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.tabFirst = tabFirst;
        this.tabSecond = tabSecond;
        this.titleText = titleText;
        this.viewPager = viewPager;
    }

    /**
     * The subclass implements this: it stores the handler, flags the change and requests a rebind.
     */
    public abstract void setClickHandler(@Nullable MyFanFollowActivity.TabSwitcher clickHandler);

    @Nullable
    public MyFanFollowActivity.TabSwitcher getClickHandler() {
        return mClickHandler;
    }

    public abstract void setViewModel(@Nullable MyFanFollowViewModel viewModel);

    @Nullable
    public MyFanFollowViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityMyFanFollowBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses whatever default component DataBindingUtil holds, which may be null.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyFanFollowBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMyFanFollowBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout and returns its binding. When attachToRoot is false, the root only
        // supplies layout parameters.
        return ViewDataBinding.<ActivityMyFanFollowBinding>inflateInternal(inflater, R.layout.activity_my_fan_follow, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivityMyFanFollowBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With no parent, the view is inflated detached.
        return ViewDataBinding.<ActivityMyFanFollowBinding>inflateInternal(inflater, R.layout.activity_my_fan_follow, null, false, component);
    }

    public static ActivityMyFanFollowBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMyFanFollowBinding bind(@NonNull View view, @Nullable Object component) {
        // The binding is looked up by layout id. The cast assumes the view was inflated from
        // activity_my_fan_follow.
        return (ActivityMyFanFollowBinding)bind(component, view, R.layout.activity_my_fan_follow);
    }
}
