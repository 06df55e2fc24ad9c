/*
 * Abstract binding for the item_snippets_image layout, holding a single bindable image URL string
 * and offering static factories that inflate or bind that layout. ItemSnippetsImageBindingImpl
 * implements setImageUrl, which stores the URL and schedules a rebind. The factory overloads
 * without a component pass DataBindingUtil's default component to deprecated overloads, which call
 * inflateInternal or bind with R.layout.item_snippets_image and cast the result.
 */
package com.raltetix.modulehome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemSnippetsImageBinding extends ViewDataBinding {

    protected ItemSnippetsImageBinding(Object _bindingComponent, View _root, int _localFieldCount
      ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @Bindable
    protected String mImageUrl;
  /**
   * The layout's item variable maps to this setter in ItemSnippetsImageBindingImpl.
   */
  public abstract void setImageUrl(@Nullable String ImageUrl);

    @Nullable
    public String getImageUrl() {
        return mImageUrl;
    }

    @NonNull
    public static ItemSnippetsImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSnippetsImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemSnippetsImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ItemSnippetsImageBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.raltetix.modulehome.R.layout.item_snippets_image, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static ItemSnippetsImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent, @Nullable Object bindingComponent) {
        // When attachToParent is true, inflateInternal adds the root to parent; the return value
        // is still the binding, not the parent.
        return (ItemSnippetsImageBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.raltetix.modulehome.R.layout.item_snippets_image, parent, attachToParent, bindingComponent);
    }
    public static ItemSnippetsImageBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemSnippetsImageBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast holds only for a view whose binding comes from the item_snippets_image layout.
        return (ItemSnippetsImageBinding)bind(bindingComponent, view, com.raltetix.modulehome.R.layout.item_snippets_image);
    }
}
