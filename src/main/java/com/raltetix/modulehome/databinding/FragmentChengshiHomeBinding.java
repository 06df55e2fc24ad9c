/*
 * Declares the views of the fragment_chengshi_home layout: the root, the scroll view, the content
 * area, two icons, a TopTitleBarWidget and a ViewPager. It also declares five bindable values: a
 * FloatingActions listener, a page-change listener, a RecyclerView adapter, a title-bar item
 * listener and a NewsHomeViewModel. Each value has a getter that returns the protected field and
 * an abstract setter that a subclass implements to store the value and update the views. Instances
 * come from the static inflate and bind methods, which go through ViewDataBinding with this
 * layout.
 */
package com.raltetix.modulehome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.raltetix.common.widget.ColumnScrollView;
import com.raltetix.modulehome.R;
import com.raltetix.modulehome.fragment.ChengshiHomeFragment;
import com.raltetix.modulehome.viewmodel.NewsHomeViewModel;
import com.raltetix.modulehome.widget.TopTitleBarWidget;

public abstract class FragmentChengshiHomeBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ColumnScrollView scrollView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView iconLeft;

  @NonNull
  public final TopTitleBarWidget titleBar;

  @NonNull
  public final ImageView iconRight;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Null until the subclass's setListener stores a FloatingActions instance.
   */
  @Bindable
  protected ChengshiHomeFragment.FloatingActions mListener;

  @Bindable
  protected ViewPager.OnPageChangeListener mPagerListener;

  /**
   * Declared as the raw RecyclerView.Adapter type, so an adapter of any view holder type can be
   * stored.
   */
  @Bindable
  protected RecyclerView.Adapter mAdapter;

  /**
   * Its setter is named setTitleBarItemClickListener while its getter is getTitleBarListener, so
   * callers must use these exact names.
   */
  @Bindable
  protected TopTitleBarWidget.ItemClickListener mTitleBarListener;

  /**
   * Returned by getViewModel exactly as last stored, with no copy made.
   */
  @Bindable
  protected NewsHomeViewModel mViewModel;

  /**
   * Stores the seven views in this parameter order. A subclass must pass them in the same order,
   * and none may be null.
   */
  protected FragmentChengshiHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rootLayout, ColumnScrollView scrollView, ConstraintLayout contentLayout,
      ImageView iconLeft, TopTitleBarWidget titleBar, ImageView iconRight, ViewPager viewPager) {
    // _localFieldCount sets how many observable local fields ViewDataBinding tracks for this
    // binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.scrollView = scrollView;
    this.contentLayout = contentLayout;
    this.iconLeft = iconLeft;
    this.titleBar = titleBar;
    this.iconRight = iconRight;
    this.viewPager = viewPager;
  }

  public abstract void setListener(@Nullable ChengshiHomeFragment.FloatingActions listener);

  @Nullable
  public ChengshiHomeFragment.FloatingActions getListener() {
    return mListener;
  }

  public abstract void setAdapter(@Nullable RecyclerView.Adapter adapter);

  @Nullable
  public RecyclerView.Adapter getAdapter() {
    return mAdapter;
  }

  public abstract void setPagerListener(@Nullable ViewPager.OnPageChangeListener pagerListener);

  @Nullable
  public ViewPager.OnPageChangeListener getPagerListener() {
    return mPagerListener;
  }

  /**
   * Abstract, so what happens when the title-bar listener changes is decided by the subclass.
   */
  public abstract void setTitleBarItemClickListener(@Nullable TopTitleBarWidget.ItemClickListener titleBarListener);

  @Nullable
  public TopTitleBarWidget.ItemClickListener getTitleBarListener() {
    return mTitleBarListener;
  }

  public abstract void setViewModel(@Nullable NewsHomeViewModel viewModel);

  @Nullable
  public NewsHomeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentChengshiHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default DataBindingComponent and leaves the root detached from any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChengshiHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentChengshiHomeBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.fragment_chengshi_home, null, false, component);
  }

  @NonNull
  public static FragmentChengshiHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, the root is added to parent. Otherwise parent only supplies layout
    // parameters.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChengshiHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return (FragmentChengshiHomeBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.fragment_chengshi_home, parent, attachToParent, component);
  }

  public static FragmentChengshiHomeBinding bind(@NonNull View view) {
    // Binds an already inflated fragment_chengshi_home view and uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChengshiHomeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_chengshi_home, so the result is this
    // binding type.
    return (FragmentChengshiHomeBinding)ViewDataBinding.bind(component, view, R.layout.fragment_chengshi_home);
  }
}
