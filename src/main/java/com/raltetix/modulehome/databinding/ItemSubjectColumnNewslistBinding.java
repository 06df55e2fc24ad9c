/*
 * Declares the binding type for the item_subject_column_newslist layout. It exposes the layout's
 * RecyclerView as a public field and keeps a CategoriesBean and an OnSubjectActionListener as
 * bindable fields whose setters a subclass implements. The inflate overloads without a component
 * use DataBindingUtil's default one and forward to the deprecated overloads, which inflate
 * R.layout.item_subject_column_newslist through ViewDataBinding.inflateInternal. bind wraps a view
 * that already holds that layout.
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
import androidx.recyclerview.widget.RecyclerView;

import com.raltetix.modulehome.R;
import com.raltetix.modulehome.adapter.SubjectNewsListAdapter.OnSubjectActionListener;
import com.raltetix.request.bean.CategoriesBean;

public abstract class ItemSubjectColumnNewslistBinding extends ViewDataBinding {
  /**
   * Callers reach the list directly through this field; the implementing subclass only sets its
   * visibility from the article count.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  protected CategoriesBean categories;

  @Bindable
  protected OnSubjectActionListener listener;

  /**
   * _localFieldCount is the number of observable fields the base class must track; the
   * implementing subclass passes 0.
   */
  protected ItemSubjectColumnNewslistBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setCategories(@Nullable CategoriesBean categories);

  @Nullable
  public CategoriesBean getCategories() {
    return categories;
  }

  public abstract void setListener(@Nullable OnSubjectActionListener listener);

  @Nullable
  public OnSubjectActionListener getListener() {
    return listener;
  }

  @NonNull
  public static ItemSubjectColumnNewslistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSubjectColumnNewslistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSubjectColumnNewslistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ItemSubjectColumnNewslistBinding>inflateInternal(inflater, R.layout.item_subject_column_newslist, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ItemSubjectColumnNewslistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with attachToRoot false inflates a detached view whose root layout params are
    // not resolved against any parent.
    return ViewDataBinding.<ItemSubjectColumnNewslistBinding>inflateInternal(inflater, R.layout.item_subject_column_newslist, null, false, bindingComponent);
  }

  public static ItemSubjectColumnNewslistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSubjectColumnNewslistBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast assumes the view is the root of an item_subject_column_newslist layout.
    return (ItemSubjectColumnNewslistBinding)bind(bindingComponent, view, R.layout.item_subject_column_newslist);
  }
}
