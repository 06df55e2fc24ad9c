/*
 * Declares the typed handle for the activity_comments layout. It exposes the title bar, the
 * content container and the SmartRefreshLayout, and holds two bindable variables, a
 * CommentsAdapter and a CommentsViewModel, with getters. The static inflate and bind overloads all
 * resolve through R.layout.activity_comments and cast the result to this type. The subclass
 * implements the abstract setters and decides which views to refresh.
 */
package com.raltetix.modulehome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltetix.modulehome.R;
import com.raltetix.modulehome.adapter.CommentsAdapter;
import com.raltetix.modulehome.viewmodel.CommentsViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityCommentsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTitleBar;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Passed together with the view model's comment list when the subclass binds the RecyclerView.
   */
  @Bindable
  protected CommentsAdapter mAdapter;

  @Bindable
  protected CommentsViewModel mViewModel;

  /**
   * The subclass supplies the three views in this parameter order and the number of LiveData slots
   * it observes.
   */
  protected ActivityCommentsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTitleBar, ConstraintLayout clContent, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTitleBar = clTitleBar;
    this.clContent = clContent;
    this.refreshLayout = refreshLayout;
  }

  /**
   * Implementations store the adapter and mark it dirty, which makes the list binding run again
   * with the current comments.
   */
  public abstract void setAdapter(@Nullable CommentsAdapter adapter);

  @Nullable
  public CommentsAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setViewModel(@Nullable CommentsViewModel viewModel);

  @Nullable
  public CommentsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters; the returned binding's root
    // is not added to it.
    return (ActivityCommentsBinding)ViewDataBinding.<ActivityCommentsBinding>inflateInternal(inflater, R.layout.activity_comments, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityCommentsBinding)ViewDataBinding.<ActivityCommentsBinding>inflateInternal(inflater, R.layout.activity_comments, null, false, component);
  }

  /**
   * The view must have been inflated from activity_comments for the cast to hold.
   */
  public static ActivityCommentsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCommentsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCommentsBinding)bind(component, view, R.layout.activity_comments);
  }
}
