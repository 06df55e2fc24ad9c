/*
 * Exposes the main screen's bottom navigation widget and non-scrolling ViewPager, plus four bound
 * variables: the main view model, a global view model, a fragment adapter and a navigation item
 * click listener. Callers get an instance from the inflate overloads, which inflate activity_main
 * through ViewDataBinding.inflateInternal, or from bind on an existing root view. The subclass
 * implements the four setters that fill the protected fields the getters read.
 */
package com.raltetix.modulehome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltetix.core.viewmodel.GlobalViewModel;
import com.raltetix.core.widget.ViewPagerNoScroll;
import com.raltetix.modulehome.R;
import com.raltetix.modulehome.adapter.FragmentAdapter;
import com.raltetix.modulehome.viewmodel.MainViewModel;
import com.raltetix.modulehome.widget.BottomNavigationWidget;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final BottomNavigationWidget bottomNavigation;

  @NonNull
  public final ViewPagerNoScroll viewPager;

  @Bindable
  protected MainViewModel viewModel;

  @Bindable
  protected GlobalViewModel globalViewModel;

  @Bindable
  protected FragmentAdapter adapter;

  /**
   * Written by setItemClickListener and returned by getClickHandler; the two method names refer to
   * this one field.
   */
  @Bindable
  protected BottomNavigationWidget.OnItemClickListener clickHandler;

  /**
   * Stores the two views found by the subclass; _localFieldCount is the number of observable slots
   * it tracks.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationWidget bottomNavigation, ViewPagerNoScroll viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNavigation = bottomNavigation;
    this.viewPager = viewPager;
  }

  public abstract void setViewModel(@Nullable MainViewModel viewModel);

  public abstract void setGlobalViewModel(@Nullable GlobalViewModel globalViewModel);

  public abstract void setAdapter(@Nullable FragmentAdapter adapter);

  public abstract void setItemClickListener(@Nullable BottomNavigationWidget.OnItemClickListener clickHandler);

  @Nullable
  public MainViewModel getViewModel() {
    return viewModel;
  }

  @Nullable
  public GlobalViewModel getGlobalViewModel() {
    return globalViewModel;
  }

  @Nullable
  public FragmentAdapter getAdapter() {
    return adapter;
  }

  @Nullable
  public BottomNavigationWidget.OnItemClickListener getClickHandler() {
    return clickHandler;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component and inflates without a parent view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here with the activity_main layout id; root and attachToRoot
    // follow LayoutInflater rules.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an activity_main layout; the binding returned for that layout id is
    // cast to this type.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
