/*
 * Holds typed references to the live snippets room's list and the refresh container around it,
 * plus three bindable values: an article detail view model, a refresh listener and a load-more
 * listener. The setters are abstract and implemented in a concrete subclass, while the getters
 * return the stored fields. The static inflate methods create an instance from the layout,
 * attached to a parent or not, and bind wraps a view already inflated from it.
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
import androidx.recyclerview.widget.RecyclerView;

import com.raltetix.modulehome.R;
import com.raltetix.modulehome.viewmodel.ArticleDetailViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public abstract class FragmentLiveSnippetsRoomBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * Each bindable field is written by the subclass setter; the getter returns the last value
     * set, or null before any set.
     */
    @Bindable
    protected ArticleDetailViewModel mViewModel;

    @Bindable
    protected OnRefreshListener mRefreshListener;

    @Bindable
    protected OnLoadMoreListener mLoadMoreListener;

    /**
     * _localFieldCount sets how many observable values the base class may watch; the two views are
     * stored unchanged in final fields.
     */
    protected FragmentLiveSnippetsRoomBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    public abstract void setViewModel(@Nullable ArticleDetailViewModel viewModel);

    @Nullable
    public ArticleDetailViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setRefreshListener(@Nullable OnRefreshListener refreshListener);

    @Nullable
    public OnRefreshListener getRefreshListener() {
        return mRefreshListener;
    }

    public abstract void setLoadMoreListener(@Nullable OnLoadMoreListener loadMoreListener);

    @Nullable
    public OnLoadMoreListener getLoadMoreListener() {
        return mLoadMoreListener;
    }

    @NonNull
    public static FragmentLiveSnippetsRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentLiveSnippetsRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the inflated view to root; false uses root only for layout
        // parameters.
        return ViewDataBinding.<FragmentLiveSnippetsRoomBinding>inflateInternal(inflater, R.layout.fragment_live_snippets_room, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentLiveSnippetsRoomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentLiveSnippetsRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
        // Null parent and attachToRoot false, so the returned root has no parent and no parent
        // layout parameters.
        return ViewDataBinding.<FragmentLiveSnippetsRoomBinding>inflateInternal(inflater, R.layout.fragment_live_snippets_room, null, false, component);
    }

    public static FragmentLiveSnippetsRoomBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentLiveSnippetsRoomBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having been inflated from this layout id.
        return (FragmentLiveSnippetsRoomBinding)bind(component, view, R.layout.fragment_live_snippets_room);
    }
}
