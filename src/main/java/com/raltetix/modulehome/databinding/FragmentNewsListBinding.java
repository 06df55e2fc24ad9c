/*
 * Declares the views and bindable variables of the fragment_news_list layout, and the static ways
 * to get an instance. Every inflate and bind overload supplies DataBindingUtil's default component
 * or passes the given one on. All of them end in ViewDataBinding.inflateInternal or bind with this
 * layout id, which builds the concrete subclass. The subclass implements the abstract setters for
 * the view model and the list adapter.
 */
package com.raltetix.modulehome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.raltetix.modulehome.R;
import com.raltetix.modulehome.adapter.NewsListAdapter;
import com.raltetix.modulehome.viewmodel.NewsListViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentNewsListBinding extends ViewDataBinding {
  /**
   * The view fields are final and set once in the constructor from the views the subclass maps out
   * of the layout.
   */
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * The bindable fields are protected so the subclass setters can write them and its binding code
   * can read them.
   */
  @Bindable
  protected NewsListViewModel viewModel;

  @Bindable
  protected NewsListAdapter adapter;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass will register.
   */
  protected FragmentNewsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, LinearLayout emptyLayout, LinearLayout contentLayout,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.emptyLayout = emptyLayout;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static FragmentNewsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentNewsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root is used only to size the layout's root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNewsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates R.layout.fragment_news_list and returns its binding with the
    // requested type.
    return ViewDataBinding.<FragmentNewsListBinding>inflateInternal(inflater, R.layout.fragment_news_list, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static FragmentNewsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentNewsListBinding>inflateInternal(inflater, R.layout.fragment_news_list, null, false, bindingComponent);
  }

  public static FragmentNewsListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewsListBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast holds only if the view was inflated from R.layout.fragment_news_list.
    return (FragmentNewsListBinding)bind(bindingComponent, view, R.layout.fragment_news_list);
  }

  @Nullable
  public NewsListAdapter getAdapter() {
    return adapter;
  }

  public abstract void setAdapter(@Nullable NewsListAdapter adapter);

  @Nullable
  public NewsListViewModel getViewModel() {
    return viewModel;
  }

  public abstract void setViewModel(@Nullable NewsListViewModel viewModel);
}
