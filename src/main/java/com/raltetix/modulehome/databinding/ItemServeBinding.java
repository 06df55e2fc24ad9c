/*
 * Abstract binding for the item_serve layout, holding a RecyclerView adapter and a
 * ServeSettingBean as bindable fields, with static factories that inflate or bind that layout.
 * ItemServeBindingImpl supplies the setters, which also mark the value dirty and schedule a
 * rebind; the getters here only return the stored fields. Each factory overload without a
 * component passes DataBindingUtil's default component to a deprecated overload, which calls
 * inflateInternal or bind with R.layout.item_serve and casts the result.
 */
package com.raltetix.modulehome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.raltetix.request.bean.ServeSettingBean;

public abstract class ItemServeBinding extends ViewDataBinding {

    protected ItemServeBinding(Object _bindingComponent, View _root, int _localFieldCount
      ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @Bindable
    protected RecyclerView.Adapter mAdapter;

    @Bindable
    protected ServeSettingBean mServeSetting;
  public abstract void setAdapter(@Nullable RecyclerView.Adapter Adapter);

  @Nullable
  public RecyclerView.Adapter getAdapter() {
    return mAdapter;
  }

  public abstract void setServeSetting(@Nullable ServeSettingBean ServeSetting);

  @Nullable
  public ServeSettingBean getServeSetting() {
    return mServeSetting;
  }

    @NonNull
    public static ItemServeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemServeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemServeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null parent and attachToParent false, the inflated root comes back unattached to
        // any view group.
        return (ItemServeBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.raltetix.modulehome.R.layout.item_serve, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static ItemServeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent, @Nullable Object bindingComponent) {
        return (ItemServeBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.raltetix.modulehome.R.layout.item_serve, parent, attachToParent, bindingComponent);
    }
    public static ItemServeBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemServeBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast holds only for a view whose binding comes from the item_serve layout.
        return (ItemServeBinding)bind(bindingComponent, view, com.raltetix.modulehome.R.layout.item_serve);
    }
}
