/*
 * Exposes three views of the fragment_relevant_news layout as final fields and offers static ways
 * to get the binding, either by inflating that layout or by binding a view that already holds it.
 * Each inflate and bind overload without a component argument fills in
 * DataBindingUtil.getDefaultComponent() and forwards to the overload that takes one. Those
 * overloads pass the layout id to the ViewDataBinding helpers. A concrete subclass locates the
 * views and hands them to the protected constructor.
 */
package com.raltetix.modulehome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.raltetix.modulehome.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentRelevantNewsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RecyclerView newsList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * The subclass passes in the views it found in the inflated tree. _localFieldCount is the number
   * of observed fields the base class tracks for this binding.
   */
  protected FragmentRelevantNewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, RecyclerView newsList, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.newsList = newsList;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static FragmentRelevantNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRelevantNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRelevantNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // parent supplies layout parameters for the inflated root. The root is added to parent only
    // when attachToParent is true.
    return ViewDataBinding.<FragmentRelevantNewsBinding>inflateInternal(inflater, R.layout.fragment_relevant_news, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static FragmentRelevantNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root gets no parent layout parameters and is left
    // unattached.
    return ViewDataBinding.<FragmentRelevantNewsBinding>inflateInternal(inflater, R.layout.fragment_relevant_news, null, false, component);
  }

  public static FragmentRelevantNewsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRelevantNewsBinding bind(@NonNull View view, @Nullable Object component) {
    // The fragment_relevant_news id selects which binding the base call builds, and the result is
    // cast to this type. The view should therefore be the root of that layout.
    return (FragmentRelevantNewsBinding)bind(component, view, R.layout.fragment_relevant_news);
  }
}
