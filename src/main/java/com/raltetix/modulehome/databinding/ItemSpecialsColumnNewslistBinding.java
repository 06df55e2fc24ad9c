/*
 * Abstract binding for the item_specials_column_newslist layout, exposing its RecyclerView as a
 * public final field and holding a CategoriesBean and a
 * SpecialsNewsListAdapter.NewsItemClickHandler as bindable fields. Implementations supply the two
 * setters; the getters only return what was stored. The factory overloads without a component pass
 * DataBindingUtil's default component to deprecated overloads, which call inflateInternal or bind
 * with R.layout.item_specials_column_newslist and cast the result.
 */
package com.raltetix.modulehome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.raltetix.modulehome.adapter.SpecialsNewsListAdapter;
import com.raltetix.request.bean.CategoriesBean;

public abstract class ItemSpecialsColumnNewslistBinding extends ViewDataBinding {

    protected ItemSpecialsColumnNewslistBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // The view is handed in once by the subclass constructor and never reassigned, so callers
        // can hold and configure it directly.
        this.recyclerView = recyclerView;
    }

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @Bindable
    protected CategoriesBean mCategories;

    /**
     * Implementations are expected to store the value and request a rebind; the getter below
     * returns whatever was last stored, including null.
     */
    public abstract void setCategories(@Nullable CategoriesBean Categories);
    @Nullable
    public CategoriesBean getCategories() {
        return mCategories;
    }

    @Bindable
    protected SpecialsNewsListAdapter.NewsItemClickHandler mAdapter;

    public abstract void setAdapter(@Nullable SpecialsNewsListAdapter.NewsItemClickHandler Adapter);
    @Nullable
    public SpecialsNewsListAdapter.NewsItemClickHandler getAdapter() {
        return mAdapter;
    }

    @NonNull
    public static ItemSpecialsColumnNewslistBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSpecialsColumnNewslistBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent,
                                                            boolean attachToParent) {
        // Same as the four-argument overload but with DataBindingUtil's default component.
        return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemSpecialsColumnNewslistBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null parent and attachToParent false, the inflated root is returned unattached.
        return (ItemSpecialsColumnNewslistBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.raltetix.modulehome.R.layout.item_specials_column_newslist, null, false, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ItemSpecialsColumnNewslistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                            boolean attachToParent, @Nullable Object bindingComponent) {
        return (ItemSpecialsColumnNewslistBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.raltetix.modulehome.R.layout.item_specials_column_newslist, parent, attachToParent, bindingComponent);
    }

    public static ItemSpecialsColumnNewslistBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemSpecialsColumnNewslistBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast holds only for a view whose binding comes from the
        // item_specials_column_newslist layout.
        return (ItemSpecialsColumnNewslistBinding)bind(bindingComponent, view, com.raltetix.modulehome.R.layout.item_specials_column_newslist);
    }
}
