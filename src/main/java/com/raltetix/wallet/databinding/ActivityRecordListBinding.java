/*
 * Holds the three views of activity_record_list and its three bindable variables: a
 * RecordViewModel and the SmartRefreshLayout refresh and load-more listeners. Every static inflate
 * and bind overload ends in ViewDataBinding's inflateInternal or bind with
 * R.layout.activity_record_list. The overloads without a component pass DataBindingUtil's default
 * one. Callers read the variables through the getters and set them through the abstract setters,
 * so the subclass can mark what to rebind.
 */
package com.raltetix.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltetix.wallet.R;

/**
 * Base binding for activity_record_list: the monthly records list, its refresh layout and the empty view.
 */
public abstract class ActivityRecordListBinding extends ViewDataBinding {
    /**
     * The view references are final and set once, by the constructor, from the inflated layout.
     */
    @NonNull
    public final android.widget.LinearLayout emptyDataLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    /**
     * These variables are read through the getters below and written by the subclass setters,
     * which also mark the binding dirty.
     */
    @Bindable
    protected com.raltetix.wallet.viewmodel.RecordViewModel viewModel;
    @Bindable
    protected com.scwang.smartrefresh.layout.listener.OnRefreshListener refreshListener;
    @Bindable
    protected com.scwang.smartrefresh.layout.listener.OnLoadMoreListener loadMoreListener;

    /**
     * _localFieldCount is the number of observable fields this binding watches, and the subclass
     * passes 0.
     */
    protected ActivityRecordListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.LinearLayout emptyDataLayout,
        androidx.recyclerview.widget.RecyclerView recyclerView,
        com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyDataLayout = emptyDataLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    public abstract void setViewModel(@Nullable com.raltetix.wallet.viewmodel.RecordViewModel viewModel);

    @Nullable
    public com.raltetix.wallet.viewmodel.RecordViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setRefreshListener(@Nullable com.scwang.smartrefresh.layout.listener.OnRefreshListener refreshListener);

    @Nullable
    public com.scwang.smartrefresh.layout.listener.OnRefreshListener getRefreshListener() {
        return refreshListener;
    }

    public abstract void setLoadMoreListener(@Nullable com.scwang.smartrefresh.layout.listener.OnLoadMoreListener loadMoreListener);

    @Nullable
    public com.scwang.smartrefresh.layout.listener.OnLoadMoreListener getLoadMoreListener() {
        return loadMoreListener;
    }

    @NonNull
    public static ActivityRecordListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRecordListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityRecordListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityRecordListBinding>inflateInternal(inflater, R.layout.activity_record_list, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityRecordListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityRecordListBinding>inflateInternal(inflater, R.layout.activity_record_list, null, false, component);
    }

    /**
     * Binds a view that was already inflated from this layout instead of inflating a new one.
     */
    public static ActivityRecordListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityRecordListBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityRecordListBinding)bind(component, view, R.layout.activity_record_list);
    }
}
