/*
 * Declares the binding type for the view_news_detail layout. Static inflate and bind factories
 * create an instance or attach one to a view. The type keeps three bindable values (listener,
 * count and article) and leaves their setters to the subclass. The getters return the stored
 * fields as they are, so each reflects only what a setter last stored, or null before any setter
 * runs.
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
import com.raltetix.modulehome.fragment.DetailTextFragment;
import com.raltetix.request.bean.ArticleDetail;

public abstract class ViewNewsDetailBinding extends ViewDataBinding {
  @NonNull
  public static ViewNewsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Overloads without a component fall back to DataBindingUtil.getDefaultComponent(), so each
    // public path ends in the deprecated overload that does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewNewsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (ViewNewsDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_news_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ViewNewsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewNewsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the layout is inflated detached, and the caller
    // must add the root view to a hierarchy itself.
    return (ViewNewsDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_news_detail, null, false, component);
  }

  public static ViewNewsDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewNewsDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view already inflated from view_news_detail; the cast assumes the view came
    // from that layout.
    return (ViewNewsDetailBinding)bind(component, view, R.layout.view_news_detail);
  }

  @Nullable
  public DetailTextFragment.ArticleNavigator getListener() {
    return mListener;
  }

  public abstract void setListener(
      @Nullable DetailTextFragment.ArticleNavigator listener);

  @Nullable
  public Integer getCount() {
    return mCount;
  }

  public abstract void setCount(@Nullable Integer count);

  @Nullable
  public ArticleDetail getArticle() {
    return mArticle;
  }

  public abstract void setArticle(@Nullable ArticleDetail article);

  /**
   * _localFieldCount is the number of observable fields the subclass tracks.
   */
  protected ViewNewsDetailBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @Bindable
  protected DetailTextFragment.ArticleNavigator mListener;

  @Bindable
  protected Integer mCount;

  @Bindable
  protected ArticleDetail mArticle;
}
