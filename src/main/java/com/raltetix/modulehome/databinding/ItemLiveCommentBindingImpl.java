/*
 * Fills one live-comment row from a LiveCommentItem. setLiveComment stores the item, sets dirty
 * bit 0x1 and requests a rebind. executeBindings then reads the avatar url, nickname, content and
 * publish time, and applies all four whenever that bit or the full-pass bit 0x2 is set. The
 * layout's variable is named item, so setVariable maps BR.item to setLiveComment.
 */
package com.raltetix.modulehome.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raltetix.modulehome.BR;
import com.raltetix.request.bean.LiveCommentItem;

public class ItemLiveCommentBindingImpl extends ItemLiveCommentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view has an id: all five are found by their binding tags, which is why each one is
     * untagged after mapping.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ItemLiveCommentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemLiveCommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three views go to the base class. The content TextView in slot 3 is kept here as
        // mboundView3.
        super(bindingComponent, root, 0
            , (com.raltetix.core.widget.RoundImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.avatarImage.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameText.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.timeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-pass bit is set, replacing the all-ones initial value, so the
                // first pass binds every view.
                mDirtyFlags = 0x2L;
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
            setLiveComment((LiveCommentItem) variable);
        }
        else {
            // Any other id is refused with false, telling the caller that this layout has no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLiveComment(@Nullable LiveCommentItem LiveComment) {
        this.mLiveComment = LiveComment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so field changes never mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the flags under the lock keeps a setLiveComment that arrives mid-pass for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveCommentItem liveComment = mLiveComment;
        java.lang.String liveCommentHeadImage = null;
        java.lang.String liveCommentNickName = null;
        java.lang.String liveCommentContent = null;
        java.lang.String liveCommentPublishTime = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null item leaves all four values null. The texts are then cleared, and
                // bindImageUrl receives a null url.
                if (liveComment != null) {
                    liveCommentHeadImage = liveComment.getHeadImage();
                    liveCommentNickName = liveComment.getNickName();
                    liveCommentContent = liveComment.getContent();
                    liveCommentPublishTime = liveComment.getPublishTime();
                }
        }
        // Both masks are 0x3 because every view depends only on the one item, so a full pass and
        // an item change do the same work.
        if ((dirtyFlags & 0x3L) != 0) {

            com.raltetix.core.binding.ViewBindingAdapters2.bindImageUrl(this.avatarImage, liveCommentHeadImage, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, liveCommentNickName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, liveCommentContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, liveCommentPublishTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
