/*
 * Base binding type for the item_integral_get_detail row. It holds one @Bindable IntegralList and
 * no view fields. A concrete subclass supplies setItem, and getItem returns the stored value. The
 * static inflate and bind methods resolve the binding for this layout through the data binding
 * library, and the plain ones pass DataBindingUtil's default component.
 */
package com.raltetix.modulelogin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltetix.modulelogin.R;
import com.raltetix.request.bean.IntegralList;

public abstract class ItemIntegralGetDetailBinding extends ViewDataBinding {
  /**
   * Null until a subclass's setItem stores a value.
   */
  @Bindable
  protected IntegralList mItem;

  /**
   * No views are passed up, so callers reach the layout only through getRoot.
   */
  protected ItemIntegralGetDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable IntegralList Item);

  @Nullable
  public IntegralList getItem() {
    return mItem;
  }

  @NonNull
  public static ItemIntegralGetDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemIntegralGetDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemIntegralGetDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemIntegralGetDetailBinding>inflateInternal(inflater, R.layout.item_integral_get_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemIntegralGetDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the row is not added to any view
    // group.
    return ViewDataBinding.<ItemIntegralGetDetailBinding>inflateInternal(inflater, R.layout.item_integral_get_detail, null, false, component);
  }

  public static ItemIntegralGetDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemIntegralGetDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of an item_integral_get_detail layout, since the result
    // is cast to this type.
    return (ItemIntegralGetDetailBinding)bind(component, view, R.layout.item_integral_get_detail);
  }
}
