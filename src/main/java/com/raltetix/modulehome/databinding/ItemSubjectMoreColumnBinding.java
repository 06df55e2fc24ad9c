/*
 * Declares the binding type for the item_subject_more_column layout, holding a single bindable
 * CategoriesBean whose setter a subclass implements; no views are exposed as fields. The inflate
 * overloads without a component fill in DataBindingUtil's default one and forward to the
 * deprecated overloads, which inflate R.layout.item_subject_more_column via
 * ViewDataBinding.inflateInternal. bind wraps a view that already holds that layout.
 */
package com.raltetix.modulehome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltetix.modulehome.R;
import com.raltetix.request.bean.CategoriesBean;

public abstract class ItemSubjectMoreColumnBinding extends ViewDataBinding {
  @Bindable
  protected CategoriesBean categories;

  /**
   * _localFieldCount tells the base class how many observable fields it must watch.
   */
  protected ItemSubjectMoreColumnBinding(Object _bindingComponent, View _root, int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setCategories(@Nullable CategoriesBean categories);

  @Nullable
  public CategoriesBean getCategories() {
    return categories;
  }

  @NonNull
  public static ItemSubjectMoreColumnBinding inflate(@NonNull LayoutInflater inflater) {
    // This uses the overload without a parent, so the view is inflated detached and is not
    // attached to anything.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSubjectMoreColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSubjectMoreColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ItemSubjectMoreColumnBinding>inflateInternal(inflater, R.layout.item_subject_more_column, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ItemSubjectMoreColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ItemSubjectMoreColumnBinding>inflateInternal(inflater, R.layout.item_subject_more_column, null, false, bindingComponent);
  }

  public static ItemSubjectMoreColumnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSubjectMoreColumnBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The result is cast to this type, so the view must be the root of an item_subject_more_column
    // layout.
    return (ItemSubjectMoreColumnBinding)bind(bindingComponent, view, R.layout.item_subject_more_column);
  }
}
