/*
 * Declares the typed views, six bindable variables and the inflate and bind entry points for
 * fragment_subjects_news. A subclass passes the nine views to the constructor and implements the
 * abstract setters, and each getter returns the field its setter stores. Every inflate and bind
 * overload resolves to ViewDataBinding.inflateInternal or bind with this layout id, using
 * DataBindingUtil's default component when none is passed.
 */
package com.raltetix.modulehome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.raltetix.common.widget.ColumnScrollView;
import com.raltetix.modulehome.R;
import com.raltetix.modulehome.fragment.NewsSubjectsFragment;
import com.raltetix.modulehome.viewmodel.NewsSubjectViewModel;

public abstract class FragmentSubjectsNewsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clSubjectsNewsToolbar;

  @NonNull
  public final ImageView ivSubjectsNewsBack;

  @NonNull
  public final ImageView ivSubjectsNewsShare;

  @NonNull
  public final ImageView ivSubjectsNewsTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ColumnScrollView scrollsNews;

  @NonNull
  public final ConstraintLayout titleView;

  @NonNull
  public final TextView tvSubjectsNewsTitle;

  @NonNull
  public final View viewCover;

  /**
   * The same NewsSubjectViewModel type used by FragmentSubjectNewsBinding.
   */
  @Bindable
  protected NewsSubjectViewModel mViewModel;

  /**
   * Listener type from NewsSubjectsFragment. It is null until setListener stores one.
   */
  @Bindable
  protected NewsSubjectsFragment.ToolbarActions mListener;

  /**
   * Three adapter variables share the raw RecyclerView.Adapter type, so each accepts any adapter.
   * Which view receives which is decided by the implementation.
   */
  @Bindable
  protected RecyclerView.Adapter mNewsAdapter;

  @Bindable
  protected RecyclerView.Adapter mAdapter;

  /**
   * Stored through setOnScrollListener but read through getScrollListener. The field is the same
   * despite the differing names.
   */
  @Bindable
  protected RecyclerView.OnScrollListener mScrollListener;

  @Bindable
  protected RecyclerView.Adapter mSubjectAdapter;

  /**
   * View arguments arrive in declaration order and are kept unchanged. _localFieldCount is handed
   * to ViewDataBinding as is.
   */
  protected FragmentSubjectsNewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clSubjectsNewsToolbar, ImageView ivSubjectsNewsBack,
      ImageView ivSubjectsNewsShare, ImageView ivSubjectsNewsTitle, RecyclerView recyclerView,
      ColumnScrollView scrollsNews, ConstraintLayout titleView, TextView tvSubjectsNewsTitle,
      View viewCover) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clSubjectsNewsToolbar = clSubjectsNewsToolbar;
    this.ivSubjectsNewsBack = ivSubjectsNewsBack;
    this.ivSubjectsNewsShare = ivSubjectsNewsShare;
    this.ivSubjectsNewsTitle = ivSubjectsNewsTitle;
    this.recyclerView = recyclerView;
    this.scrollsNews = scrollsNews;
    this.titleView = titleView;
    this.tvSubjectsNewsTitle = tvSubjectsNewsTitle;
    this.viewCover = viewCover;
  }

  public abstract void setViewModel(@Nullable NewsSubjectViewModel viewModel);

  @Nullable
  public NewsSubjectViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setListener(@Nullable NewsSubjectsFragment.ToolbarActions listener);

  @Nullable
  public NewsSubjectsFragment.ToolbarActions getListener() {
    return mListener;
  }

  public abstract void setNewsAdapter(@Nullable RecyclerView.Adapter newsAdapter);

  @Nullable
  public RecyclerView.Adapter getNewsAdapter() {
    return mNewsAdapter;
  }

  public abstract void setAdapter(@Nullable RecyclerView.Adapter adapter);

  @Nullable
  public RecyclerView.Adapter getAdapter() {
    return mAdapter;
  }

  public abstract void setOnScrollListener(@Nullable RecyclerView.OnScrollListener scrollListener);

  @Nullable
  public RecyclerView.OnScrollListener getScrollListener() {
    return mScrollListener;
  }

  /**
   * Like the other setters, the subclass decides whether this value reaches a view.
   * getSubjectAdapter returns the stored field.
   */
  public abstract void setSubjectAdapter(@Nullable RecyclerView.Adapter subjectAdapter);

  @Nullable
  public RecyclerView.Adapter getSubjectAdapter() {
    return mSubjectAdapter;
  }

  @NonNull
  public static FragmentSubjectsNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSubjectsNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root gets no layout params from a container and is not attached.
    return (FragmentSubjectsNewsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_subjects_news, null, false, component);
  }

  @NonNull
  public static FragmentSubjectsNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the parent only supplies layout params and the view is not added.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSubjectsNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return (FragmentSubjectsNewsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_subjects_news, parent, attachToParent, component);
  }

  /**
   * The view must already have been inflated from fragment_subjects_news. The default component is
   * used.
   */
  public static FragmentSubjectsNewsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSubjectsNewsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The component argument goes straight to ViewDataBinding.bind with this layout id.
    return (FragmentSubjectsNewsBinding)bind(component, view, R.layout.fragment_subjects_news);
  }
}
