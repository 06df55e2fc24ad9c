/*
 * Exposes the views of the departments tree screen as typed fields and holds the actions object
 * that its click handlers call. The static inflate and bind methods all end in ViewDataBinding,
 * which picks the concrete binding for the layout. The constructor sets the view fields once, and
 * actions is set later through setActions, which the concrete subclass implements.
 */
package com.raltetix.qcmedia.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltetix.qcmedia.ui.R;

/**
 * Binding for R.layout.activity_departments_tree
 */
public abstract class ActivityDepartmentsTreeBinding extends ViewDataBinding {
  /**
   * Final and set only by the constructor, so this view reference stays fixed for the life of the
   * binding, as do the five view fields below.
   */
  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView columnScrollView;

  @NonNull
  public final android.widget.ImageView ivMore;

  @NonNull
  public final android.widget.TextView tvSearch;

  @NonNull
  public final android.widget.FrameLayout popupWindowTree;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * Null until setActions is called; getActions returns whatever was last set, including null.
   */
  @Bindable
  protected com.raltetix.qcmedia.ui.activity.DepartmentsTreeActivity.ActivityActions actions;

  protected ActivityDepartmentsTreeBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivBack, androidx.recyclerview.widget.RecyclerView columnScrollView, android.widget.ImageView ivMore, android.widget.TextView tvSearch, android.widget.FrameLayout popupWindowTree, androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.columnScrollView = columnScrollView;
    this.ivMore = ivMore;
    this.tvSearch = tvSearch;
    this.popupWindowTree = popupWindowTree;
    this.recyclerView = recyclerView;
  }

  public abstract void setActions(@Nullable com.raltetix.qcmedia.ui.activity.DepartmentsTreeActivity.ActivityActions actions);

  @Nullable
  public com.raltetix.qcmedia.ui.activity.DepartmentsTreeActivity.ActivityActions getActions() {
    return actions;
  }

  @NonNull
  public static ActivityDepartmentsTreeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDepartmentsTreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDepartmentsTreeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDepartmentsTreeBinding>inflateInternal(inflater, R.layout.activity_departments_tree, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityDepartmentsTreeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityDepartmentsTreeBinding>inflateInternal(inflater, R.layout.activity_departments_tree, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static ActivityDepartmentsTreeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDepartmentsTreeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityDepartmentsTreeBinding)bind(component, view, R.layout.activity_departments_tree);
  }
}
