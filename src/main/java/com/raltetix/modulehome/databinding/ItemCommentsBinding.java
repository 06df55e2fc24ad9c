/*
 * Declares the data-binding contract for one top-level comment row from the item_comments layout:
 * seven public view references, among them a RecyclerView for the replies. It adds bindable item,
 * listener and reply-adapter variables whose setters a concrete subclass implements. Static bind
 * and inflate helpers build the binding, and the overloads without a component use
 * DataBindingUtil's default one.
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

public abstract class ItemCommentsBinding extends ViewDataBinding {

    @NonNull
    public final com.raltetix.core.widget.RoundImageView avatarView;
    @NonNull
    public final android.widget.LinearLayout containerLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView repliesView;
    @NonNull
    public final android.widget.TextView nameView;
    @NonNull
    public final android.widget.TextView timeView;
    @NonNull
    public final android.widget.TextView contentView;
    @NonNull
    public final android.widget.TextView countView;

     /**
      * Protected so the subclass can read them during binding; each is null until set.
      */
     @Bindable
    protected com.raltetix.request.bean.CommentItem mItem;
     @Bindable
    protected com.raltetix.modulehome.adapter.CommentsAdapter.CommentActionListener mListener;
     @Bindable
    protected com.raltetix.modulehome.adapter.CommentReplyAdapter mReplyAdapter;

    /**
     * The subclass passes views it has already located; the fields are final, so each reference is
     * fixed for the binding's life.
     */
    protected ItemCommentsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.raltetix.core.widget.RoundImageView avatarView
        , android.widget.LinearLayout containerLayout
        , androidx.recyclerview.widget.RecyclerView repliesView
        , android.widget.TextView nameView
        , android.widget.TextView timeView
        , android.widget.TextView contentView
        , android.widget.TextView countView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarView = avatarView;
        this.containerLayout = containerLayout;
        this.repliesView = repliesView;
        this.nameView = nameView;
        this.timeView = timeView;
        this.contentView = contentView;
        this.countView = countView;
    }

    /**
     * The binding that bind creates for this layout id is cast to this type, so the view must come
     * from item_comments.
     */
    @Deprecated
    public static ItemCommentsBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemCommentsBinding)bind(component, view, com.raltetix.modulehome.R.layout.item_comments);
    }

    public static ItemCommentsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates item_comments through inflateInternal, adding the result to root only when
     * attachToRoot is true.
     */
    @Deprecated
    @NonNull
    public static ItemCommentsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemCommentsBinding)ViewDataBinding.inflateInternal(inflater, com.raltetix.modulehome.R.layout.item_comments, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemCommentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attachment, so the caller adds the returned root view itself.
        return (ItemCommentsBinding)ViewDataBinding.inflateInternal(inflater, com.raltetix.modulehome.R.layout.item_comments, null, false, component);
    }

    @NonNull
    public static ItemCommentsBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component, which is null when none has been set.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCommentsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Each getter returns the value last passed to its setter, or null before any call.
     */
    @Nullable
    public com.raltetix.modulehome.adapter.CommentReplyAdapter getReplyAdapter() {
        return mReplyAdapter;
    }
    @Nullable
    public com.raltetix.request.bean.CommentItem getItem() {
        return mItem;
    }
    @Nullable
    public com.raltetix.modulehome.adapter.CommentsAdapter.CommentActionListener getListener() {
        return mListener;
    }
    /**
     * Abstract setters; the subclass decides how each value reaches the views, and the annotation
     * allows null.
     */
    public abstract void setReplyAdapter(@Nullable com.raltetix.modulehome.adapter.CommentReplyAdapter ReplyAdapter);
    public abstract void setItem(@Nullable com.raltetix.request.bean.CommentItem Item);
    public abstract void setListener(@Nullable com.raltetix.modulehome.adapter.CommentsAdapter.CommentActionListener Listener);
}
