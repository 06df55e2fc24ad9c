/*
 * Declares the binding for R.layout.activity_quanzi_search. It holds seven views the screen uses
 * directly: a search input; clear, back and cancel buttons; an empty-state layout; and a
 * RecyclerView and SmartRefreshLayout. It also has three bindable variables: a
 * SearchActivity.SearchClearTextAction listener and SmartRefreshLayout's refresh and load-more
 * listeners. Subclasses implement the setters, and the getters return the protected fields as they
 * stand. The static inflate and bind methods create or attach the binding for that layout, using
 * the default DataBindingComponent unless one is passed.
 */
package com.raltetix.qcquan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.raltetix.qcquan.R;
import com.raltetix.qcquan.activity.SearchActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
public abstract class ActivityQuanziSearchBinding extends ViewDataBinding {
  @NonNull
  public final EditText searchInput;

  @NonNull
  public final ImageView clearButton;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView cancelButton;

  @Bindable
  protected SearchActivity.SearchClearTextAction listener;

  @Bindable
  protected OnRefreshListener refreshListener;

  @Bindable
  protected OnLoadMoreListener loadMoreListener;

  /**
   * The views come in already found by the subclass constructor and are stored in final fields, so
   * each field keeps the view found when the binding was built.
   */
  protected ActivityQuanziSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText searchInput, ImageView clearButton, ImageView backButton, LinearLayout emptyLayout,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout, TextView cancelButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchInput = searchInput;
    this.clearButton = clearButton;
    this.backButton = backButton;
    this.emptyLayout = emptyLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.cancelButton = cancelButton;
  }

  /**
   * Each abstract setter stores one bindable variable; the getters below read back the field with
   * no fallback, so they return null until a subclass has stored a value.
   */
  public abstract void setListener(@Nullable SearchActivity.SearchClearTextAction listener);

  public abstract void setRefreshListener(@Nullable OnRefreshListener refreshListener);

  public abstract void setLoadMoreListener(@Nullable OnLoadMoreListener loadMoreListener);

  @Nullable
  public SearchActivity.SearchClearTextAction getListener() {
    return listener;
  }

  @Nullable
  public OnRefreshListener getRefreshListener() {
    return refreshListener;
  }

  @Nullable
  public OnLoadMoreListener getLoadMoreListener() {
    return loadMoreListener;
  }

  @NonNull
  public static ActivityQuanziSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent; with attachToRoot false, root only supplies layout
    // parameters and the new view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityQuanziSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityQuanziSearchBinding>inflateInternal(inflater, R.layout.activity_quanzi_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityQuanziSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityQuanziSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and detached, so the caller must add the returned root view to a
    // hierarchy itself.
    return ViewDataBinding.<ActivityQuanziSearchBinding>inflateInternal(inflater, R.layout.activity_quanzi_search, null, false, component);
  }

  public static ActivityQuanziSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method is deprecated.
   * Use {@link #bind(View)}
   */
  @Deprecated
  public static ActivityQuanziSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding of a view already inflated from R.layout.activity_quanzi_search through
    // ViewDataBinding and narrows it to this type.
    return (ActivityQuanziSearchBinding) bind(component, view, R.layout.activity_quanzi_search);
  }
}
