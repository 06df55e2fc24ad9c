/*
 * Declares the typed binding for the activity_my_question layout: final references to its back
 * image, list, refresh layout and title, plus four bindable variables for a MyProveViewModel, a
 * click handler and the refresh and load-more listeners. Getters return the stored fields, while
 * setters are abstract, so a concrete subclass decides how a new value is flagged and rebound.
 * Static inflate and bind overloads create a binding, and each fills in DataBindingUtil's default
 * component when the caller gives none.
 */
package com.raltetix.modulehome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.raltetix.modulehome.activity.MyProveActivity;
import com.raltetix.modulehome.viewmodel.MyProveViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public abstract class ActivityMyQuestionBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final TextView titleText;
    /**
     * These bindable fields are written only through the abstract setters, and the getters return
     * them as last set, which is null until then.
     */
    @Bindable
    protected MyProveViewModel mViewModel;
    @Bindable
    protected MyProveActivity.ClickHandler mClickHandler;
    @Bindable
    protected OnRefreshListener mRefreshListener;
    @Bindable
    protected OnLoadMoreListener mLoadMoreListener;

    /**
     * The views arrive already located by the subclass; _localFieldCount tells the base class how
     * many observable values that subclass tracks.
     */
    protected ActivityMyQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView backImage, RecyclerView recyclerView, SmartRefreshLayout refreshLayout
        , TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backImage = backImage;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.titleText = titleText;
    }

    @Nullable
    public OnLoadMoreListener getLoadMoreListener() {
        return mLoadMoreListener;
    }

    /**
     * Each abstract setter is left to the subclass, which stores the value and schedules a rebind.
     */
    public abstract void setLoadMoreListener(@Nullable OnLoadMoreListener loadMoreListener);

    @Nullable
    public MyProveViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable MyProveViewModel viewModel);

    @Nullable
    public MyProveActivity.ClickHandler getClickHandler() {
        return mClickHandler;
    }

    public abstract void setClickHandler(@Nullable MyProveActivity.ClickHandler clickHandler);

    @Nullable
    public OnRefreshListener getRefreshListener() {
        return mRefreshListener;
    }

    public abstract void setRefreshListener(@Nullable OnRefreshListener refreshListener);

    @NonNull
    public static ActivityMyQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component. root and attachToRoot go straight to inflateInternal, so
        // with attachToRoot false the root only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMyQuestionBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null root and attachToRoot false, so the view has no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMyQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ActivityMyQuestionBinding>inflateInternal(inflater, com.raltetix.modulehome.R.layout.activity_my_question, null, false, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static ActivityMyQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ActivityMyQuestionBinding>inflateInternal(inflater, com.raltetix.modulehome.R.layout.activity_my_question, root, attachToRoot, bindingComponent);
    }
    public static ActivityMyQuestionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityMyQuestionBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Creates a binding for a view already inflated from activity_my_question and casts the
        // result to this type.
        return (ActivityMyQuestionBinding)bind(bindingComponent, view, com.raltetix.modulehome.R.layout.activity_my_question);
    }
}
