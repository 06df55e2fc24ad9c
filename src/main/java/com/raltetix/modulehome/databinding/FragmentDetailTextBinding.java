/*
 * Holds typed references to the views of the fragment_detail_text layout and six bindable
 * variables: a view model, a navigator listener and four list adapters. The ten view fields are
 * final and set once by the constructor. The setters are abstract, so a subclass decides how an
 * assignment turns into view updates. Callers get an instance from one of the static inflate or
 * bind methods, which all use the same layout id, and then assign the variables through the
 * setters; the getters only return what was last stored.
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

import com.raltetix.core.widget.ConsecutiveScrollerX5WebView;
import com.raltetix.core.widget.WholeStarView;
import com.raltetix.modulehome.R;
import com.raltetix.modulehome.adapter.CommentsAdapter;
import com.raltetix.modulehome.adapter.StraightNewsListAdapter;
import com.raltetix.modulehome.fragment.DetailTextFragment;
import com.raltetix.modulehome.viewmodel.ArticleDetailViewModel;

public abstract class FragmentDetailTextBinding extends ViewDataBinding {
  /**
   * Each view reference is non-null and final, so one binding instance always points at the same
   * views for its whole life.
   */
  @NonNull
  public final View line1View;

  @NonNull
  public final TextView headerView;

  @NonNull
  public final TextView categoryView;

  @NonNull
  public final TextView sourceView;

  @NonNull
  public final TextView publishTimeView;

  @NonNull
  public final TextView readCountView;

  @NonNull
  public final TextView likeView;

  @NonNull
  public final TextView shareView;

  @NonNull
  public final ConsecutiveScrollerX5WebView webView;

  @NonNull
  public final WholeStarView starView;

  @Bindable
  protected ArticleDetailViewModel viewModel;

  @Bindable
  protected DetailTextFragment.ArticleNavigator listener;

  @Bindable
  protected CommentsAdapter commentsAdapter;

  @Bindable
  protected StraightNewsListAdapter hotRecommendAdapter;

  @Bindable
  protected StraightNewsListAdapter relateSubjectAdapter;

  @Bindable
  protected StraightNewsListAdapter relatedNewsAdapter;

  /**
   * _localFieldCount is the number of observable slots a subclass may register. The views are
   * stored in the order the subclass passes them.
   */
  protected FragmentDetailTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View line1View, TextView headerView, TextView categoryView, TextView sourceView,
      TextView publishTimeView, TextView readCountView, TextView likeView, TextView shareView,
      ConsecutiveScrollerX5WebView webView, WholeStarView starView) {
    // The base class must be set up before the view fields are assigned, as Java requires super to
    // run first.
    super(_bindingComponent, _root, _localFieldCount);
    this.line1View = line1View;
    this.headerView = headerView;
    this.categoryView = categoryView;
    this.sourceView = sourceView;
    this.publishTimeView = publishTimeView;
    this.readCountView = readCountView;
    this.likeView = likeView;
    this.shareView = shareView;
    this.webView = webView;
    this.starView = starView;
  }

  /**
   * Null is accepted by every setter, so a caller can clear a variable as well as set it.
   */
  public abstract void setViewModel(@Nullable ArticleDetailViewModel viewModel);

  public abstract void setListener(@Nullable DetailTextFragment.ArticleNavigator listener);

  public abstract void setCommentsAdapter(@Nullable CommentsAdapter commentsAdapter);

  public abstract void setHotRecommendAdapter(@Nullable StraightNewsListAdapter hotRecommendAdapter);

  public abstract void setRelateSubjectAdapter(
      @Nullable StraightNewsListAdapter relateSubjectAdapter);

  public abstract void setRelatedNewsAdapter(@Nullable StraightNewsListAdapter relatedNewsAdapter);

  /**
   * Getters return the stored field only; they never trigger a rebind.
   */
  @Nullable
  public DetailTextFragment.ArticleNavigator getListener() {
    return listener;
  }

  @Nullable
  public CommentsAdapter getCommentsAdapter() {
    return commentsAdapter;
  }

  @Nullable
  public StraightNewsListAdapter getHotRecommendAdapter() {
    return hotRecommendAdapter;
  }

  @Nullable
  public StraightNewsListAdapter getRelateSubjectAdapter() {
    return relateSubjectAdapter;
  }

  @Nullable
  public StraightNewsListAdapter getRelatedNewsAdapter() {
    return relatedNewsAdapter;
  }

  @Nullable
  public ArticleDetailViewModel getViewModel() {
    return viewModel;
  }

  /**
   * With no parent, the inflated root is not attached and gets no layout params from a container.
   */
  @NonNull
  public static FragmentDetailTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root supplies layout params, and attachToRoot decides whether the new root is also added to
   * it.
   */
  @NonNull
  public static FragmentDetailTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate path ends here or in the overload below, so all of them inflate
   * R.layout.fragment_detail_text.
   */
  @Deprecated
  @NonNull
  public static FragmentDetailTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument gives the result its concrete binding type without a cast.
    return ViewDataBinding.<FragmentDetailTextBinding>inflateInternal(inflater, R.layout.fragment_detail_text, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentDetailTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDetailTextBinding>inflateInternal(inflater, R.layout.fragment_detail_text, null, false, component);
  }

  /**
   * Used when the layout is already inflated; the view is expected to be the root of
   * fragment_detail_text.
   */
  public static FragmentDetailTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDetailTextBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the inherited bind returns the general ViewDataBinding type.
    return (FragmentDetailTextBinding)bind(component, view, R.layout.fragment_detail_text);
  }
}
