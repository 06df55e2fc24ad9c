/*
 * Abstract binding for the item_serve_item layout, holding a ServeItemAdapter.ProtocolClickHandler
 * and a ServeSettingItem as bindable fields, with static factories that inflate or bind that
 * layout. ItemServeItemBindingImpl implements the setters and wires clicks on the row to the
 * handler. The factory overloads without a component pass DataBindingUtil's default component to
 * deprecated overloads, which call inflateInternal or bind with R.layout.item_serve_item and cast
 * the result.
 */
package com.raltetix.modulehome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.raltetix.modulehome.adapter.ServeItemAdapter;
import com.raltetix.request.bean.ServeSettingItem;

public abstract class ItemServeItemBinding extends ViewDataBinding {

    protected ItemServeItemBinding(Object _bindingComponent, View _root, int _localFieldCount
      ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @Bindable
    protected ServeItemAdapter.ProtocolClickHandler mAdapter;

    @Bindable
    protected ServeSettingItem mServeItem;
  public abstract void setAdapter(@Nullable ServeItemAdapter.ProtocolClickHandler Adapter);

  @Nullable
  public ServeItemAdapter.ProtocolClickHandler getAdapter() {
    return mAdapter;
  }

  public abstract void setServeItem(@Nullable ServeSettingItem ServeItem);

  @Nullable
  public ServeSettingItem getServeItem() {
    return mServeItem;
  }

    @NonNull
    public static ItemServeItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemServeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemServeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null parent and attachToParent false, the inflated root is returned unattached.
        return (ItemServeItemBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.raltetix.modulehome.R.layout.item_serve_item, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static ItemServeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent, @Nullable Object bindingComponent) {
        return (ItemServeItemBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.raltetix.modulehome.R.layout.item_serve_item, parent, attachToParent, bindingComponent);
    }
    public static ItemServeItemBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemServeItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast holds only for a view whose binding comes from the item_serve_item layout.
        return (ItemServeItemBinding)bind(bindingComponent, view, com.raltetix.modulehome.R.layout.item_serve_item);
    }
}
