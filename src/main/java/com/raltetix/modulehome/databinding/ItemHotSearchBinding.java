/*
 * Declares the typed binding for the item_hot_search layout: a nullable rank and a HotSearchItem
 * as bindable state, the rankText view as a public field, and static inflate and bind helpers that
 * all resolve to the same layout id. The overloads without a component argument use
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
import com.raltetix.request.bean.HotSearchItem;

public abstract class ItemHotSearchBinding extends ViewDataBinding {
  /**
   * Boxed, so it may be null; the implementation unboxes null as 0.
   */
  @Bindable
  protected Integer mRank;

  @Bindable
  protected HotSearchItem mHotSearchItem;

  @NonNull
  public final TextView rankText;

  /**
   * rankText is handed in by the subclass from its mapped views and never reassigned.
   */
  protected ItemHotSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView rankText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rankText = rankText;
  }

  public abstract void setRank(@Nullable Integer rank);

  @Nullable
  public Integer getRank() {
    return mRank;
  }

  public abstract void setHotSearchItem(@Nullable HotSearchItem hotSearchItem);

  @Nullable
  public HotSearchItem getHotSearchItem() {
    return mHotSearchItem;
  }

  @NonNull
  public static ItemHotSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHotSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHotSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Inflates item_hot_search into root when attachToRoot is true; otherwise root is used only
    // for layout parameters.
    return ViewDataBinding.<ItemHotSearchBinding>inflateInternal(inflater, R.layout.item_hot_search, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ItemHotSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ItemHotSearchBinding>inflateInternal(inflater, R.layout.item_hot_search, null, false, bindingComponent);
  }

  public static ItemHotSearchBinding bind(@NonNull View view) {
    // Binds an already inflated view of this layout with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHotSearchBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (ItemHotSearchBinding)bind(bindingComponent, view, R.layout.item_hot_search);
  }
}
