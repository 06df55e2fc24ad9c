/*
 * Declares the binding type for the item_subject_column layout. It holds a CategoriesBean and a
 * Boolean selected flag as bindable fields and leaves their setters to a subclass that turns them
 * into view updates. The inflate overloads without a component fill in DataBindingUtil's default
 * one and forward to the deprecated overloads, which pass R.layout.item_subject_column to
 * ViewDataBinding.inflateInternal.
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

public abstract class ItemSubjectColumnBinding extends ViewDataBinding {
  @Bindable
  protected CategoriesBean categories;

  /**
   * The flag is a boxed Boolean, so it can be null; the implementing subclass unboxes null as
   * false.
   */
  @Bindable
  protected Boolean selected;

  protected ItemSubjectColumnBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setCategories(@Nullable CategoriesBean categories);

  @Nullable
  public CategoriesBean getCategories() {
    return categories;
  }

  public abstract void setSelected(@Nullable Boolean selected);

  @Nullable
  public Boolean getSelected() {
    return selected;
  }

  @NonNull
  public static ItemSubjectColumnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSubjectColumnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, the inflated view is returned without being added to root, although
    // root still supplies its layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSubjectColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ItemSubjectColumnBinding>inflateInternal(inflater, R.layout.item_subject_column, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ItemSubjectColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ItemSubjectColumnBinding>inflateInternal(inflater, R.layout.item_subject_column, null, false, bindingComponent);
  }

  public static ItemSubjectColumnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSubjectColumnBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast assumes the view is the root of an item_subject_column layout.
    return (ItemSubjectColumnBinding)bind(bindingComponent, view, R.layout.item_subject_column);
  }
}
