/*
 * Abstract binding for the view_related_news layout: it holds typed references to the line and
 * title views and the two bindable variables, adapter and articles. Setters are abstract so the
 * concrete class can record what changed and schedule a rebind, while getters only return the
 * stored fields. Every static inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * bind with R.layout.view_related_news, and the overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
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

public abstract class ViewRelatedNewsBinding extends ViewDataBinding {
  @NonNull
  public final View relatedNewsLine;

  @NonNull
  public final TextView relatedNewsTitle;

  /**
   * Read by the concrete class when bindings run; change it through setAdapter so the change is
   * tracked and rebound.
   */
  @Bindable
  protected StraightNewsListAdapter adapter;

  /**
   * May be null; it is handed along with the adapter each time bindings run.
   */
  @Bindable
  protected List<ArticleItem> articles;

  protected ViewRelatedNewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View relatedNewsLine, TextView relatedNewsTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.relatedNewsLine = relatedNewsLine;
    this.relatedNewsTitle = relatedNewsTitle;
  }

  /**
   * Implementations store the list, mark it dirty and request a rebind.
   */
  public abstract void setArticles(@Nullable List<ArticleItem> articles);

  @Nullable
  public List<ArticleItem> getArticles() {
    return articles;
  }

  public abstract void setAdapter(@Nullable StraightNewsListAdapter adapter);

  @Nullable
  public StraightNewsListAdapter getAdapter() {
    return adapter;
  }

  @NonNull
  public static ViewRelatedNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewRelatedNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewRelatedNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ViewRelatedNewsBinding>inflateInternal(inflater, R.layout.view_related_news, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewRelatedNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and attachToRoot false, so the view comes back detached from any parent.
    return ViewDataBinding.<ViewRelatedNewsBinding>inflateInternal(inflater, R.layout.view_related_news, null, false, component);
  }

  public static ViewRelatedNewsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewRelatedNewsBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of ViewDataBinding.bind for this layout id to this type.
    return (ViewRelatedNewsBinding)bind(component, view, R.layout.view_related_news);
  }
}
