/*
 * Fills one comment row from a MyCommentItem and routes taps on the article title to an
 * ArticleHandler. setItem and setListener store the value, set a dirty bit and request a rebind.
 * executeBindings reads the item's comment, article and reply, each of which may be null, and
 * writes their fields into views found by mapBindings. The title's click listener is attached on
 * the initial pass and reads mListener only when a click arrives, so the listener can change
 * without rebinding.
 */
package com.raltetix.modulelogin.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.raltetix.modulelogin.BR;

public class ItemCommentMineBindingImpl extends ItemCommentMineBinding implements com.raltetix.modulelogin.generated.callback.ClickCallbacks.ClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    // dirty bits: 0x1 item, 0x2 listener, 0x4 initial bind
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout llRoot;
    @NonNull
    private final TextView replyNickName;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout commentContainer;
    @NonNull
    private final TextView locationText;
    /**
     * Built once in the constructor with this binding as its ClickListener and source id 1.
     */
    @Nullable
    private final android.view.View.OnClickListener clickCallback;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemCommentMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots, all found by binding tag: 0 is the root LinearLayout and 1 to 11 are the
        // avatar, texts and comment container as the casts assign them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ItemCommentMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: item and listener are plain variables, not observables, so
        // onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[5]
                , (com.raltetix.core.widget.RoundImageView) bindings[1]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[4]
                , (com.raltetix.core.widget.CollapsibleTextView) bindings[10]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[7]
        );
        this.replyContent.setTag(null);
        this.avatar.setTag(null);
        this.llRoot = (LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.replyNickName = (TextView) bindings[2];
        this.replyNickName.setTag(null);
        this.commentContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[6];
        this.commentContainer.setTag(null);
        this.locationText = (TextView) bindings[9];
        this.locationText.setTag(null);
        this.articleTitle.setTag(null);
        this.locationLabel.setTag(null);
        this.commentContent.setTag(null);
        this.commentTime.setTag(null);
        this.replyTime.setTag(null);
        this.nickName.setTag(null);
        setRootTag(root);
        // The callback must exist before the first executeBindings, which attaches it to the
        // title.
        clickCallback = new com.raltetix.modulelogin.generated.callback.ClickCallbacks(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the initial-bind bit and is in both masks, so one pass after this fills
                // every view and attaches the click listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.raltetix.request.bean.MyCommentItem) variable);
        }
        else if (BR.listener == variableId) {
            setListener((com.raltetix.modulelogin.adapter.CommentMineAdapter.ArticleHandler) variable);
        }
        else {
            // Any id other than item or listener reports false.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable com.raltetix.request.bean.MyCommentItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // 0x1 is in the 0x5 mask, so every text and visibility is recomputed from the new
            // item.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.raltetix.modulelogin.adapter.CommentMineAdapter.ArticleHandler Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // 0x2 is in no mask of executeBindings, because the click callback reads mListener
            // directly; the bit only keeps hasPendingBindings true until the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing under the lock keeps bits set by a concurrent setter for the
            // next pass.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.raltetix.request.bean.MyCommentItem item = mItem;
        com.raltetix.request.bean.CommentItem commentItem = null;
        java.lang.String commentItemNickName = null;
        java.lang.String commentItemCommentTime = null;
        java.lang.String commentItemContent = null;
        com.raltetix.request.bean.MyCommentArticle articleItem = null;
        java.lang.String commentItemIpHome = null;
        java.lang.String articleItemTitle = null;
        java.lang.String replyItemHeadImage = null;
        boolean commentItemIpHomeJavaLangObjectNull = false;
        java.lang.String replyItemContent = null;
        java.lang.String replyItemNickName = null;
        java.lang.String replyItemCommentTime = null;
        boolean commentItemNullItemCommentItemIpHomeJavaLangObjectNull = false;
        com.raltetix.request.bean.CommentItem replyItem = null;

        if ((dirtyFlags & 0x5L) != 0) {



                // With a null item, comment, article and reply stay null, so every text is null
                // and both visibility flags are false.
                if (item != null) {
                    // read item.comment
                    commentItem = item.getComment();
                    // read item.article
                    articleItem = item.getArticle();
                    // read item.reply
                    replyItem = item.getReply();
                }


                if (commentItem != null) {
                    // read item.comment.nickName
                    commentItemNickName = commentItem.getNickName();
                    // read item.comment.commentTime
                    commentItemCommentTime = commentItem.getCommentTime();
                    // read item.comment.content
                    commentItemContent = commentItem.getContent();
                    // read item.comment.ipHome
                    commentItemIpHome = commentItem.getIpHome();
                }


                // read item.comment != null
                commentItemNullItemCommentItemIpHomeJavaLangObjectNull = (commentItem) != (null);
                // read item.comment.ipHome != null
                commentItemIpHomeJavaLangObjectNull = (commentItemIpHome) != (null);


                if (articleItem != null) {
                    // read item.article.title
                    articleItemTitle = articleItem.getTitle();
                }


                if (replyItem != null) {
                    // read item.reply.headImage
                    replyItemHeadImage = replyItem.getHeadImage();
                    // read item.reply.content
                    replyItemContent = replyItem.getContent();
                    // read item.reply.nickName
                    replyItemNickName = replyItem.getNickName();
                    // read item.reply.commentTime
                    replyItemCommentTime = replyItem.getCommentTime();
                }
        }

        // Only the initial bind attaches the title's click listener; later item changes reuse it.
        if ((dirtyFlags & 0x4L) != 0) {

            this.articleTitle.setOnClickListener(this.clickCallback);
        }

        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.replyContent, replyItemContent);
            // The avatar, replyNickName, replyContent and replyTime show the reply author's data,
            // while nickName, commentTime and commentContent show the comment's own fields.
            com.raltetix.core.binding.ViewBindingAdapters2.bindImageUrl(this.avatar, replyItemHeadImage, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.replyNickName, replyItemNickName);
            // The comment container is visible only when the item has a comment, and the location
            // label only when that comment's ipHome is non-null.
            com.raltetix.core.binding.ViewBindingAdapters2.bindVisible(this.commentContainer, commentItemNullItemCommentItemIpHomeJavaLangObjectNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.locationText, commentItemIpHome);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.articleTitle, articleItemTitle);
            com.raltetix.core.binding.ViewBindingAdapters2.bindVisible(this.locationLabel, commentItemIpHomeJavaLangObjectNull);
            // The same ipHome string is written to both locationText and locationLabel.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.locationLabel, commentItemIpHome);
            // The comment text is handed to the collapsible view along with the constant 3.
            com.raltetix.core.binding.ViewBindingAdapters2.bindCollapsedContent(this.commentContent, commentItemContent, 3);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.commentTime, commentItemCommentTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.replyTime, replyItemCommentTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nickName, commentItemNickName);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener.openArticle()
        boolean listenerJavaLangObjectNull = false;
        // listener
        com.raltetix.modulelogin.adapter.CommentMineAdapter.ArticleHandler listener = mListener;


        // listener != null
        listenerJavaLangObjectNull = (listener) != (null);
        // A click with no listener set does nothing; sourceId and the clicked view are ignored
        // since this binding creates only one callback.
        if (listenerJavaLangObjectNull) {

            listener.openArticle();
        }
    }
}
