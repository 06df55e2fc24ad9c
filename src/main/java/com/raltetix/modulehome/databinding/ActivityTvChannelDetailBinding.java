/*
 * Declares the views of the TV channel detail layout and the bridge variable it binds, and offers
 * static inflate and bind entry points that resolve to the layout's binding through the data
 * binding framework. The view fields are filled once by the constructor and never change; mActions
 * is written only through the abstract setActions.
 */
package com.raltetix.modulehome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.raltetix.modulehome.R;

public abstract class ActivityTvChannelDetailBinding extends ViewDataBinding {

    @NonNull
    public final com.raltetix.core.widget.CustomGSYVideoPlayer gsyVideoPlayer;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final LinearLayout llEmptyData;

    @NonNull
    public final RecyclerView rvChannel;

    @NonNull
    public final RecyclerView rvPrograms;

    @NonNull
    public final View viewStatusBar;

    /**
     * Protected and written through the subclass's setter; getActions returns whatever was last
     * set, and null before any call.
     */
    @Bindable
    protected com.raltetix.modulehome.activity.TVChannelDetailActivity.ChannelDetailBridge mActions;

    protected ActivityTvChannelDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.raltetix.core.widget.CustomGSYVideoPlayer gsyVideoPlayer, ImageView ivBack, LinearLayout llEmptyData, RecyclerView rvChannel, RecyclerView rvPrograms, View viewStatusBar) {
        // _localFieldCount is the number of observable fields the subclass watches.
        super(_bindingComponent, _root, _localFieldCount);
        this.gsyVideoPlayer = gsyVideoPlayer;
        this.ivBack = ivBack;
        this.llEmptyData = llEmptyData;
        this.rvChannel = rvChannel;
        this.rvPrograms = rvPrograms;
        this.viewStatusBar = viewStatusBar;
    }

    public abstract void setActions(@Nullable com.raltetix.modulehome.activity.TVChannelDetailActivity.ChannelDetailBridge Actions);

    @Nullable
    public com.raltetix.modulehome.activity.TVChannelDetailActivity.ChannelDetailBridge getActions() {
        return mActions;
    }

    @NonNull
    public static ActivityTvChannelDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // These shorter forms pass DataBindingUtil's default component, so callers without a
        // component of their own go through them.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTvChannelDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityTvChannelDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.activity_tv_channel_detail and returns the binding
        // created for it, attached to root only when attachToRoot is true.
        return ViewDataBinding.<ActivityTvChannelDetailBinding>inflateInternal(inflater, R.layout.activity_tv_channel_detail, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivityTvChannelDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityTvChannelDetailBinding>inflateInternal(inflater, R.layout.activity_tv_channel_detail, null, false, component);
    }

    public static ActivityTvChannelDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityTvChannelDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from this layout; the cast holds because the layout id
        // selects this binding type.
        return (ActivityTvChannelDetailBinding)bind(component, view, R.layout.activity_tv_channel_detail);
    }
}
