/*
 * Declares the typed binding for the fragment_double_column layout: a root, two column containers
 * with their title views, a divider and a ViewPagerNoScroll. Four bindable variables sit in
 * protected fields: a ColumnFragmentViewModel, a DoubleColumnFragment.ColumnClickHandler, a
 * FragmentStatePagerAdapter and a ViewPager.OnPageChangeListener. Their setters are abstract, and
 * each getter returns its field as is, null until set. The static inflate and bind factories
 * create instances from R.layout.fragment_double_column, the shorter overloads using the default
 * binding component.
 */
package com.raltetix.modulehome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.raltetix.core.widget.ViewPagerNoScroll;
import com.raltetix.modulehome.R;
import com.raltetix.modulehome.fragment.DoubleColumnFragment;
import com.raltetix.modulehome.viewmodel.ColumnFragmentViewModel;

public abstract class FragmentDoubleColumnBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout leftColumn;

  @NonNull
  public final TextView leftTitleView;

  @NonNull
  public final ConstraintLayout rightColumn;

  @NonNull
  public final TextView rightTitleView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ViewPagerNoScroll viewPager;

  @Bindable
  protected ColumnFragmentViewModel mViewModel;

  /**
   * Holds a handler type declared inside DoubleColumnFragment, so this binding depends on that
   * fragment class.
   */
  @Bindable
  protected DoubleColumnFragment.ColumnClickHandler mPageCallback;

  @Bindable
  protected FragmentStatePagerAdapter mPagerAdapter;

  /**
   * The setter for this variable is named setPagerListener while its getter is
   * getPageChangeListener; a search by one name will not find the other.
   */
  @Bindable
  protected ViewPager.OnPageChangeListener mPageChangeListener;

  /**
   * Arguments arrive as root, left column, right column, divider, left title, right title and view
   * pager, the order a subclass must follow. The two ConstraintLayout columns and the two TextView
   * titles share types, so swapping them still compiles.
   */
  protected FragmentDoubleColumnBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ConstraintLayout leftColumn, ConstraintLayout rightColumn,
      View divider, TextView leftTitleView, TextView rightTitleView, ViewPagerNoScroll viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.leftColumn = leftColumn;
    this.leftTitleView = leftTitleView;
    this.rightColumn = rightColumn;
    this.rightTitleView = rightTitleView;
    this.rootLayout = rootLayout;
    this.viewPager = viewPager;
  }

  public abstract void setViewModel(@Nullable ColumnFragmentViewModel viewModel);

  @Nullable
  public ColumnFragmentViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setPageCallback(@Nullable DoubleColumnFragment.ColumnClickHandler pageCallback);

  @Nullable
  public DoubleColumnFragment.ColumnClickHandler getPageCallback() {
    return mPageCallback;
  }

  public abstract void setPagerAdapter(@Nullable FragmentStatePagerAdapter pagerAdapter);

  @Nullable
  public FragmentStatePagerAdapter getPagerAdapter() {
    return mPagerAdapter;
  }

  public abstract void setPagerListener(@Nullable ViewPager.OnPageChangeListener pageChangeListener);

  @Nullable
  public ViewPager.OnPageChangeListener getPageChangeListener() {
    return mPageChangeListener;
  }

  @NonNull
  public static FragmentDoubleColumnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDoubleColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDoubleColumnBinding>inflateInternal(inflater, R.layout.fragment_double_column, null, false, component);
  }

  @NonNull
  public static FragmentDoubleColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDoubleColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDoubleColumnBinding>inflateInternal(inflater, R.layout.fragment_double_column, root, attachToRoot, component);
  }

  public static FragmentDoubleColumnBinding bind(@NonNull View view) {
    // The view passed in must have been inflated from fragment_double_column for the cast to this
    // type to hold.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDoubleColumnBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDoubleColumnBinding)bind(component, view, R.layout.fragment_double_column);
  }
}
