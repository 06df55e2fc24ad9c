/*
 * Declares the abstract data-binding type for the my-comment layout. It holds the non-null
 * SmartRefreshLayout passed by a subclass constructor and stores a bindable MyCommentViewModel and
 * MyCommentsAdapter, whose setters a subclass implements. Static inflate and bind factories all
 * resolve through R.layout.fragment_my_comment, and both getters return null until the matching
 * setter has run.
 */
package com.raltetix.modulelogin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltetix.modulelogin.R;
import com.raltetix.modulelogin.adapter.MyCommentsAdapter;
import com.raltetix.modulelogin.viewmodel.MyCommentViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentMyCommentBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @Bindable
  protected MyCommentViewModel viewModel;

  @Bindable
  protected MyCommentsAdapter adapter;

  /**
   * _localFieldCount reaches the superclass first; the single view reference is then stored
   * exactly as passed.
   */
  protected FragmentMyCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
  }

  @Nullable
  public MyCommentViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Abstract so that the concrete binding can store the view model, flag the change and schedule a
   * rebind; getViewModel only reads the field.
   */
  public abstract void setViewModel(@Nullable MyCommentViewModel viewModel);

  @Nullable
  public MyCommentsAdapter getAdapter() {
    return adapter;
  }

  /**
   * Like setViewModel, left to the concrete binding, so that a new adapter can be flagged and
   * applied on the next binding pass.
   */
  public abstract void setAdapter(@Nullable MyCommentsAdapter adapter);

  @NonNull
  public static FragmentMyCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default binding component, which inflates with a null root and no
    // attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMyCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot follow LayoutInflater rules: the layout is attached when attachToRoot
    // is true, and otherwise root only supplies layout parameters.
    return ViewDataBinding.<FragmentMyCommentBinding>inflateInternal(inflater, R.layout.fragment_my_comment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentMyCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root, the layout's top-level layout attributes are not applied until the view
    // gets a parent.
    return ViewDataBinding.<FragmentMyCommentBinding>inflateInternal(inflater, R.layout.fragment_my_comment, null, false, component);
  }

  public static FragmentMyCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyCommentBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout; the cast expects the runtime to return this
    // type for that layout id.
    return (FragmentMyCommentBinding)bind(component, view, R.layout.fragment_my_comment);
  }
}
