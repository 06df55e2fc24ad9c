/*
 * Declares the typed binding for the item_elegant_column layout: two bindable fields, selected and
 * elegantColumn, whose setters a subclass must supply, plus static inflate and bind entry points.
 * Every overload ends in inflateInternal or bind with the same layout id, and the ones without a
 * component argument fill in DataBindingUtil.getDefaultComponent().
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
import com.raltetix.request.bean.ElegantColumnBean;

public abstract class ItemElegantColumnBinding extends ViewDataBinding {
  /**
   * Read by getSelected; only the subclass's setSelected writes it, and it may hold null.
   */
  @Bindable
  protected Boolean mSelected;

  @Bindable
  protected ElegantColumnBean mElegantColumn;

  protected ItemElegantColumnBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setSelected(@Nullable Boolean selected);

  @Nullable
  public Boolean getSelected() {
    return mSelected;
  }

  public abstract void setElegantColumn(@Nullable ElegantColumnBean elegantColumn);

  @Nullable
  public ElegantColumnBean getElegantColumn() {
    return mElegantColumn;
  }

  @NonNull
  public static ItemElegantColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemElegantColumnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemElegantColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Inflates the layout and returns its binding. With attachToRoot false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ItemElegantColumnBinding>inflateInternal(inflater, R.layout.item_elegant_column, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ItemElegantColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Same as the overload above, with no parent and no attachment.
    return ViewDataBinding.<ItemElegantColumnBinding>inflateInternal(inflater, R.layout.item_elegant_column, null, false, bindingComponent);
  }

  public static ItemElegantColumnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemElegantColumnBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Binds an already inflated view of this layout and casts the result to this type.
    return (ItemElegantColumnBinding)bind(bindingComponent, view, R.layout.item_elegant_column);
  }
}
