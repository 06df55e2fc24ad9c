/*
 * Defines the typed binding for the home screen layout R.layout.fragment_wz_home. The static
 * factories either inflate that layout or attach to a view already inflated from it, and return
 * the subclass the data-binding library maps to that id. The instance keeps final references to
 * two IndicatorViews, a LinearLayout, a RecyclerView, two ViewPagers and a plain View. Three
 * bindable inputs (view model, refresh listener, fragment action handler) are exposed through
 * getters. Their setters are abstract, so a concrete subclass supplies how each value is stored
 * and applied to the views.
 */
package com.raltetix.modulehome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.raltetix.core.view.IndicatorView;
import com.raltetix.modulehome.R;
import com.raltetix.modulehome.fragment.WZHomeFragment;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public abstract class FragmentWzHomeBinding extends ViewDataBinding {

    @NonNull
    public static FragmentWzHomeBinding inflateView(@NonNull LayoutInflater inflater) {
        // Shorthand for the overload below with the default binding component. It inflates with no
        // parent and does not attach.
        return inflateViewWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentWzHomeBinding inflateViewWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null root and false, the new view tree is returned detached, and the caller adds
        // it to a parent.
        return ViewDataBinding.<FragmentWzHomeBinding>inflateInternal(inflater, R.layout.fragment_wz_home, null, false, component);
    }

    @NonNull
    public static FragmentWzHomeBinding inflateView(@NonNull LayoutInflater inflater,  @Nullable ViewGroup root, boolean attachToRoot) {
        // Use this form when a parent is at hand, so the layout's root parameters resolve against
        // it; attachToRoot decides whether it is also added.
        return inflateViewWithComponent(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentWzHomeBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,  @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentWzHomeBinding>inflateInternal(inflater, R.layout.fragment_wz_home, root, attachToRoot, component);
    }

    /**
     * Wraps an already inflated view instead of inflating. The view must come from
     * R.layout.fragment_wz_home, because bind is keyed by that layout id.
     */
    public static FragmentWzHomeBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentWzHomeBinding bindViewWithComponent(@NonNull View view, @Nullable Object component) {
        // The cast holds only because the library maps R.layout.fragment_wz_home to a
        // FragmentWzHomeBinding subclass.
        return (FragmentWzHomeBinding)bind(component, view, R.layout.fragment_wz_home);
    }

    /**
     * The subclass finds and casts these views before calling. _localFieldCount is the number of
     * observable slots that subclass tracks.
     */
    protected FragmentWzHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , IndicatorView indicatorTop, IndicatorView indicatorBottom, LinearLayout linearLayout, RecyclerView recyclerView
        , ViewPager viewPager, View view, ViewPager vp) {
        super(_bindingComponent, _root, _localFieldCount);
        this.indicatorTop = indicatorTop;
        this.indicatorBottom = indicatorBottom;
        this.linearLayout = linearLayout;
        this.recyclerView = recyclerView;
        this.viewPager = viewPager;
        this.view = view;
        this.vp = vp;
    }
    @NonNull
    public final IndicatorView indicatorTop;
    @NonNull
    public final IndicatorView indicatorBottom;
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ViewPager viewPager;
    @NonNull
    public final View view;
    @NonNull
    public final ViewPager vp;

    /**
     * Protected so the subclass setters can assign it. The getter returns the last value set, or
     * null before any set.
     */
    @Bindable
    protected com.raltetix.modulehome.viewmodel.WZHomeViewModel mViewModel;
    /**
     * Holds the refresh listener for the subclass to bind. The getter returns it as set, null
     * until then.
     */
    @Bindable
    protected OnRefreshListener mRefreshListener;
    @Bindable
    protected WZHomeFragment.ActionHandler mFragment;

    /**
     * Abstract, so the concrete binding decides how a new view model reaches the views.
     */
    public abstract void setViewModel(@Nullable com.raltetix.modulehome.viewmodel.WZHomeViewModel viewModel);

    @Nullable
    public com.raltetix.modulehome.viewmodel.WZHomeViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setRefreshListener(@Nullable OnRefreshListener refreshListener);

    @Nullable
    public OnRefreshListener getRefreshListener() {
        return mRefreshListener;
    }

    public abstract void setFragment(@Nullable WZHomeFragment.ActionHandler fragment);

    @Nullable
    public WZHomeFragment.ActionHandler getFragment() {
        return mFragment;
    }
}
