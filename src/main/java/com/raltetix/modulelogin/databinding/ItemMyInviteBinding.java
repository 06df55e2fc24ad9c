/*
 * Declares no view fields and a single bindable value, a MyInviteItem. The concrete binding
 * implements setItem, while getItem only returns mItem, which stays null until a value is stored.
 * Every inflate and bind overload ends in the ViewDataBinding helpers with
 * R.layout.item_my_invite.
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
import com.raltetix.request.bean.MyInviteItem;

/**
 * Base binding for item_my_invite, one invited friend of the invite screen's list: it holds the
 * item variable that InviteAdpater sets.
 */
public abstract class ItemMyInviteBinding extends ViewDataBinding {
  @Bindable
  protected MyInviteItem mItem;

  /**
   * Takes no views, so subclasses only pass through the binding component, the root and the local
   * field count.
   */
  protected ItemMyInviteBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable MyInviteItem Item);

  @Nullable
  public MyInviteItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemMyInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMyInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with an explicit component; when attachToRoot is false the row is returned unattached
   * and root only provides layout parameters.
   */
  @NonNull
  @Deprecated
  public static ItemMyInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMyInviteBinding>inflateInternal(inflater, R.layout.item_my_invite, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemMyInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMyInviteBinding>inflateInternal(inflater, R.layout.item_my_invite, null, false, component);
  }

  public static ItemMyInviteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the binding it finds, so the view must come from item_my_invite.
   */
  @Deprecated
  public static ItemMyInviteBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMyInviteBinding)bind(component, view, R.layout.item_my_invite);
  }
}
