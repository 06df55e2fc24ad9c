/*
 * Declares the binding type for view_news_detail_comments. Static factories inflate the layout or
 * attach to an existing view. The type exposes three views (the View named line, the comment
 * RecyclerView and the newest-comments TextView) and three bindable values: an adapter, a
 * navigator listener and a list of CommentItem. Setters are abstract, so the subclass decides how
 * a change reaches the views, and getters return the fields as stored.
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

import com.raltetix.modulehome.R;
import com.raltetix.modulehome.fragment.DetailTextFragment;
import com.raltetix.request.bean.CommentItem;

import java.util.List;

public abstract class ViewNewsDetailCommentsBinding extends ViewDataBinding {
  @NonNull
  public static ViewNewsDetailCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Without a component, the call falls back to DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewNewsDetailCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ViewNewsDetailCommentsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_news_detail_comments, root, attachToRoot, component);
  }

  @NonNull
  public static ViewNewsDetailCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewNewsDetailCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false leave the inflated root detached for the caller to
    // place.
    return (ViewNewsDetailCommentsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_news_detail_comments, null, false, component);
  }

  public static ViewNewsDetailCommentsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewNewsDetailCommentsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from view_news_detail_comments.
    return (ViewNewsDetailCommentsBinding)bind(component, view, R.layout.view_news_detail_comments);
  }

  @Nullable
  public RecyclerView.Adapter getAdapter() {
    return mAdapter;
  }

  public abstract void setAdapter(@Nullable RecyclerView.Adapter adapter);

  @Nullable
  public DetailTextFragment.ArticleNavigator getListener() {
    return mListener;
  }

  public abstract void setListener(
      @Nullable DetailTextFragment.ArticleNavigator listener);

  @Nullable
  public List<CommentItem> getComments() {
    return mComments;
  }

  public abstract void setComments(@Nullable List<CommentItem> comments);

  /**
   * The view fields are final and set once by the constructor from the subclass's bindings array,
   * so they stay fixed for the life of the binding.
   */
  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView commentList;

  @NonNull
  public final TextView newestComments;

  protected ViewNewsDetailCommentsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View line, RecyclerView commentList, TextView newestComments) {
    super(_bindingComponent, _root, _localFieldCount);
    this.line = line;
    this.commentList = commentList;
    this.newestComments = newestComments;
  }

  /**
   * This field uses the raw RecyclerView.Adapter type, so any adapter can be stored. The other
   * layouts here require a StraightNewsListAdapter.
   */
  @Bindable
  protected RecyclerView.Adapter mAdapter;

  @Bindable
  protected DetailTextFragment.ArticleNavigator mListener;

  @Bindable
  protected List<CommentItem> mComments;
}
