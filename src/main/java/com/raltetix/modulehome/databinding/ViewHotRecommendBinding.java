/*
 * Declares the binding type for the view_hot_recommend layout. It exposes headerView and titleView
 * as public final fields set by the constructor, and holds a list of ArticleItem and a
 * StraightNewsListAdapter as bindable fields whose setters a subclass implements. The inflate
 * overloads without a component use DataBindingUtil's default one and forward to the deprecated
 * overloads, which inflate R.layout.view_hot_recommend through ViewDataBinding.inflateInternal.
 * bind wraps a view that is already inflated.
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

import com.raltetix.modulehome.R;
import com.raltetix.modulehome.adapter.StraightNewsListAdapter;
import com.raltetix.request.bean.ArticleItem;

import java.util.List;

public abstract class ViewHotRecommendBinding extends ViewDataBinding {
  @NonNull
  public final View headerView;

  @NonNull
  public final TextView titleView;

  @Bindable
  protected List<ArticleItem> mArticles;

  @Bindable
  protected StraightNewsListAdapter mAdapter;

  /**
   * Callers of this constructor supply the two views; they are stored as given and, being final,
   * are never reassigned.
   */
  protected ViewHotRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View headerView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerView = headerView;
    this.titleView = titleView;
  }

  public abstract void setArticles(@Nullable List<ArticleItem> articles);

  @Nullable
  public List<ArticleItem> getArticles() {
    return mArticles;
  }

  public abstract void setAdapter(@Nullable StraightNewsListAdapter adapter);

  @Nullable
  public StraightNewsListAdapter getAdapter() {
    return mAdapter;
  }

  @NonNull
  public static ViewHotRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewHotRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new view is added to root at once; with false it is only measured
    // against root's layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHotRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ViewHotRecommendBinding>inflateInternal(inflater, R.layout.view_hot_recommend, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ViewHotRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ViewHotRecommendBinding>inflateInternal(inflater, R.layout.view_hot_recommend, null, false, bindingComponent);
  }

  public static ViewHotRecommendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHotRecommendBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast assumes the view is the root of a view_hot_recommend layout.
    return (ViewHotRecommendBinding)bind(bindingComponent, view, R.layout.view_hot_recommend);
  }
}
