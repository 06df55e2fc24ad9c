/*
 * Declares the views and bindable variables of the fragment_news_home layout, together with the
 * static ways to get an instance. Each inflate and bind overload either supplies DataBindingUtil's
 * default component or passes the given one on. All of them end in ViewDataBinding.inflateInternal
 * or bind with this layout id, which builds the concrete subclass. The getters return the
 * protected bindable fields. The abstract setters are left to the subclass, which stores the value
 * and schedules a rebind of the views that depend on it.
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
import com.raltetix.modulehome.adapter.NewsFragmentAdapter;
import com.raltetix.modulehome.fragment.NewsHomeFragment;
import com.raltetix.modulehome.viewmodel.NewsHomeViewModel;
import com.raltetix.modulehome.widget.TopTitleBarWidget;

public abstract class FragmentNewsHomeBinding extends ViewDataBinding {
  /**
   * The view fields are final and assigned once in the constructor from the views the subclass
   * maps out of the layout.
   */
  @NonNull
  public final View clParent;

  @NonNull
  public final RelativeLayout columnLayout;

  @NonNull
  public final ColumnScrollView columnScrollView;

  @NonNull
  public final ConstraintLayout floatingView;

  @NonNull
  public final ImageView imageLeft;

  @NonNull
  public final TopTitleBarWidget titleBar;

  @NonNull
  public final ImageView imageFloat;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The bindable fields are protected so the subclass setters can write them and executeBindings
   * or click handlers can read them.
   */
  @Bindable
  protected NewsHomeViewModel viewModel;

  @Bindable
  protected NewsHomeFragment.FloatingViewActions fragmentListener;

  @Bindable
  protected ViewPager.OnPageChangeListener pagerListener;

  @Bindable
  protected RecyclerView.Adapter adapter;

  @Bindable
  protected NewsFragmentAdapter newsAdapter;

  @Bindable
  protected TopTitleBarWidget.ItemClickListener titleBarListener;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass will register.
   * The views arrive in this exact parameter order.
   */
  protected FragmentNewsHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View clParent, RelativeLayout columnLayout, ColumnScrollView columnScrollView,
      ConstraintLayout floatingView, ImageView imageLeft, TopTitleBarWidget titleBar,
      ImageView imageFloat, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clParent = clParent;
    this.columnLayout = columnLayout;
    this.columnScrollView = columnScrollView;
    this.floatingView = floatingView;
    this.imageLeft = imageLeft;
    this.titleBar = titleBar;
    this.imageFloat = imageFloat;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentNewsHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentNewsHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root is used only to size the layout's root view and the view is
    // not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNewsHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates R.layout.fragment_news_home and returns its binding, with the cast
    // given by the type argument.
    return ViewDataBinding.<FragmentNewsHomeBinding>inflateInternal(inflater, R.layout.fragment_news_home, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static FragmentNewsHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentNewsHomeBinding>inflateInternal(inflater, R.layout.fragment_news_home, null, false, bindingComponent);
  }

  /**
   * Binds an already inflated view of this layout instead of inflating a new one.
   */
  public static FragmentNewsHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewsHomeBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast holds only if the view was inflated from R.layout.fragment_news_home.
    return (FragmentNewsHomeBinding)bind(bindingComponent, view, R.layout.fragment_news_home);
  }

  @Nullable
  public NewsFragmentAdapter getNewsAdapter() {
    return newsAdapter;
  }

  /**
   * The argument may be null.
   */
  public abstract void setNewsAdapter(@Nullable NewsFragmentAdapter newsAdapter);

  @Nullable
  public NewsHomeFragment.FloatingViewActions getFragmentListener() {
    return fragmentListener;
  }

  public abstract void setFragmentListener(
      @Nullable NewsHomeFragment.FloatingViewActions fragmentListener);

  @Nullable
  public RecyclerView.Adapter getAdapter() {
    return adapter;
  }

  public abstract void setAdapter(@Nullable RecyclerView.Adapter adapter);

  @Nullable
  public ViewPager.OnPageChangeListener getPagerListener() {
    return pagerListener;
  }

  public abstract void setPagerListener(@Nullable ViewPager.OnPageChangeListener pagerListener);

  @Nullable
  public TopTitleBarWidget.ItemClickListener getTitleBarListener() {
    return titleBarListener;
  }

  /**
   * The setter name differs from the getter getTitleBarListener, but both use the titleBarListener
   * field.
   */
  public abstract void setTitleBarItemClickListener(
      @Nullable TopTitleBarWidget.ItemClickListener titleBarListener);

  @Nullable
  public NewsHomeViewModel getViewModel() {
    return viewModel;
  }

  public abstract void setViewModel(@Nullable NewsHomeViewModel viewModel);
}
