/*
 * Holds typed references to the two views of the live comment room layout, a refresh container and
 * the list inside it, plus four bindable values: a load-more listener, an article detail view
 * model, a list adapter and a layout manager. The setters are abstract and a concrete subclass
 * stores each value, marks it dirty and schedules a rebind, while the getters here only return the
 * stored field. The static inflate methods build an instance by inflating the layout, and bind
 * attaches one to a view already inflated from it.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raltetix.modulehome.R;
import com.raltetix.modulehome.adapter.LiveCommentRoomAdaptr;
import com.raltetix.modulehome.viewmodel.ArticleDetailViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

public abstract class FragmentLiveCommentRoomBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * Each bindable field is written only by the subclass setter, so the matching getter returns
     * whatever was last set, or null before any set.
     */
    @Bindable
    protected OnLoadMoreListener mLoadMoreListener;

    @Bindable
    protected ArticleDetailViewModel mViewModel;

    @Bindable
    protected LiveCommentRoomAdaptr mAdapter;

    @Bindable
    protected LinearLayoutManager mLayoutManager;

    /**
     * _localFieldCount tells the base class how many observable values this binding may watch at
     * once. Each view argument is stored unchanged in the final field of the same name.
     */
    protected FragmentLiveCommentRoomBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    public abstract void setLoadMoreListener(@Nullable OnLoadMoreListener loadMoreListener);

    @Nullable
    public OnLoadMoreListener getLoadMoreListener() {
        return mLoadMoreListener;
    }

    public abstract void setViewModel(@Nullable ArticleDetailViewModel viewModel);

    @Nullable
    public ArticleDetailViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setAdapter(@Nullable LiveCommentRoomAdaptr adapter);

    @Nullable
    public LiveCommentRoomAdaptr getAdapter() {
        return mAdapter;
    }

    public abstract void setLayoutManager(@Nullable LinearLayoutManager layoutManager);

    @Nullable
    public LinearLayoutManager getLayoutManager() {
        return mLayoutManager;
    }

    @NonNull
    public static FragmentLiveCommentRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component, so callers that never installed one still
        // get the standard behavior.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentLiveCommentRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout parameters and the caller must add the view itself.
        return ViewDataBinding.<FragmentLiveCommentRoomBinding>inflateInternal(inflater, R.layout.fragment_live_comment_room, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentLiveCommentRoomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentLiveCommentRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
        // Passes a null parent and attachToRoot false, so the returned root view gets no parent
        // layout parameters and is attached to nothing.
        return ViewDataBinding.<FragmentLiveCommentRoomBinding>inflateInternal(inflater, R.layout.fragment_live_comment_room, null, false, component);
    }

    public static FragmentLiveCommentRoomBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentLiveCommentRoomBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds to a view that was already inflated; the cast relies on that view coming from this
        // same layout id.
        return (FragmentLiveCommentRoomBinding)bind(component, view, R.layout.fragment_live_comment_room);
    }
}
