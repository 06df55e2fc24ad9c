/*
 * Declares the typed binding for the activity_news_detail layout: final references to its content
 * frame, title bar, comment bar, bottom layout and the back, more, praise, share, voice and
 * comment images. It also holds two bindable variables, an ArticleDetailViewModel and a
 * NewsDetailActivity click proxy. Getters return the stored values, and setters are abstract, so a
 * concrete subclass handles flagging and rebinding. Static inflate and bind overloads create a
 * binding for the layout and fill in DataBindingUtil's default component when the caller gives
 * none.
 */
package com.raltetix.modulehome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltetix.modulehome.activity.NewsDetailActivity;
import com.raltetix.modulehome.viewmodel.ArticleDetailViewModel;

public abstract class ActivityNewsDetailBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivMore;
    @NonNull
    public final ImageView ivPraise;
    @NonNull
    public final ImageView ivShare;
    @NonNull
    public final ImageView voiceButton;
    @NonNull
    public final ImageView ivComment;
    @NonNull
    public final ConstraintLayout bottomLayout;
    @NonNull
    public final LinearLayout commentBar;
    /**
     * Typed only as View, so widget-specific methods need a cast.
     */
    @NonNull
    public final View titleBar;
    /**
     * Null until the matching setter runs.
     */
    @Bindable
    protected ArticleDetailViewModel mViewModel;
    @Bindable
    protected NewsDetailActivity.ClickProxy mClickProxy;

    /**
     * The views arrive already located by the subclass; _localFieldCount tells the base class how
     * many observable values it tracks.
     */
    protected ActivityNewsDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout frameLayout, ImageView ivBack, ImageView ivMore, ImageView ivPraise
        , ImageView ivShare, ImageView voiceButton, ImageView ivComment
        , ConstraintLayout bottomLayout, LinearLayout commentBar, View titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
        this.ivBack = ivBack;
        this.ivMore = ivMore;
        this.ivPraise = ivPraise;
        this.ivShare = ivShare;
        this.voiceButton = voiceButton;
        this.ivComment = ivComment;
        this.bottomLayout = bottomLayout;
        this.commentBar = commentBar;
        this.titleBar = titleBar;
    }

    @Nullable
    public ArticleDetailViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable ArticleDetailViewModel viewModel);

    @Nullable
    public NewsDetailActivity.ClickProxy getClickProxy() {
        return mClickProxy;
    }

    /**
     * Both setters are abstract, so the subclass decides which flag bit each sets and how it
     * rebinds.
     */
    public abstract void setClickProxy(@Nullable NewsDetailActivity.ClickProxy clickProxy);

    @NonNull
    public static ActivityNewsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, the root only supplies layout parameters for the inflated view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityNewsDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityNewsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ActivityNewsDetailBinding>inflateInternal(inflater, com.raltetix.modulehome.R.layout.activity_news_detail, null, false, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static ActivityNewsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // All inflate overloads end here with the fixed activity_news_detail layout id.
        return ViewDataBinding.<ActivityNewsDetailBinding>inflateInternal(inflater, com.raltetix.modulehome.R.layout.activity_news_detail, root, attachToRoot, bindingComponent);
    }
    public static ActivityNewsDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityNewsDetailBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Creates a binding for a view already inflated from activity_news_detail and casts the
        // result to this type.
        return (ActivityNewsDetailBinding)bind(bindingComponent, view, com.raltetix.modulehome.R.layout.activity_news_detail);
    }
}
