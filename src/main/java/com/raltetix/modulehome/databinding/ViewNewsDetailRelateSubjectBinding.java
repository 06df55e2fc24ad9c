/*
 * Declares the binding type for view_news_detail_relate_subject. Static factories inflate the
 * layout or attach to an existing view. The type exposes an icon ImageView, an article
 * RecyclerView and a title TextView, together with three bindable values: a navigator listener, a
 * RelateSubject and a StraightNewsListAdapter. The setters are abstract, so the subclass decides
 * how a change reaches the views, and the getters return the stored fields unchanged.
 */
package com.raltetix.modulehome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.raltetix.modulehome.R;
import com.raltetix.modulehome.adapter.StraightNewsListAdapter;
import com.raltetix.modulehome.fragment.DetailTextFragment;
import com.raltetix.request.bean.RelateSubject;

public abstract class ViewNewsDetailRelateSubjectBinding extends ViewDataBinding {
  @NonNull
  public static ViewNewsDetailRelateSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Without a component, the call falls back to DataBindingUtil.getDefaultComponent(), so both
    // public inflate paths share the same component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewNewsDetailRelateSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ViewNewsDetailRelateSubjectBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_news_detail_relate_subject, root, attachToRoot, component);
  }

  @NonNull
  public static ViewNewsDetailRelateSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewNewsDetailRelateSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false inflate the layout detached, and the caller must add
    // the returned root to a hierarchy.
    return (ViewNewsDetailRelateSubjectBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_news_detail_relate_subject, null, false, component);
  }

  public static ViewNewsDetailRelateSubjectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewNewsDetailRelateSubjectBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from view_news_detail_relate_subject; a view from
    // another layout does not yield this type.
    return (ViewNewsDetailRelateSubjectBinding)bind(component, view, R.layout.view_news_detail_relate_subject);
  }

  @Nullable
  public DetailTextFragment.ArticleNavigator getListener() {
    return mListener;
  }

  public abstract void setListener(
      @Nullable DetailTextFragment.ArticleNavigator listener);

  @Nullable
  public RelateSubject getSubject() {
    return mSubject;
  }

  public abstract void setSubject(@Nullable RelateSubject subject);

  @Nullable
  public StraightNewsListAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setAdapter(@Nullable StraightNewsListAdapter adapter);

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RecyclerView articleList;

  @NonNull
  public final TextView title;

  /**
   * The views arrive already resolved from the subclass's bindings array and are stored in final
   * fields, so they cannot be swapped after construction.
   */
  protected ViewNewsDetailRelateSubjectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView icon, RecyclerView articleList, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.articleList = articleList;
    this.title = title;
  }

  @Bindable
  protected DetailTextFragment.ArticleNavigator mListener;

  @Bindable
  protected RelateSubject mSubject;

  /**
   * The adapter is typed as StraightNewsListAdapter, so only that adapter can be stored, and it is
   * the one handed to the article list.
   */
  @Bindable
  protected StraightNewsListAdapter mAdapter;
}
