/*
 * Holds the views of the TV column detail layout and two bindable inputs, a load-more listener and
 * a column bridge, each set through an abstract setter and read through a plain getter. The views
 * are fixed at construction, and the static inflate and bind methods hand the layout id to the
 * data binding framework, using DataBindingUtil's default component when none is given.
 */
package com.raltetix.modulehome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.raltetix.modulehome.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

public abstract class ActivityTvColumnDetailBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    @NonNull
    public final com.raltetix.core.widget.CustomGSYVideoPlayer videoPlayer;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final LinearLayout emptyDataLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final View statusBarView;

    @NonNull
    public final View footerView;

    /**
     * Null until a setter stores a value; getLoadMoreListener returns the last value stored.
     */
    @Bindable
    protected OnLoadMoreListener mLoadMoreListener;
    /**
     * Same pattern as the load-more listener: written through the abstract setActions, read
     * through getActions.
     */
    @Bindable
    protected com.raltetix.modulehome.activity.TVColumnDetailActivity.ColumnDetailBridge mActions;

    /**
     * Each view argument is stored as given; a subclass must pass the views in this parameter
     * order or the fields end up holding the wrong views.
     */
    protected ActivityTvColumnDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout, com.raltetix.core.widget.CustomGSYVideoPlayer videoPlayer, ImageView backButton, LinearLayout emptyDataLayout, RecyclerView recyclerView, SmartRefreshLayout refreshLayout, TextView titleView, View statusBarView, View footerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.videoPlayer = videoPlayer;
        this.backButton = backButton;
        this.emptyDataLayout = emptyDataLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.titleView = titleView;
        this.statusBarView = statusBarView;
        this.footerView = footerView;
    }

    /**
     * Declared abstract, so storing into mLoadMoreListener is left to the subclass; the getter
     * only reads that field.
     */
    public abstract void setLoadMoreListener(@Nullable OnLoadMoreListener OnLoadMoreListener);
    @Nullable
    public OnLoadMoreListener getLoadMoreListener() {
        return mLoadMoreListener;
    }

    public abstract void setActions(@Nullable com.raltetix.modulehome.activity.TVColumnDetailActivity.ColumnDetailBridge Actions);

    @Nullable
    public com.raltetix.modulehome.activity.TVColumnDetailActivity.ColumnDetailBridge getActions() {
        return mActions;
    }

    @NonNull
    public static ActivityTvColumnDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Convenience form that passes the default component to the overload doing the inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTvColumnDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityTvColumnDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.activity_tv_column_detail through inflateInternal; with attachToRoot
        // false the inflated tree is not added to root.
        return ViewDataBinding.<ActivityTvColumnDetailBinding>inflateInternal(inflater, R.layout.activity_tv_column_detail, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivityTvColumnDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the tree is inflated on its own and not attached anywhere.
        return ViewDataBinding.<ActivityTvColumnDetailBinding>inflateInternal(inflater, R.layout.activity_tv_column_detail, null, false, component);
    }

    public static ActivityTvColumnDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityTvColumnDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing view tree from this layout; the cast relies on the layout id mapping
        // to this binding type.
        return (ActivityTvColumnDetailBinding)bind(component, view, R.layout.activity_tv_column_detail);
    }
}
