/*
 * Declares the binding for fragment_second_column. It exposes four views as final fields and holds
 * five bindable variables: a view model, a page-change listener, a RecyclerView adapter, a news
 * adapter and a close callback. The getters here return the protected fields, and the subclass
 * implements the abstract setters. Each setter also marks its dirty bit and requests a rebind. The
 * static inflate and bind overloads without a component fill in the default component and forward
 * to the overloads that pass the layout id to ViewDataBinding.
 */
package com.raltetix.modulehome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.raltetix.common.widget.ColumnScrollView;
import com.raltetix.modulehome.R;
import com.raltetix.modulehome.adapter.NewsFragmentAdapter;
import com.raltetix.modulehome.fragment.SecondColumnFragment;
import com.raltetix.modulehome.viewmodel.ColumnFragmentViewModel;

public abstract class FragmentSecondColumnBinding extends ViewDataBinding {
  @NonNull
  public final ColumnScrollView scrollView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final View topView;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Written only through setViewModel. The subclass reads from it the title, two Boolean LiveData
   * used for visibility, and the column item list.
   */
  @Bindable
  protected ColumnFragmentViewModel viewModel;

  @Bindable
  protected ViewPager.OnPageChangeListener pagerListener;

  /**
   * Bound with the column items to the ColumnScrollView, separately from newsAdapter, which the
   * subclass binds to the ViewPager.
   */
  @Bindable
  protected RecyclerView.Adapter adapter;

  @Bindable
  protected NewsFragmentAdapter newsAdapter;

  /**
   * The subclass reads this when its image is clicked rather than during a rebind, so a new value
   * takes effect on the next click.
   */
  @Bindable
  protected SecondColumnFragment.ActivityCloser columnListener;

  /**
   * For this layout the subclass passes four as _localFieldCount, one slot per observed LiveData.
   */
  protected FragmentSecondColumnBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ColumnScrollView scrollView, TextView titleView, View topView,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scrollView = scrollView;
    this.titleView = titleView;
    this.topView = topView;
    this.viewPager = viewPager;
  }

  public abstract void setViewModel(@Nullable ColumnFragmentViewModel viewModel);

  @Nullable
  public ColumnFragmentViewModel getViewModel() {
    return viewModel;
  }

  public abstract void setPagerListener(@Nullable ViewPager.OnPageChangeListener pagerListener);

  @Nullable
  public ViewPager.OnPageChangeListener getPagerListener() {
    return pagerListener;
  }

  public abstract void setAdapter(@Nullable RecyclerView.Adapter adapter);

  @Nullable
  public RecyclerView.Adapter getAdapter() {
    return adapter;
  }

  @Nullable
  public NewsFragmentAdapter getNewsAdapter() {
    return newsAdapter;
  }

  public abstract void setNewsAdapter(@Nullable NewsFragmentAdapter newsAdapter);

  @Nullable
  public SecondColumnFragment.ActivityCloser getColumnListener() {
    return columnListener;
  }

  public abstract void setColumnListener(
      @Nullable SecondColumnFragment.ActivityCloser columnListener);

  @NonNull
  public static FragmentSecondColumnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSecondColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSecondColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // parent gives layout parameters to the inflated root, which is attached to it only when
    // attachToParent is true.
    return ViewDataBinding.<FragmentSecondColumnBinding>inflateInternal(inflater, R.layout.fragment_second_column, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static FragmentSecondColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned root is unattached and the caller must place it in a view tree.
    return ViewDataBinding.<FragmentSecondColumnBinding>inflateInternal(inflater, R.layout.fragment_second_column, null, false, component);
  }

  public static FragmentSecondColumnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSecondColumnBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding built by the base call, and the result is cast to this type,
    // so the view should be the root of fragment_second_column.
    return (FragmentSecondColumnBinding)bind(component, view, R.layout.fragment_second_column);
  }
}
