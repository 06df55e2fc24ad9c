/*
 * Declares the data-binding contract for one comment reply row: six public view references from
 * the item_comment_reply layout, three bindable variables (listener, item, praised) with getters,
 * and abstract setters that a concrete subclass implements. Static bind and inflate helpers create
 * the binding, and the overloads without a component pass the default component from
 * DataBindingUtil.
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

public abstract class ItemCommentReplyBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout replyLayout;
    @NonNull
    public final android.widget.TextView ipHomeView;
    @NonNull
    public final android.widget.TextView praiseButton;
    @NonNull
    public final com.raltetix.core.widget.CollapsibleTextView contentView;
    @NonNull
    public final android.widget.TextView timeView;
    @NonNull
    public final android.widget.TextView nicknameView;

     /**
      * Protected so the subclass can read them while binding; each is null until its setter runs.
      */
     @Bindable
    protected com.raltetix.modulehome.adapter.CommentReplyAdapter.ReplyActionListener mListener;
     @Bindable
    protected com.raltetix.request.bean.CommentReplyItem mItem;
     @Bindable
    protected java.lang.Boolean mPraised;

    /**
     * The subclass passes the views it located in the layout; the fields are final, so each
     * reference stays fixed for the binding's life.
     */
    protected ItemCommentReplyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout replyLayout
        , android.widget.TextView ipHomeView
        , android.widget.TextView praiseButton
        , com.raltetix.core.widget.CollapsibleTextView contentView
        , android.widget.TextView timeView
        , android.widget.TextView nicknameView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.replyLayout = replyLayout;
        this.ipHomeView = ipHomeView;
        this.praiseButton = praiseButton;
        this.contentView = contentView;
        this.timeView = timeView;
        this.nicknameView = nicknameView;
    }

    /**
     * Casts whatever binding ViewDataBinding.bind creates for this layout id, so the view has to
     * come from item_comment_reply.
     */
    @Deprecated
    public static ItemCommentReplyBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemCommentReplyBinding)bind(component, view, com.raltetix.modulehome.R.layout.item_comment_reply);
    }

    /**
     * Same as the deprecated overload, with DataBindingUtil's default component, which is null
     * when none has been set.
     */
    public static ItemCommentReplyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemCommentReplyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates item_comment_reply and creates its binding; root and
        // attachToRoot follow the usual LayoutInflater rules.
        return (ItemCommentReplyBinding)ViewDataBinding.inflateInternal(inflater, com.raltetix.modulehome.R.layout.item_comment_reply, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemCommentReplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attachment, so the caller adds the returned root view itself.
        return (ItemCommentReplyBinding)ViewDataBinding.inflateInternal(inflater, com.raltetix.modulehome.R.layout.item_comment_reply, null, false, component);
    }

    @NonNull
    public static ItemCommentReplyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCommentReplyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Each getter returns the value last passed to its setter, or null before any call.
     */
    @Nullable
    public com.raltetix.modulehome.adapter.CommentReplyAdapter.ReplyActionListener getListener() {
        return mListener;
    }
    @Nullable
    public com.raltetix.request.bean.CommentReplyItem getItem() {
        return mItem;
    }
    @Nullable
    public java.lang.Boolean getPraised() {
        return mPraised;
    }
    /**
     * Implemented by the subclass; the annotation allows a null argument.
     */
    public abstract void setListener(@Nullable com.raltetix.modulehome.adapter.CommentReplyAdapter.ReplyActionListener Listener);
    public abstract void setItem(@Nullable com.raltetix.request.bean.CommentReplyItem Item);
    public abstract void setPraised(@Nullable java.lang.Boolean Praised);
}
