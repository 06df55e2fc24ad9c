/*
 * Exposes the comment screen's refresh layout and holds two bindable values, a MyCommentViewModel
 * and a RecyclerView adapter. The setters are abstract, so the concrete binding decides how a new
 * value is stored and how it schedules a rebind; the getters only return the stored fields.
 * Creation goes through the static inflate and bind methods, which all target
 * R.layout.fragment_comment_mine.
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

/**
 * Base binding for fragment_comment_mine: the replies list inside its refresh layout.
 */
public abstract class FragmentCommentMineBinding extends ViewDataBinding {
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout smartRefreshLayout;
    /**
     * Null until a value is stored here; getViewModel returns whatever was last stored.
     */
    @Bindable
    protected com.raltetix.modulelogin.viewmodel.MyCommentViewModel mViewModel;
    /**
     * Uses the raw adapter type, so any RecyclerView adapter can be held; null until a value is
     * stored.
     */
    @Bindable
    protected androidx.recyclerview.widget.RecyclerView.Adapter mAdapter;

    protected FragmentCommentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.scwang.smartrefresh.layout.SmartRefreshLayout smartRefreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.smartRefreshLayout = smartRefreshLayout;
    }

    /**
     * getViewModel only reflects a new value once the implementation stores it in mViewModel.
     */
    public abstract void setViewModel(@Nullable com.raltetix.modulelogin.viewmodel.MyCommentViewModel viewModel);

    @Nullable
    public com.raltetix.modulelogin.viewmodel.MyCommentViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter adapter);

    @Nullable
    public androidx.recyclerview.widget.RecyclerView.Adapter getAdapter() {
        return mAdapter;
    }

    /**
     * Inflates with the default component; attachToRoot decides whether the new tree is added to
     * root or whether root only lends layout parameters.
     */
    @NonNull
    public static FragmentCommentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCommentMineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentCommentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentCommentMineBinding>inflateInternal(inflater, R.layout.fragment_comment_mine, root, attachToRoot, component);
    }

    /**
     * Passes a null parent and false, so the returned root is detached and uses only its own
     * layout parameters.
     */
    @Deprecated
    @NonNull
    public static FragmentCommentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentCommentMineBinding>inflateInternal(inflater, R.layout.fragment_comment_mine, null, false, component);
    }

    public static FragmentCommentMineBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds an existing view; the cast assumes the view was inflated from fragment_comment_mine.
     */
    @Deprecated
    public static FragmentCommentMineBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentCommentMineBinding)bind(component, view, R.layout.fragment_comment_mine);
    }
}
