/*
 * Binds one comment reply row and routes its clicks. The three setters record dirty bits and
 * request a rebind, and executeBindings recomputes only what those bits cover. Four ClickCallback
 * objects, each built with a source id, lead into _internalCallbackOnClick, which switches on that
 * id. Click handlers are attached only on a full rebind, but every click reads mListener at that
 * moment, so setting a new listener later still redirects clicks. The listener also supplies the
 * comment level placed before the nickname and whether the row is last, which hides the divider
 * view.
 */
package com.raltetix.modulehome.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raltetix.core.binding.ViewBindingAdapters2;
import com.raltetix.modulehome.BR;

public class ItemCommentReplyBindingImpl extends ItemCommentReplyBinding implements com.raltetix.modulehome.generated.callback.ClickCallback.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    /**
     * No id-only views, so every slot of the 11-slot bindings array comes from a tagged element.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout containerLayout;
    @NonNull
    private final android.widget.ImageView praiseIcon;
    /**
     * Built once in the constructor; the digit in each field name is the source id it was created
     * with.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @NonNull
    private final android.view.View mboundView9;
    @NonNull
    private final android.widget.ImageView avatarView;
    @NonNull
    private final android.widget.TextView likeCountView;

    /**
     * mapBindings fills 11 slots, indices 0 to 10, which the private constructor casts to typed
     * fields.
     */
    public ItemCommentReplyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludedLayouts, sViewsWithIds));
    }
    /**
     * Cast indices must line up with the positions mapBindings gave each view. Every captured view
     * has its tag cleared, and invalidateAll schedules the first full bind, which also attaches
     * the click callbacks.
     */
    private ItemCommentReplyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (com.raltetix.core.widget.CollapsibleTextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.replyLayout.setTag(null);
        this.containerLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.praiseIcon = (android.widget.ImageView) bindings[7];
        this.praiseIcon.setTag(null);
        this.avatarView = (android.widget.ImageView) bindings[4];
        this.avatarView.setTag(null);
        this.ipHomeView.setTag(null);
        this.likeCountView = (android.widget.TextView) bindings[6];
        this.likeCountView.setTag(null);
        this.praiseButton.setTag(null);
        this.contentView.setTag(null);
        this.timeView.setTag(null);
        this.mboundView9 = (android.view.View) bindings[10];
        this.mboundView9.setTag(null);
        this.nicknameView.setTag(null);
        setRootTag(root);
        mCallback2 = new com.raltetix.modulehome.generated.callback.ClickCallback(this, 2);
        mCallback3 = new com.raltetix.modulehome.generated.callback.ClickCallback(this, 3);
        mCallback4 = new com.raltetix.modulehome.generated.callback.ClickCallback(this, 4);
        mCallback1 = new com.raltetix.modulehome.generated.callback.ClickCallback(this, 1);
        invalidateAll();
    }

    /**
     * Sets only 0x8, which is part of every mask in executeBindings (0xb, 0x9, 0xa, 0xc and 0x8
     * itself), so the next pass binds every view and the click handlers.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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

    /**
     * The praised value is registered under the isSecondItem variable id, so that layout variable
     * feeds setPraised; unknown ids return false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.listener == variableId) {
            setListener((com.raltetix.modulehome.adapter.CommentReplyAdapter.ReplyActionListener) variable);
        }
        else if (BR.item == variableId) {
            setItem((com.raltetix.request.bean.CommentReplyItem) variable);
        }
        else if (BR.isSecondItem == variableId) {
            setPraised((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 reaches the 0xb and 0x9 masks: the nickname prefix and the divider visibility.
     */
    @Override
    public void setListener(@Nullable com.raltetix.modulehome.adapter.CommentReplyAdapter.ReplyActionListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    /**
     * Bit 0x2 reaches the 0xb and 0xa masks: the nickname and every item field.
     */
    @Override
    public void setItem(@Nullable com.raltetix.request.bean.CommentReplyItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    /**
     * Bit 0x4 reaches only the 0xc mask, the praise button visibility.
     */
    @Override
    public void setPraised(@Nullable java.lang.Boolean Praised) {
        this.mPraised = Praised;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isSecondItem);
        super.requestRebind();
    }

    /**
     * No observable fields are tracked (the local field count is 0), so no case reports a change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return false;
            case 1 :
                return false;
            case 2 :
                return false;
        }
        return false;
    }

    /**
     * Bits are copied and zeroed under the lock first, so a setter running mid-pass sets a fresh
     * bit and causes another rebind.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stringValueOfItemLikeCount = null;
        boolean itemIpHomeNotNull = false;
        java.lang.String itemIpHome = null;
        boolean itemIsPraised = false;
        boolean mboundView9Visible = false;
        java.lang.String nicknameText = null;
        com.raltetix.modulehome.adapter.CommentReplyAdapter.ReplyActionListener listener = mListener;
        com.raltetix.request.bean.CommentReplyItem item = mItem;
        java.lang.Boolean praised = mPraised;

        java.lang.String itemCommentTime = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxPraised = false;

        if ((dirtyFlags & 0xbL) != 0) {

            if ((dirtyFlags & 0x9L) != 0) {
                // the divider is hidden for the last reply
                mboundView9Visible = !(listener != null ? listener.isLast() : false);
            }

                // With no listener the level defaults to 0, and with no item the nickname is null.
                int listenerCommentLevel = listener != null ? listener.commentLevel() : 0;
                java.lang.String itemNickName = item != null ? item.getNickName() : null;
                // comment level, a blank and the nickname
                nicknameText = java.lang.String.valueOf(listenerCommentLevel) + nicknameView.getResources().getString(com.raltetix.modulehome.R.string.blank) + itemNickName;

            if ((dirtyFlags & 0xaL) != 0) {

                    int itemLikeCount = 0;
                    if (item != null) {
                        itemLikeCount = item.getLikeCount();
                        itemIpHome = item.getIpHome();
                        itemCommentTime = item.getCommentTime();
                        itemIsPraised = item.isPraised();
                    }

                // The like count becomes text, so with no item the view shows "0".
                stringValueOfItemLikeCount = java.lang.String.valueOf(itemLikeCount);
                // Only a null ipHome hides the ip view; an empty string leaves it visible.
                itemIpHomeNotNull = itemIpHome != null;
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // safeUnbox maps a null praised to false, which hides the praise button.
            androidxDatabindingViewDataBindingSafeUnboxPraised = androidx.databinding.ViewDataBinding.safeUnbox(praised);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Runs only on a full rebind; because clicks read mListener when they happen, a new
            // listener needs no new handlers here.
            this.replyLayout.setOnClickListener(mCallback2);
            this.avatarView.setOnClickListener(mCallback1);
            this.praiseButton.setOnClickListener(mCallback4);
            this.contentView.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            ViewBindingAdapters2.bindVisible(this.mboundView9, mboundView9Visible);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.likeCountView, stringValueOfItemLikeCount);
            // The icon follows the item's own isPraised, apart from the praised variable that
            // controls praiseButton visibility.
            ui.binding.NewsBindingAdapters.bindPraiseIcon(this.praiseIcon, null, itemIsPraised);
            ViewBindingAdapters2.bindVisible(this.ipHomeView, itemIpHomeNotNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ipHomeView, itemIpHome);
            // bindReplyText receives the whole item and the fixed value 3.
            ui.binding.NewsBindingAdapters.bindReplyText(this.contentView, item, 3);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeView, itemCommentTime);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            ViewBindingAdapters2.bindVisible(this.praiseButton, androidxDatabindingViewDataBindingSafeUnboxPraised);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // Reapplied whenever the listener or the item changes, since the text uses both.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nicknameView, nicknameText);
        }
    }
    /**
     * With no listener set, every click is dropped; a source id outside 1 to 4 matches no case and
     * calls nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        boolean listenerJavaLangObjectNull = false;
        com.raltetix.modulehome.adapter.CommentReplyAdapter.ReplyActionListener listener = mListener;


        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {



            // Routing by id: replyLayout holds callback 2 and reaches onAvatarClick, contentView
            // holds 3 and reaches onReplyClick, praiseButton holds 4 and reaches onContentClick,
            // avatarView holds 1 and reaches praiseClick.
            switch(sourceId) {
                case 2: {

                    listener.onAvatarClick();
                    break;
                }
                case 3: {

                    listener.onReplyClick();
                    break;
                }
                case 4: {

                    listener.onContentClick();
                    break;
                }
                case 1: {

                    listener.praiseClick();
                    break;
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): item
        flag 2 (0x4L): praised
        flag 3 (0x8L): null
    flag mapping end*/
}
