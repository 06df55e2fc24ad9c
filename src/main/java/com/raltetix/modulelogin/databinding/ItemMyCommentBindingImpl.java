/*
 * Binds a comment row: the item's comment content, comment time and article title go into three
 * TextViews, and a click on the title calls openArticle on the current handler. Each setter stores
 * its value, ORs a dirty bit into mDirtyFlags and requests a rebind. executeBindings later takes
 * and clears the bits under the lock and updates only what those bits cover. Bit 0x1 stands for
 * the item, 0x2 for the handler and 0x4 for full invalidation.
 */
package com.raltetix.modulelogin.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raltetix.modulelogin.BR;
import com.raltetix.modulelogin.R;

/**
 * Binding for item_my_comment: maps its views and stores the variables that its screen hands over.
 */
public class ItemMyCommentBindingImpl extends ItemMyCommentBinding implements com.raltetix.modulelogin.generated.callback.ClickCallbacks.ClickListener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.content_text, 1);
        sViewsWithIds.put(R.id.time_text, 2);
        sViewsWithIds.put(R.id.article_title_text, 3);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemMyCommentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemMyCommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.raltetix.modulelogin.generated.callback.ClickCallbacks(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Returns false only for ids other than item and handler; a value of the wrong type for
        // either id throws at the cast.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.raltetix.request.bean.MyCommentItem) variable);
        }
        else if (BR.handler == variableId) {
            setHandler((com.raltetix.modulelogin.adapter.MyCommentsAdapter.ArticleHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.raltetix.request.bean.MyCommentItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    /**
     * Sets bit 0x2, but executeBindings tests only 0x5 and 0x4, and 0x2 falls in neither, so a
     * handler change alone writes no views; the click code reads mHandler at the moment it runs.
     */
    @Override
    public void setHandler(@Nullable com.raltetix.modulelogin.adapter.MyCommentsAdapter.ArticleHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.handler);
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
            mDirtyFlags = 0;
        }
        com.raltetix.request.bean.MyCommentItem item = mItem;
        java.lang.String itemCommentContent = null;
        java.lang.String itemCommentCommentTime = null;
        java.lang.String itemArticleTitle = null;
        // Runs for an item change or a full invalidation. For example, setItem after construction
        // leaves 0x4 | 0x1 = 0x5, so both the texts and the listener are set.
        if ((dirtyFlags & 0x5L) != 0) {
            // A null item, comment or article leaves the matching strings null. The views are then
            // still written with null instead of being skipped, so they do not keep the previous
            // item's text.
            if (item != null) {
                // read item.comment and item.article
                com.raltetix.request.bean.CommentItem itemComment = item.getComment();
                com.raltetix.request.bean.MyCommentArticle itemArticle = item.getArticle();
                if (itemComment != null) {
                    itemCommentContent = itemComment.getContent();
                    itemCommentCommentTime = itemComment.getCommentTime();
                }
                if (itemArticle != null) {
                    itemArticleTitle = itemArticle.getTitle();
                }
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, itemCommentContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, itemCommentCommentTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.articleTitleText, itemArticleTitle);
        }
        // Attached only on a full invalidation, because the listener object never changes; later
        // item or handler updates leave it in place.
        if ((dirtyFlags & 0x4L) != 0) {
            this.articleTitleText.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.raltetix.modulelogin.adapter.MyCommentsAdapter.ArticleHandler handler = mHandler;
                if (handler != null) {
                    handler.openArticle();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
