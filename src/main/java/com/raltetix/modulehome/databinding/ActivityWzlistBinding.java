/*
 * Holds the views of the activity_wzlist layout and one bindable WZRankListActivity.TabHandler.
 * The views are four LinearLayout tabs with four matching plain Views, three tab TextViews, a
 * title, an empty-state text, and a RecyclerView next to a SmartRefreshLayout. inflateView and
 * bindView hand the layout resource to ViewDataBinding and cast the result. setClickHandler is
 * abstract and left to the concrete binding, while getClickHandler returns the stored value.
 */
package com.raltetix.modulehome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.raltetix.modulehome.R;
import com.raltetix.modulehome.activity.WZRankListActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * View fields are final and set once in the constructor; only clickHandler changes afterwards,
 * through the subclass setter.
 */
public abstract class ActivityWzlistBinding extends ViewDataBinding {

    @NonNull
    public final View viewTab1;

    @NonNull
    public final View viewTab2;

    @NonNull
    public final View viewTab3;

    @NonNull
    public final View viewTab4;

    @NonNull
    public final LinearLayout llTab1;

    @NonNull
    public final LinearLayout llTab2;

    @NonNull
    public final LinearLayout llTab3;

    @NonNull
    public final LinearLayout llTab4;

    @NonNull
    public final RecyclerView rvRank;

    @NonNull
    public final TextView tvTab1;

    @NonNull
    public final TextView tvTab2;

    @NonNull
    public final TextView tvTab3;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvEmpty;

    /**
     * The only bindable variable for this layout; the setter's annotation allows null.
     */
    @Bindable
    protected WZRankListActivity.TabHandler clickHandler;

    /**
     * _localFieldCount tells the base class how many observable slots to track; the views are
     * assigned by parameter position, so the concrete subclass must pass them in exactly this
     * order.
     */
    protected ActivityWzlistBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    View viewTab1, View viewTab2, View viewTab3, View viewTab4,
                                    LinearLayout llTab1, LinearLayout llTab2, LinearLayout llTab3,
                                    LinearLayout llTab4, RecyclerView rvRank, TextView tvTab1,
                                    TextView tvTab2, TextView tvTab3, SmartRefreshLayout refreshLayout,
                                    TextView tvTitle, TextView tvEmpty) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewTab1 = viewTab1;
        this.viewTab2 = viewTab2;
        this.viewTab3 = viewTab3;
        this.viewTab4 = viewTab4;
        this.llTab1 = llTab1;
        this.llTab2 = llTab2;
        this.llTab3 = llTab3;
        this.llTab4 = llTab4;
        this.rvRank = rvRank;
        this.tvTab1 = tvTab1;
        this.tvTab2 = tvTab2;
        this.tvTab3 = tvTab3;
        this.refreshLayout = refreshLayout;
        this.tvTitle = tvTitle;
        this.tvEmpty = tvEmpty;
    }

    public abstract void setClickHandler(@Nullable WZRankListActivity.TabHandler clickHandler);

    @Nullable
    public WZRankListActivity.TabHandler getClickHandler() {
        return clickHandler;
    }

    @NonNull
    public static ActivityWzlistBinding inflateView(@NonNull LayoutInflater inflater) {
        // Delegates to the deprecated overload with the default binding component, producing a
        // tree with no parent.
        return inflateView(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWzlistBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                    boolean attachToRoot) {
        // attachToRoot decides whether the inflated tree is added to root; the returned binding is
        // the same either way.
        return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityWzlistBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                    boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityWzlistBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_wzlist, root, attachToRoot, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static ActivityWzlistBinding inflateView(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ActivityWzlistBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_wzlist, null, false, bindingComponent);
    }

    public static ActivityWzlistBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityWzlistBinding bindView(@NonNull View view, @Nullable Object bindingComponent) {
        // view must be the root of an activity_wzlist hierarchy; the cast assumes the binding
        // found for that layout is this type.
        return (ActivityWzlistBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_wzlist);
    }
}
