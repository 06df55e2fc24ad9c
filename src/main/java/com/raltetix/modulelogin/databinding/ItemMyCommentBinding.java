/*
 * Declares the binding for a comment row with three TextViews (content, time and article title)
 * and two bindable values: the MyCommentItem to show and an ArticleHandler to call. The concrete
 * binding uses the item to fill the texts and looks up the handler when the article title is
 * clicked. Static inflate and bind methods create or attach the row using
 * R.layout.item_my_comment.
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

/**
 * Base binding for item_my_comment: one of my comments with the article it was made on.
 */
public abstract class ItemMyCommentBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView contentText;
    @NonNull
    public final android.widget.TextView timeText;
    @NonNull
    public final android.widget.TextView articleTitleText;
    /**
     * Null until setItem stores a value; getItem returns the last value stored.
     */
    @Bindable
    protected com.raltetix.request.bean.MyCommentItem mItem;
    /**
     * Read when a click happens rather than copied into the listener, so a replacement handler
     * takes effect on the next click.
     */
    @Bindable
    protected com.raltetix.modulelogin.adapter.MyCommentsAdapter.ArticleHandler mHandler;

    /**
     * The three views come from the subclass's view lookup and stay fixed for the life of the
     * binding.
     */
    protected ItemMyCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.TextView contentText,
        android.widget.TextView timeText,
        android.widget.TextView articleTitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentText = contentText;
        this.timeText = timeText;
        this.articleTitleText = articleTitleText;
    }

    public abstract void setItem(@Nullable com.raltetix.request.bean.MyCommentItem item);

    @Nullable
    public com.raltetix.request.bean.MyCommentItem getItem() {
        return mItem;
    }

    public abstract void setHandler(@Nullable com.raltetix.modulelogin.adapter.MyCommentsAdapter.ArticleHandler handler);

    @Nullable
    public com.raltetix.modulelogin.adapter.MyCommentsAdapter.ArticleHandler getHandler() {
        return mHandler;
    }

    /**
     * Uses the default component; with attachToRoot false, root only supplies layout parameters
     * for the row.
     */
    @NonNull
    public static ItemMyCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMyCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemMyCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemMyCommentBinding>inflateInternal(inflater, R.layout.item_my_comment, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the caller must add the returned root to its container.
     */
    @Deprecated
    @NonNull
    public static ItemMyCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemMyCommentBinding>inflateInternal(inflater, R.layout.item_my_comment, null, false, component);
    }

    public static ItemMyCommentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Expects a view built from item_my_comment, because the result is cast to this type.
     */
    @Deprecated
    public static ItemMyCommentBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemMyCommentBinding)bind(component, view, R.layout.item_my_comment);
    }
}
