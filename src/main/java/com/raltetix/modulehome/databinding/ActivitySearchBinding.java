/*
 * Declares the search layout's typed view fields, its bindable variables and the static factories
 * that inflate or bind it. The thirteen views are final and set once by the constructor. The seven
 * variables are protected fields that only the subclass fills, through the abstract setters. The
 * getters here just return those fields. Every factory without a component argument uses
 * DataBindingUtil's default component.
 */
package com.raltetix.modulehome.databinding;

import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raltetix.modulehome.R;
import com.raltetix.modulehome.activity.SearchActivity;
import com.raltetix.modulehome.viewmodel.SearchViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.view.flowlayout.FlowLayout;

/**
 * Binding contract for R.layout.activity_search, in the order ActivitySearchBindingImpl passes
 * the views to it.
 */
public abstract class ActivitySearchBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clHotSearch;

  @NonNull
  public final ConstraintLayout clSearchHistory;

  @NonNull
  public final ConstraintLayout clSearchTitle;

  @NonNull
  public final FlowLayout flowLayout;

  @NonNull
  public final ImageView ivHotSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RecyclerView rootRecycler;

  @NonNull
  public final RecyclerView rvSearchHistory;

  @NonNull
  public final SmartRefreshLayout srlLayout;

  @NonNull
  public final TextView tvSearchHistory;

  @NonNull
  public final TextView tvSearchHot;

  @NonNull
  public final EditText etSearch;

  @Bindable
  protected SearchViewModel mViewModel;

  @Bindable
  protected RecyclerView.Adapter mHotAdapter;

  @Bindable
  protected RecyclerView.ItemDecoration mItemDecoration;

  @Bindable
  protected TextWatcher mTextWatcher;

  @Bindable
  protected LinearLayoutManager mLayoutManager;

  @Bindable
  protected RecyclerView.Adapter mHistoryAdapter;

  @Bindable
  protected SearchActivity.SearchClickProxy mPresenter;

  /**
   * Views arrive in a fixed order that must match the subclass's call. Swapping two views of the
   * same type would still compile but bind the wrong view.
   */
  protected ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clHotSearch, ConstraintLayout clSearchHistory, ConstraintLayout clSearchTitle,
      FlowLayout flowLayout, ImageView ivHotSearch, ImageView ivBack, ImageView ivSearch,
      RecyclerView rootRecycler, RecyclerView rvSearchHistory, SmartRefreshLayout srlLayout,
      TextView tvSearchHistory, TextView tvSearchHot, EditText etSearch) {
    // _localFieldCount is passed on as the number of observable local fields the base class
    // tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.clHotSearch = clHotSearch;
    this.clSearchHistory = clSearchHistory;
    this.clSearchTitle = clSearchTitle;
    this.flowLayout = flowLayout;
    this.ivHotSearch = ivHotSearch;
    this.ivBack = ivBack;
    this.ivSearch = ivSearch;
    this.rootRecycler = rootRecycler;
    this.rvSearchHistory = rvSearchHistory;
    this.srlLayout = srlLayout;
    this.tvSearchHistory = tvSearchHistory;
    this.tvSearchHot = tvSearchHot;
    this.etSearch = etSearch;
  }

  /**
   * The setters are abstract, so only the subclass decides what storing a new value triggers.
   */
  public abstract void setViewModel(@Nullable SearchViewModel viewModel);

  @Nullable
  public SearchViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setHotAdapter(@Nullable RecyclerView.Adapter hotAdapter);

  @Nullable
  public RecyclerView.Adapter getHotAdapter() {
    return mHotAdapter;
  }

  public abstract void setItemDecoration(@Nullable RecyclerView.ItemDecoration itemDecoration);

  @Nullable
  public RecyclerView.ItemDecoration getItemDecoration() {
    return mItemDecoration;
  }

  public abstract void setTextWatcher(@Nullable TextWatcher textWatcher);

  @Nullable
  public TextWatcher getTextWatcher() {
    return mTextWatcher;
  }

  public abstract void setLayoutManager(@Nullable LinearLayoutManager layoutManager);

  @Nullable
  public LinearLayoutManager getLayoutManager() {
    return mLayoutManager;
  }

  public abstract void setHistoryAdapter(@Nullable RecyclerView.Adapter historyAdapter);

  @Nullable
  public RecyclerView.Adapter getHistoryAdapter() {
    return mHistoryAdapter;
  }

  public abstract void setPresenter(@Nullable SearchActivity.SearchClickProxy presenter);

  @Nullable
  public SearchActivity.SearchClickProxy getPresenter() {
    return mPresenter;
  }

  /**
   * Uses the default component. root and attachToRoot keep LayoutInflater's meaning: the parent
   * for layout params, and whether the view is added to it.
   */
  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that takes an explicit component and inflates R.layout.activity_search
   * directly.
   */
  @NonNull
  @Deprecated
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, for callers that add the root view themselves.
   */
  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, null, false, component);
  }

  /**
   * Binds a view that is already inflated, using the default component, and inflates nothing.
   */
  public static ActivitySearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to ActivitySearchBinding, relying on the view having come from
    // R.layout.activity_search.
    return (ActivitySearchBinding)bind(component, view, R.layout.activity_search);
  }
}
