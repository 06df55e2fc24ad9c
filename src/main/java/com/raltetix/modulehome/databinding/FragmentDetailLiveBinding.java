/*
 * Declares the binding type for R.layout.fragment_detail_live. It holds the layout's views as
 * public final fields, two bindable variables (an ArticleDetailViewModel and a
 * DetailLiveFragment.TabClickHandler), and static factories that inflate the layout or bind an
 * existing view. A concrete subtype passes the views into the constructor and implements the two
 * setters, which fill the protected fields the getters return.
 */
package com.raltetix.modulehome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltetix.core.widget.CustomGSYVideoPlayer;
import com.raltetix.modulehome.R;
import com.raltetix.modulehome.fragment.DetailLiveFragment;
import com.raltetix.modulehome.viewmodel.ArticleDetailViewModel;

public abstract class FragmentDetailLiveBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final ImageView ivBlurBackground;

    @NonNull
    public final ImageView ivCover;

    @NonNull
    public final LinearLayout llCountDown;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView tvCdHour;

    @NonNull
    public final TextView tvCdMinute;

    @NonNull
    public final TextView tvCdSecond;

    @NonNull
    public final TextView tvFinishTip;

    @NonNull
    public final TextView tvFirstMaohao;

    @NonNull
    public final TextView tvAction1;

    @NonNull
    public final TextView tvAction2;

    @NonNull
    public final CustomGSYVideoPlayer videoView;

    /**
     * Filled only by setViewModel in the subtype; it stays null until a model is set.
     */
    @Bindable
    protected ArticleDetailViewModel viewModel;

    /**
     * The subtype reads this at click time, so replacing it affects the next tap without a rebind.
     */
    @Bindable
    protected DetailLiveFragment.TabClickHandler listener;

    /**
     * _localFieldCount is the number of LiveData observer slots the subtype uses; each view
     * argument is stored unchanged in the field of the same name.
     */
    protected FragmentDetailLiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout rootLayout, FrameLayout container, ImageView ivBlurBackground,
        ImageView ivCover, LinearLayout llCountDown, TextView tvCdHour, TextView tvCdMinute,
        TextView tvCdSecond, TextView tvFinishTip, TextView tvFirstMaohao, TextView tvAction1,
        TextView tvAction2, CustomGSYVideoPlayer videoView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.container = container;
        this.ivBlurBackground = ivBlurBackground;
        this.ivCover = ivCover;
        this.llCountDown = llCountDown;
        this.tvCdHour = tvCdHour;
        this.tvCdMinute = tvCdMinute;
        this.tvCdSecond = tvCdSecond;
        this.tvFinishTip = tvFinishTip;
        this.tvFirstMaohao = tvFirstMaohao;
        this.tvAction1 = tvAction1;
        this.tvAction2 = tvAction2;
        this.videoView = videoView;
    }

    /**
     * The subtype stores the model, marks it dirty and schedules a rebind; the views update on the
     * next binding pass, not inside this call.
     */
    public abstract void setViewModel(@Nullable ArticleDetailViewModel viewModel);

    @Nullable
    public ArticleDetailViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setListener(@Nullable DetailLiveFragment.TabClickHandler listener);

    @Nullable
    public DetailLiveFragment.TabClickHandler getListener() {
        return listener;
    }

    @NonNull
    public static FragmentDetailLiveBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default DataBindingComponent and no parent, so the root is not attached
        // anywhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentDetailLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // attachToParent decides whether the inflated root is added to parent.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentDetailLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent, @Nullable Object component) {
        // inflateInternal inflates R.layout.fragment_detail_live and returns the binding created
        // for it, passing component through.
        return ViewDataBinding.<FragmentDetailLiveBinding>inflateInternal(inflater, R.layout.fragment_detail_live, parent, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static FragmentDetailLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentDetailLiveBinding>inflateInternal(inflater, R.layout.fragment_detail_live, null, false, component);
    }

    public static FragmentDetailLiveBinding bind(@NonNull View view) {
        // Binds a view that already holds this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentDetailLiveBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind creates the binding for R.layout.fragment_detail_live over the
        // given view, and the result is cast to this type.
        return (FragmentDetailLiveBinding)ViewDataBinding.bind(component, view, R.layout.fragment_detail_live);
    }
}
