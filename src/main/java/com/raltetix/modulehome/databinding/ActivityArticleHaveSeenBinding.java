/*
 * Declares the typed binding for the activity_article_have_seen layout. It exposes the root
 * container, the article RecyclerView, a SmartRefreshLayout, an empty-state text and a title text.
 * Three bindable variables link the layout to an action handler and to the refresh and load-more
 * listeners. Subclasses implement the setters so that each assignment marks itself changed and
 * triggers a rebind. The static inflate and bind overloads create an instance from a
 * LayoutInflater or wrap an existing view, using DataBindingUtil's default component when none is
 * given.
 */
package com.raltetix.modulehome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.raltetix.modulehome.R;
import com.raltetix.modulehome.activity.ArticleHaveSeenActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public abstract class ActivityArticleHaveSeenBinding extends ViewDataBinding {
   @NonNull
   public final LinearLayout rootLayout;
   @NonNull
   public final RecyclerView articleList;
   @NonNull
   public final SmartRefreshLayout refreshLayout;
   @NonNull
   public final TextView emptyText;
   @NonNull
   public final TextView titleText;
   /**
    * These stay null until set. The getters return whatever the matching setter last stored.
    */
   @Bindable
   protected ArticleHaveSeenActivity.ActionHandler clickHandler;
   @Bindable
   protected OnRefreshListener refreshListener;
   @Bindable
   protected OnLoadMoreListener loadMoreListener;

   /**
    * Views come in from the subclass in a fixed order: root, list, refresh layout, empty text,
    * title. They are kept as final fields.
    */
   protected ActivityArticleHaveSeenBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout rootLayout, RecyclerView articleList, SmartRefreshLayout refreshLayout,
          TextView emptyText, TextView titleText) {
      super(_bindingComponent, _root, _localFieldCount);
      this.rootLayout = rootLayout;
      this.articleList = articleList;
      this.refreshLayout = refreshLayout;
      this.emptyText = emptyText;
      this.titleText = titleText;
   }

   @Nullable
   public ArticleHaveSeenActivity.ActionHandler getClickHandler() {
      return this.clickHandler;
   }

   /**
    * An implementation should store the handler and request a rebind, so the layout's click
    * expressions use it.
    */
   public abstract void setClickHandler(@Nullable ArticleHaveSeenActivity.ActionHandler clickHandler);

   @Nullable
   public OnRefreshListener getRefreshListener() {
      return this.refreshListener;
   }

   /**
    * Supplying this listener through the binding lets the layout attach it to the refresh layout.
    * The refreshLayout field could also be configured directly.
    */
   public abstract void setRefreshListener(@Nullable OnRefreshListener refreshListener);

   @Nullable
   public OnLoadMoreListener getLoadMoreListener() {
      return this.loadMoreListener;
   }

   /**
    * Passing null is allowed by the annotation and clears the stored listener.
    */
   public abstract void setLoadMoreListener(@Nullable OnLoadMoreListener loadMoreListener);

   /**
    * attachToRoot decides whether the inflated view is added to root. Either way, root supplies
    * layout parameters when it is not null.
    */
   @NonNull
   public static ActivityArticleHaveSeenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   @NonNull
   public static ActivityArticleHaveSeenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      return ViewDataBinding.<ActivityArticleHaveSeenBinding>inflateInternal(inflater, R.layout.activity_article_have_seen, root, attachToRoot, component);
   }

   /**
    * Inflates with no parent view, so the caller attaches the returned root.
    */
   @NonNull
   public static ActivityArticleHaveSeenBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   @NonNull
   public static ActivityArticleHaveSeenBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
      return ViewDataBinding.<ActivityArticleHaveSeenBinding>inflateInternal(inflater, R.layout.activity_article_have_seen, null, false, component);
   }

   /**
    * Works only on a view inflated from activity_article_have_seen, because the lookup is keyed by
    * that layout id.
    */
   public static ActivityArticleHaveSeenBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static ActivityArticleHaveSeenBinding bind(@NonNull View view, @Nullable Object component) {
      return (ActivityArticleHaveSeenBinding)bind(component, view, R.layout.activity_article_have_seen);
   }
}
