/*
 * Generated binding for item_article_search. Its seven views are fixed at construction, and the
 * setters of its three bindable variables are left to the subclass. The getters return the last
 * value a subclass setter stored, and null before any set. The short inflate and bind overloads
 * delegate to the deprecated ones, passing the default binding component.
 */
package com.raltetix.modulehome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltetix.core.widget.RoundImageView;
import com.raltetix.modulehome.R;
import com.raltetix.request.bean.ArticleSearchItem;

/**
 * Binding contract for R.layout.item_article_search, in the order ItemArticleSearchBindingImpl
 * passes the views to it.
 */
public abstract class ItemArticleSearchBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout itemBottomLinearlayout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final TextView summaryView;

  @NonNull
  public final TextView dateView;

  @NonNull
  public final RoundImageView thumbnailImage;

  @NonNull
  public final TextView sourceView;

  /**
   * This is a boxed Boolean, so the highlight can be unset (null) as well as true or false.
   */
  @Bindable
  protected Boolean mHighlight;

  @Bindable
  protected String mKeyword;

  @Bindable
  protected ArticleSearchItem mItem;

  /**
   * Each view is assigned once here; since the fields are final, they cannot be swapped after the
   * binding exists.
   */
  protected ItemArticleSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout itemBottomLinearlayout, TextView titleView, ImageView coverImage,
      TextView summaryView, TextView dateView, RoundImageView thumbnailImage, TextView sourceView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemBottomLinearlayout = itemBottomLinearlayout;
    this.titleView = titleView;
    this.coverImage = coverImage;
    this.summaryView = summaryView;
    this.dateView = dateView;
    this.thumbnailImage = thumbnailImage;
    this.sourceView = sourceView;
  }

  /**
   * Abstract so the generated subclass can record the change and schedule a rebind as well as
   * storing the value.
   */
  public abstract void setHighlight(@Nullable Boolean highlight);

  @Nullable
  public Boolean getHighlight() {
    return mHighlight;
  }

  public abstract void setKeyword(@Nullable String keyword);

  @Nullable
  public String getKeyword() {
    return mKeyword;
  }

  public abstract void setItem(@Nullable ArticleSearchItem item);

  @Nullable
  public ArticleSearchItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemArticleSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default binding component is null unless one has been set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemArticleSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params and the item view comes back
    // unattached, as a RecyclerView adapter needs.
    return ViewDataBinding.<ItemArticleSearchBinding>inflateInternal(inflater, R.layout.item_article_search, root, attachToRoot, component);
  }

  public static ItemArticleSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemArticleSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast, so the view must be the root of an inflated item_article_search layout.
    return (ItemArticleSearchBinding)bind(component, view, R.layout.item_article_search);
  }
}
