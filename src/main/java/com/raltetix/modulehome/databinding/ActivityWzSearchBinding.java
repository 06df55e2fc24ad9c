/*
 * Holds the views of the activity_wz_search layout that screen code reads directly, plus four
 * bindable variables: a WZSearchViewModel, a WZSearchActivity.ClickHandler and the two
 * SmartRefreshLayout listeners. Callers get an instance from inflateView or bindView. Both pass
 * the layout resource to ViewDataBinding and cast the result to this type. The setters are
 * abstract: the concrete subclass stores each value, marks it dirty and schedules a rebind. The
 * getters here just return the stored fields.
 */
package com.raltetix.modulehome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.raltetix.modulehome.R;
import com.raltetix.modulehome.activity.WZSearchActivity;
import com.raltetix.modulehome.viewmodel.WZSearchViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.view.flowlayout.FlowLayout;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Every view field is final and assigned once in the constructor, so the references stay the same
 * for the life of the binding; the protected variables are filled in by the subclass setters.
 */
public abstract class ActivityWzSearchBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clSearchTitle;

    @NonNull
    public final FlowLayout flowLayout;

    @NonNull
    public final ImageView ivClear;

    @NonNull
    public final ImageView ivHistoryClear;

    @NonNull
    public final RecyclerView rvSearch;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvHistory;

    @NonNull
    public final EditText etSearch;

    @Bindable
    protected WZSearchViewModel viewModel;

    /**
     * Read at click time by the click callbacks, so replacing it takes effect on the next click
     * without redrawing any view.
     */
    @Bindable
    protected WZSearchActivity.ClickHandler clickHandler;

    @Bindable
    protected OnRefreshListener refreshListener;

    @Bindable
    protected OnLoadMoreListener loadMoreListener;

    /**
     * _localFieldCount sizes the table of observable slots the base class tracks; the search
     * subclass passes 4, one per LiveData or ObservableField it watches. The view arguments arrive
     * already cast from the array that mapBindings fills.
     */
    protected ActivityWzSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      ConstraintLayout clSearchTitle, FlowLayout flowLayout, ImageView ivClear,
                                      ImageView ivHistoryClear, RecyclerView rvSearch, SmartRefreshLayout refreshLayout,
                                      TextView tvCancel, TextView tvHistory, EditText etSearch) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clSearchTitle = clSearchTitle;
        this.flowLayout = flowLayout;
        this.ivClear = ivClear;
        this.ivHistoryClear = ivHistoryClear;
        this.rvSearch = rvSearch;
        this.refreshLayout = refreshLayout;
        this.tvCancel = tvCancel;
        this.tvHistory = tvHistory;
        this.etSearch = etSearch;
    }

    public abstract void setViewModel(@Nullable WZSearchViewModel viewModel);

    public abstract void setClickHandler(@Nullable WZSearchActivity.ClickHandler clickHandler);

    public abstract void setRefreshListener(@Nullable OnRefreshListener refreshListener);

    public abstract void setLoadMoreListener(@Nullable OnLoadMoreListener loadMoreListener);

    @Nullable
    public OnRefreshListener getRefreshListener() {
        return refreshListener;
    }

    @Nullable
    public OnLoadMoreListener getLoadMoreListener() {
        return loadMoreListener;
    }

    @Nullable
    public WZSearchViewModel getViewModel() {
        return viewModel;
    }

    @Nullable
    public WZSearchActivity.ClickHandler getClickHandler() {
        return clickHandler;
    }

    @NonNull
    public static ActivityWzSearchBinding inflateView(@NonNull LayoutInflater inflater) {
        // Uses the default binding component, then takes the same path as the two-argument
        // overload, giving a new view tree with no parent.
        return inflateView(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWzSearchBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                      boolean attachToRoot) {
        // attachToRoot decides whether the inflated tree is added to root; the returned binding is
        // the same either way.
        return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityWzSearchBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                      boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityWzSearchBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_wz_search, root, attachToRoot, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static ActivityWzSearchBinding inflateView(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ActivityWzSearchBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_wz_search, null, false, bindingComponent);
    }

    public static ActivityWzSearchBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityWzSearchBinding bindView(@NonNull View view, @Nullable Object bindingComponent) {
        // view must be the root of an already inflated activity_wz_search hierarchy; the cast
        // assumes the binding found for that layout is of this type.
        return (ActivityWzSearchBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_wz_search);
    }
}
