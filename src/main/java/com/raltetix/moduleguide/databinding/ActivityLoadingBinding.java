/*
 * Provides the typed handle for the activity_loading layout. It exposes the IndicatorView and
 * ViewPager taken from the inflated tree, and it holds the adapter and LoadingViewModel variables
 * that the concrete subclass binds. Callers get an instance through inflate or bind, which pass
 * R.layout.activity_loading to ViewDataBinding so the registered mapper builds the matching
 * subclass. The setters are abstract because the subclass must also mark its dirty flags and
 * schedule a rebind when a value changes.
 */
package com.raltetix.moduleguide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.raltetix.core.view.IndicatorView;
import com.raltetix.moduleguide.R;
import com.raltetix.moduleguide.viewmodel.LoadingViewModel;

public abstract class ActivityLoadingBinding extends ViewDataBinding {
  /**
   * Non-null because the constructor receives it from the view lookup of the inflated layout, and
   * the field is final for the life of the binding.
   */
  @NonNull
  public final IndicatorView indicator;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Written by the subclass setter before it requests a rebind; getAdapter returns null until a
   * value has been set.
   */
  @Bindable
  protected PagerAdapter mAdapter;

  /**
   * Same lifecycle as mAdapter: null until setViewModel runs, then read again on every binding
   * pass.
   */
  @Bindable
  protected LoadingViewModel mViewModel;

  protected ActivityLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IndicatorView indicator, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indicator = indicator;
    this.viewPager = viewPager;
  }

  public abstract void setAdapter(@Nullable PagerAdapter adapter);

  @Nullable
  public PagerAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setViewModel(@Nullable LoadingViewModel viewModel);

  @Nullable
  public LoadingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and defers to the four-argument overload, which
    // does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Leads to inflation with no parent and no attach, so the returned root is not inside any
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoadingBinding>inflateInternal(inflater, R.layout.activity_loading, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLoadingBinding>inflateInternal(inflater, R.layout.activity_loading, null, false, component);
  }

  public static ActivityLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoadingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from activity_loading, because bind resolves
    // the binding class from that layout id.
    return (ActivityLoadingBinding)bind(component, view, R.layout.activity_loading);
  }
}
