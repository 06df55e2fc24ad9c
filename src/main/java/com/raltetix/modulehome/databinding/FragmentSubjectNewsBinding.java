/*
 * Declares the typed view fields, three bindable variables and the inflate and bind entry points
 * for fragment_subject_news. A subclass supplies the views through the constructor and implements
 * the setters, and the getters return whatever those setters stored. Every inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or bind with this layout id, using
 * DataBindingUtil's default component when none is given, and casts the result to this type.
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

import com.raltetix.modulehome.R;
import com.raltetix.modulehome.adapter.NewsListAdapter;
import com.raltetix.modulehome.fragment.NewsSubjectFragment;
import com.raltetix.modulehome.viewmodel.NewsSubjectViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentSubjectNewsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clNewsSubjectHeader;

  @NonNull
  public final ImageView ivNewsSubjectBack;

  @NonNull
  public final ImageView ivNewsSubjectCover;

  @NonNull
  public final ImageView ivNewsSubjectImage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ConstraintLayout titleView;

  @NonNull
  public final TextView tvNewsSubjectTitle;

  @NonNull
  public final View viewCover;

  /**
   * Null until the subclass setter stores a model. getViewModel returns this field directly.
   */
  @Bindable
  protected NewsSubjectViewModel mViewModel;

  @Bindable
  protected NewsSubjectFragment.SubjectActions mListener;

  @Bindable
  protected NewsListAdapter mAdapter;

  /**
   * View arguments arrive in the order the fields are declared and are stored unchanged.
   * _localFieldCount is passed on to ViewDataBinding as the number of observed fields.
   */
  protected FragmentSubjectNewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clNewsSubjectHeader, ImageView ivNewsSubjectBack,
      ImageView ivNewsSubjectCover, ImageView ivNewsSubjectImage, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout, ConstraintLayout titleView, TextView tvNewsSubjectTitle,
      View viewCover) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clNewsSubjectHeader = clNewsSubjectHeader;
    this.ivNewsSubjectBack = ivNewsSubjectBack;
    this.ivNewsSubjectCover = ivNewsSubjectCover;
    this.ivNewsSubjectImage = ivNewsSubjectImage;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleView = titleView;
    this.tvNewsSubjectTitle = tvNewsSubjectTitle;
    this.viewCover = viewCover;
  }

  public abstract void setViewModel(@Nullable NewsSubjectViewModel viewModel);

  @Nullable
  public NewsSubjectViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setListener(@Nullable NewsSubjectFragment.SubjectActions listener);

  @Nullable
  public NewsSubjectFragment.SubjectActions getListener() {
    return mListener;
  }

  /**
   * The getter returns the last adapter passed here. Whether setting it updates any view is up to
   * the implementation.
   */
  public abstract void setAdapter(@Nullable NewsListAdapter adapter);

  @Nullable
  public NewsListAdapter getAdapter() {
    return mAdapter;
  }

  @NonNull
  public static FragmentSubjectNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSubjectNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentSubjectNewsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_subject_news, null, false, component);
  }

  /**
   * With attachToParent false, the parent is only used for the root's layout params and the view
   * is not added.
   */
  @NonNull
  public static FragmentSubjectNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSubjectNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return (FragmentSubjectNewsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_subject_news, parent, attachToParent, component);
  }

  /**
   * The view must already have been inflated from fragment_subject_news. The default component is
   * used.
   */
  public static FragmentSubjectNewsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSubjectNewsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The component argument goes straight to ViewDataBinding.bind together with this layout id.
    return (FragmentSubjectNewsBinding)bind(component, view, R.layout.fragment_subject_news);
  }
}
