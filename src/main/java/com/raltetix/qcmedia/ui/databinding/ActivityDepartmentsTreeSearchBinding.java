/*
 * Holds typed references to the views of the departments tree search layout and the four variables
 * that layout binds: a view model, a click handler, and the refresh and load-more listeners of the
 * SmartRefreshLayout. Callers get an instance from one of the inflate or bind factories, which
 * resolve it through ViewDataBinding against R.layout.activity_departments_tree_search. The
 * getters return whatever was last passed to the abstract setters. The subclass implements those
 * setters so that each call stores the value and also schedules a rebind of the views.
 */
package com.raltetix.qcmedia.ui.databinding;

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

import com.raltetix.qcmedia.ui.R;
import com.raltetix.qcmedia.ui.activity.DepartmentsTreeSearchActivity;
import com.raltetix.qcmedia.ui.viewmodel.DepartmentsTreeViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
public abstract class ActivityDepartmentsTreeSearchBinding extends ViewDataBinding {
  @NonNull
  public final ImageView emptyDataIcon;

  @NonNull
  public final LinearLayout emptyDataLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final EditText searchInput;

  /**
   * Read by the subclass when binding runs; its keyword field drives the text of searchInput in
   * both directions.
   */
  @Bindable
  protected DepartmentsTreeViewModel viewModel;

  /**
   * Receives onBack and onClear from the cancel and clear button clicks. It is read at click time,
   * so it may be set after the click listeners are attached.
   */
  @Bindable
  protected DepartmentsTreeSearchActivity.DepartmentsTreeSearchClickHandler listener;

  @Bindable
  protected OnRefreshListener refreshListener;

  @Bindable
  protected OnLoadMoreListener loadMoreListener;

  /**
   * Called only by the subclass constructor, which passes the views it found in the inflated
   * hierarchy and the number of observable fields it watches.
   */
  protected ActivityDepartmentsTreeSearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView emptyDataIcon, LinearLayout emptyDataLayout,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout, TextView cancelButton,
      EditText searchInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyDataIcon = emptyDataIcon;
    this.emptyDataLayout = emptyDataLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.cancelButton = cancelButton;
    this.searchInput = searchInput;
  }

  /**
   * Inflates with the default binding component; passing attachToRoot as true adds the new
   * hierarchy to root.
   */
  @NonNull
  public static ActivityDepartmentsTreeSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add binding.getRoot() to a view
   * tree itself.
   */
  @NonNull
  public static ActivityDepartmentsTreeSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ActivityDepartmentsTreeSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityDepartmentsTreeSearchBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_departments_tree_search, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ActivityDepartmentsTreeSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityDepartmentsTreeSearchBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_departments_tree_search, null, false, component);
  }

  /**
   * Wraps a view that already holds this layout instead of inflating a new one.
   */
  public static ActivityDepartmentsTreeSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDepartmentsTreeSearchBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityDepartmentsTreeSearchBinding)bind(component, view, R.layout.activity_departments_tree_search);
  }

  @Nullable
  public DepartmentsTreeViewModel getViewModel() {
    return viewModel;
  }

  @Nullable
  public DepartmentsTreeSearchActivity.DepartmentsTreeSearchClickHandler getListener() {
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

  /**
   * The subclass sets the field, marks it dirty and requests a rebind, so the new value reaches
   * the views on a later binding pass rather than during this call.
   */
  public abstract void setViewModel(@Nullable DepartmentsTreeViewModel viewModel);

  public abstract void setListener(@Nullable DepartmentsTreeSearchActivity.DepartmentsTreeSearchClickHandler listener);

  public abstract void setRefreshListener(@Nullable OnRefreshListener refreshListener);

  public abstract void setLoadMoreListener(@Nullable OnLoadMoreListener loadMoreListener);
}
