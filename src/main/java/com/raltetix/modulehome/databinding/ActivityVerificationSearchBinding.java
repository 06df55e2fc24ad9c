/*
 * Declares the views and bindable variables of the verification search layout, plus static inflate
 * and bind factories. Fifteen views are handed in once through the constructor and held in public
 * final fields. Four variables, namely the view model, action handler, text watcher and layout
 * manager, are stored by abstract setters implemented in a subclass and returned unchanged by the
 * getters.
 */
package com.raltetix.modulehome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.raltetix.modulehome.R;

public abstract class ActivityVerificationSearchBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.view.View statusBar;
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout searchLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    @NonNull
    public final android.widget.TextView tvHistoryTitle;
    @NonNull
    public final com.zhy.view.flowlayout.FlowLayout flowHistory;
    @NonNull
    public final android.widget.FrameLayout frameResult;
    @NonNull
    public final android.widget.LinearLayout llHistory;
    @NonNull
    public final android.widget.LinearLayout llHot;
    @NonNull
    public final android.widget.LinearLayout llEmpty;
    @NonNull
    public final android.widget.LinearLayout llContainer;
    @NonNull
    public final android.widget.TextView tvCancel;
    @NonNull
    public final android.widget.TextView tvClear;
    @NonNull
    public final android.widget.TextView tvSearch;
    @NonNull
    public final android.widget.EditText etKeyword;

    @Bindable
    protected com.raltetix.modulehome.viewmodel.VerificationSearchViewModel mViewModel;
    @Bindable
    protected com.raltetix.modulehome.activity.VerificationSearchActivity.SearchActionHandler mHandler;
    @Bindable
    protected android.text.TextWatcher mTextWatcher;
    @Bindable
    protected androidx.recyclerview.widget.LinearLayoutManager mLayoutManager;

    /**
     * Parameters arrive in the same order as the view fields. _localFieldCount is the number of
     * observable fields the subclass watches and is passed straight to the base class.
     */
    protected ActivityVerificationSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                android.view.View statusBar, android.view.View divider, androidx.constraintlayout.widget.ConstraintLayout searchLayout, androidx.constraintlayout.widget.ConstraintLayout contentLayout, android.widget.TextView tvHistoryTitle, com.zhy.view.flowlayout.FlowLayout flowHistory, android.widget.FrameLayout frameResult, android.widget.LinearLayout llHistory, android.widget.LinearLayout llHot, android.widget.LinearLayout llEmpty, android.widget.LinearLayout llContainer, android.widget.TextView tvCancel, android.widget.TextView tvClear, android.widget.TextView tvSearch, android.widget.EditText etKeyword) {
        super(_bindingComponent, _root, _localFieldCount);
        this.statusBar = statusBar;
        this.divider = divider;
        this.searchLayout = searchLayout;
        this.contentLayout = contentLayout;
        this.tvHistoryTitle = tvHistoryTitle;
        this.flowHistory = flowHistory;
        this.frameResult = frameResult;
        this.llHistory = llHistory;
        this.llHot = llHot;
        this.llEmpty = llEmpty;
        this.llContainer = llContainer;
        this.tvCancel = tvCancel;
        this.tvClear = tvClear;
        this.tvSearch = tvSearch;
        this.etKeyword = etKeyword;
    }

    /**
     * Implemented by the subclass; the getter returns whatever was last stored, which is null
     * before any set.
     */
    public abstract void setViewModel(@Nullable com.raltetix.modulehome.viewmodel.VerificationSearchViewModel viewModel);
    @Nullable
    public com.raltetix.modulehome.viewmodel.VerificationSearchViewModel getViewModel() {
        return mViewModel;
    }
    /**
     * The handler is typed to VerificationSearchActivity.SearchActionHandler, so only that
     * interface can be stored here.
     */
    public abstract void setHandler(@Nullable com.raltetix.modulehome.activity.VerificationSearchActivity.SearchActionHandler handler);
    @Nullable
    public com.raltetix.modulehome.activity.VerificationSearchActivity.SearchActionHandler getHandler() {
        return mHandler;
    }
    /**
     * Takes a platform TextWatcher, so any implementation of that interface fits; null is allowed.
     */
    public abstract void setTextWatcher(@Nullable android.text.TextWatcher textWatcher);
    @Nullable
    public android.text.TextWatcher getTextWatcher() {
        return mTextWatcher;
    }
    /**
     * Declared as LinearLayoutManager, not the RecyclerView.LayoutManager base, so other manager
     * types cannot be passed.
     */
    public abstract void setLayoutManager(@Nullable androidx.recyclerview.widget.LinearLayoutManager layoutManager);
    @Nullable
    public androidx.recyclerview.widget.LinearLayoutManager getLayoutManager() {
        return mLayoutManager;
    }
    @NonNull
    public static ActivityVerificationSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses DataBindingUtil's default component and no parent view.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityVerificationSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes root and attachToRoot through unchanged, adding the default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityVerificationSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates R.layout.activity_verification_search and returns its binding,
        // cast to this type.
        return (ActivityVerificationSearchBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_verification_search, root, attachToRoot, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static ActivityVerificationSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent, so the view is neither attached nor given parent layout parameters.
        return (ActivityVerificationSearchBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_verification_search, null, false, bindingComponent);
    }

    public static ActivityVerificationSearchBinding bind(@NonNull android.view.View view) {
        // Binds an already inflated view of this layout using the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityVerificationSearchBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Looks up or creates the binding for a view inflated from
        // R.layout.activity_verification_search.
        return (ActivityVerificationSearchBinding)bind(bindingComponent, view, R.layout.activity_verification_search);
    }
}
