/*
 * Binds one comment row: it copies a CommentItem's avatar, nickname, time, IP-home text, content,
 * like count and praised state into the row's views, hands the item's replies and a
 * CommentReplyAdapter to a nested RecyclerView, and turns two clicks into CommentActionListener
 * calls. Each setter stores its value, ORs one bit into mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the lock and reruns only the blocks
 * whose mask matches. invalidateAll sets bit 0x8, which every mask contains.
 */
package com.raltetix.modulehome.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raltetix.modulehome.BR;

import ui.binding.NewsBindingAdapters;

public class ItemCommentsBindingImpl extends ItemCommentsBinding implements com.raltetix.modulehome.generated.callback.ClickCallback.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no id-only views are passed to mapBindings, so every mapped view
        // comes through the bindings array.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * These views are kept only here, not in the base class: mboundView6 is the icon wired to
     * click source 1, mboundView8 shows the like count and mboundView9 the praise icon.
     */
    @NonNull
    private final android.widget.ImageView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.ImageView mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    /**
     * mCallback17 sends source id 2 and mCallback16 sends source id 1 back to
     * _internalCallbackOnClick; both are built once in the constructor and never replaced.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback16;

    public ItemCommentsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and returns an 11-slot array indexed by each view's binding
        // position, which the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemCommentsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class receives the seven public views from slots 1, 7, 10, 5, 3, 4 and 2. The 0
        // means no observed fields, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (com.raltetix.core.widget.RoundImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.avatarView.setTag(null);
        this.containerLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.ImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.repliesView.setTag(null);
        this.nameView.setTag(null);
        this.timeView.setTag(null);
        this.countView.setTag(null);
        this.contentView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback17 = new com.raltetix.modulehome.generated.callback.ClickCallback(this, 2);
        mCallback16 = new com.raltetix.modulehome.generated.callback.ClickCallback(this, 1);
        // The listeners are created before this call because the first executeBindings attaches
        // them under bit 0x8. This call then schedules that full pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x8 alone already matches the masks 0x8, 0xa and 0xe,
                // so every view is rebound.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a change was recorded that executeBindings has not yet consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches on the variable id. An unknown id returns false and changes nothing, while a
        // value of the wrong type fails the cast with ClassCastException.
        boolean variableSet = true;
            if (BR.listener == variableId) {
                setListener((com.raltetix.modulehome.adapter.CommentsAdapter.CommentActionListener) variable);
            }
            else if (BR.item == variableId) {
                setItem((com.raltetix.request.bean.CommentItem) variable);
            }
            else if (BR.replyAdapter == variableId) {
                setReplyAdapter((com.raltetix.modulehome.adapter.CommentReplyAdapter) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setListener(@Nullable com.raltetix.modulehome.adapter.CommentsAdapter.CommentActionListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x1 is in no executeBindings mask, so a new listener updates no view; the click
            // callbacks read mListener when a click happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable com.raltetix.request.bean.CommentItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x2 matches masks 0xa and 0xe, so the item's texts, avatar and praise icon and
            // the replies list are all rebound.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setReplyAdapter(@Nullable com.raltetix.modulehome.adapter.CommentReplyAdapter ReplyAdapter) {
        this.mReplyAdapter = ReplyAdapter;
        synchronized(this) {
            // Bit 0x4 matches only mask 0xe. For example, dirtyFlags 0x4 skips the item reads
            // under 0xa but still rereads item.replies and rebinds the list with the new adapter.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.replyAdapter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen in one locked step, so a setter running during binding sets
        // its bit for the next pass instead of having it wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.raltetix.request.bean.CommentItem item = mItem;
        com.raltetix.modulehome.adapter.CommentReplyAdapter replyAdapter = mReplyAdapter;
        java.lang.String itemIpHome = null;
        java.lang.String itemNickName = null;
        java.lang.String itemLikeCountJavaLangString = null;
        boolean itemPraisedJavaLangObjectNull = false;
        boolean itemIpHomeJavaLangObjectNull = false;
        java.lang.String itemHeadImage = null;
        java.lang.String itemContent = null;
        java.lang.String itemCommentTime = null;
        int itemLikeCount = 0;
        boolean itemPraised = false;
        java.util.List itemReplies = null;

        if ((dirtyFlags & 0xeL) != 0) {

            if ((dirtyFlags & 0xaL) != 0) {

                // A null item leaves the defaults: the like count shows "0", praised is false and
                // the IP-home check is false.
                if (item != null) {
                    // read item.ipHome
                    itemIpHome = item.getIpHome();
                    // read item.headImage
                    itemHeadImage = item.getHeadImage();
                    // read item.content
                    itemContent = item.getContent();
                    // read item.likeCount
                    itemLikeCount = item.getLikeCount();
                    // read item.commentTime
                    itemCommentTime = item.getCommentTime();
                    // read item.nickName
                    itemNickName = item.getNickName();
                    // read item.praised
                    itemPraised = item.isPraised();
                }


                // read item.ipHome != null
                itemIpHomeJavaLangObjectNull = (itemIpHome) != (null);
                // read String.valueOf(item.likeCount)
                itemLikeCountJavaLangString = java.lang.String.valueOf(itemLikeCount);
                // read item.praised
                itemPraisedJavaLangObjectNull = itemPraised;
            }

                // Replies are read under the wider mask 0xe (item, replyAdapter or full
                // invalidation) because the list binding needs both the item's list and the
                // adapter.
                if (item != null) {
                    // read item.replies
                    itemReplies = item.getReplies();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {

            // Click listeners are attached only under bit 0x8, that is, on the first bind or after
            // invalidateAll.
            this.containerLayout.setOnClickListener(mCallback17);
            this.mboundView6.setOnClickListener(mCallback16);
        }
        if ((dirtyFlags & 0xaL) != 0) {

                com.raltetix.core.binding.ViewBindingAdapters2.bindImageUrl(this.avatarView, itemHeadImage, null, null);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, itemLikeCountJavaLangString);
                NewsBindingAdapters.bindPraiseIcon(this.mboundView9, null, itemPraisedJavaLangObjectNull);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, itemNickName);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeView, itemCommentTime);
                // countView's visibility follows whether ipHome is non-null, and its text is
                // ipHome itself.
                com.raltetix.core.binding.ViewBindingAdapters2.bindVisible(this.countView, itemIpHomeJavaLangObjectNull);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countView, itemIpHome);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentView, itemContent);
        }
        if ((dirtyFlags & 0xeL) != 0) {

                // Adapter and list may each be null here, for example when only one of them has
                // been set.
                com.raltetix.core.binding.RecyclerViewBindingAdapters.bindAdapterAndList(this.repliesView, replyAdapter, itemReplies, null);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source id 2 (containerLayout) calls onPraiseClick and id 1 (mboundView6) calls
        // onIconClick. With a null listener or any other id, the click is dropped.
        switch(sourceId) {
            case 2: {
                // listener callback
                // listener != null
                boolean replyAdapterJavaLangObjectNull = false;
                // listener
                com.raltetix.modulehome.adapter.CommentsAdapter.CommentActionListener listener = mListener;



                replyAdapterJavaLangObjectNull = (listener) != (null);
                if (replyAdapterJavaLangObjectNull) {




                    listener.onPraiseClick();
                }
                break;
            }
            case 1: {
                // listener callback
                // listener != null
                boolean replyAdapterJavaLangObjectNull = false;
                // listener
                com.raltetix.modulehome.adapter.CommentsAdapter.CommentActionListener listener = mListener;



                replyAdapterJavaLangObjectNull = (listener) != (null);
                if (replyAdapterJavaLangObjectNull) {




                    listener.onIconClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): item
        flag 2 (0x4L): replyAdapter
        flag 3 (0x8L): null
    flag mapping end*/
}
