/*
 * Declares the binding for the activity_my_point_rank_list layout: public final references to ten
 * views plus two bindable variables, a PointViewModel and a RankClickHandler, whose setters are
 * left abstract. Every static inflate and bind method ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout id and casts the result to this type. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent().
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
import com.raltetix.modulelogin.activity.MyPointRankListActivity;
import com.raltetix.modulelogin.viewmodel.PointViewModel;

public abstract class ActivityMyPointRankListBinding extends ViewDataBinding {

    /**
     * Assigned by whatever implements setViewModel and returned unchanged by getViewModel, so it
     * may be null.
     */
    @Bindable
    protected PointViewModel mViewModel;

    @Bindable
    protected MyPointRankListActivity.RankClickHandler mListener;

    /**
     * Three parameters are stored under other names: frameLayout becomes frameContainer,
     * constraintLayout becomes bottomLayout and textView becomes pointsText; _localFieldCount goes
     * straight to ViewDataBinding.
     */
    protected ActivityMyPointRankListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout headerLayout, android.widget.FrameLayout frameLayout, android.widget.LinearLayout leftLayout, android.widget.LinearLayout rightLayout, androidx.constraintlayout.widget.ConstraintLayout constraintLayout, android.widget.TextView rankText, android.widget.TextView nameText, android.widget.TextView textView, android.widget.TextView todayText, android.widget.TextView totalText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerLayout = headerLayout;
        this.frameContainer = frameLayout;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.bottomLayout = constraintLayout;
        this.rankText = rankText;
        this.nameText = nameText;
        this.pointsText = textView;
        this.todayText = todayText;
        this.totalText = totalText;
    }

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout headerLayout;
    @NonNull
    public final android.widget.FrameLayout frameContainer;
    @NonNull
    public final android.widget.LinearLayout leftLayout;
    @NonNull
    public final android.widget.LinearLayout rightLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout bottomLayout;
    @NonNull
    public final android.widget.TextView rankText;
    @NonNull
    public final android.widget.TextView nameText;
    @NonNull
    public final android.widget.TextView pointsText;
    @NonNull
    public final android.widget.TextView todayText;
    @NonNull
    public final android.widget.TextView totalText;

    /**
     * getViewModel reads only the stored field, so it shows whatever the implementation of this
     * setter assigned.
     */
    public abstract void setViewModel(@Nullable PointViewModel ViewModel);

    @Nullable
    public PointViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Same contract as setViewModel: the implementation stores the value in mListener, which
     * getListener returns.
     */
    public abstract void setListener(@Nullable MyPointRankListActivity.RankClickHandler Listener);

    @Nullable
    public MyPointRankListActivity.RankClickHandler getListener() {
        return mListener;
    }

    @NonNull
    public static ActivityMyPointRankListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so a parent's layout params are not applied.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The overloads that take a binding component are deprecated; the ones without it route here
     * with the default component.
     */
    @Deprecated
    @NonNull
    public static ActivityMyPointRankListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // The cast holds because inflateInternal creates the binding that belongs to this layout
        // id.
        return (ActivityMyPointRankListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_my_point_rank_list, null, false, bindingComponent);
    }
    @NonNull
    public static ActivityMyPointRankListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // As with LayoutInflater, attachToRoot decides whether the new view is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityMyPointRankListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityMyPointRankListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_my_point_rank_list, root, attachToRoot, bindingComponent);
    }
    public static ActivityMyPointRankListBinding bind(@NonNull View view) {
        // Binds a view of this layout that is already inflated, instead of creating a new one.
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityMyPointRankListBinding bindWithComponent(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivityMyPointRankListBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_my_point_rank_list);
    }

}
