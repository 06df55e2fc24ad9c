/*
 * Abstract binding for the department list layout. It holds the list, three text views and the
 * pager, plus a bindable view model and click handler that a concrete subclass stores through the
 * abstract setters. Every inflate and bind overload ends in the library's inflateInternal or bind
 * with the activity_wz_department_list layout, and overloads without a component pass the default
 * component from DataBindingUtil.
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

import com.raltetix.modulehome.R;
import com.raltetix.modulehome.activity.WZDepartmentListActivity;
import com.raltetix.modulehome.viewmodel.WZListViewModel;

public abstract class ActivityWzDepartmentListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final ViewPager pager;

  @Bindable
  protected WZListViewModel viewModel;

  @Bindable
  protected WZDepartmentListActivity.ListClickHandler listener;

  /**
   * The subclass maps the layout first and passes the views in; _localFieldCount sizes the
   * observer slots the base class keeps.
   */
  protected ActivityWzDepartmentListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView listView, TextView titleText, TextView subtitleText,
      TextView countText, ViewPager pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listView = listView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.countText = countText;
    this.pager = pager;
  }

  /**
   * Implementations are expected to store the model in viewModel and request a rebind;
   * getViewModel only returns that field.
   */
  public abstract void setViewModel(@Nullable WZListViewModel viewModel);

  public abstract void setListener(@Nullable WZDepartmentListActivity.ListClickHandler listener);

  @Nullable
  public WZListViewModel getViewModel() {
    return viewModel;
  }

  @Nullable
  public WZDepartmentListActivity.ListClickHandler getListener() {
    return listener;
  }

  @NonNull
  public static ActivityWzDepartmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent and attachToParent through, so the root can get the parent's layout params,
    // with or without being added to it.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWzDepartmentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWzDepartmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the returned root is detached and the caller must add it to a
    // parent.
    return ViewDataBinding.<ActivityWzDepartmentListBinding>inflateInternal(inflater, R.layout.activity_wz_department_list, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityWzDepartmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityWzDepartmentListBinding>inflateInternal(inflater, R.layout.activity_wz_department_list, parent, attachToParent, component);
  }

  public static ActivityWzDepartmentListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWzDepartmentListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from this layout.
    return (ActivityWzDepartmentListBinding)bind(component, view, R.layout.activity_wz_department_list);
  }
}
