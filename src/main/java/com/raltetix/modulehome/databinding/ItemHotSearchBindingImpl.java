/*
 * Binds one hot-search row: the item's words go to mboundView2, and the rank, shifted by one, goes
 * to HomeBindingAdapters.bindHotSearchBackground for rankText. setRank and setHotSearchItem record
 * bits 0x1 and 0x2. invalidateAll records 0x4, which masks 0x5 and 0x6 both contain, and
 * executeBindings reruns only the matching blocks.
 */
package com.raltetix.modulehome.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raltetix.modulehome.BR;

import ui.binding.HomeBindingAdapters;

public class ItemHotSearchBindingImpl extends ItemHotSearchBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemHotSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root LinearLayout, 1 is rankText and 2 is the words TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemHotSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.rankText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone forces both update blocks.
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
            // The rank arrives under the position variable id and the item under the item id; an
            // unknown id returns false.
            if (BR.position == variableId) {
                setRank((java.lang.Integer) variable);
            }
            else if (BR.item == variableId) {
                setHotSearchItem((com.raltetix.request.bean.HotSearchItem) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setRank(@Nullable java.lang.Integer Rank) {
        this.mRank = Rank;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Change notification also uses the position id, matching setVariable.
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }
    @Override
    public void setHotSearchItem(@Nullable com.raltetix.request.bean.HotSearchItem HotSearchItem) {
        this.mHotSearchItem = HotSearchItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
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
            // Taken and cleared under the lock, so a concurrent setter's bit survives for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer rank = mRank;
        int rankJavaLangObjectNull = 0;
        int safeUnboxRankRank = 0;
        com.raltetix.request.bean.HotSearchItem hotSearchItem = mHotSearchItem;
        java.lang.String hotSearchItemWords = null;

        // A null rank unboxes to 0, and the bound value is rank plus one. So rank 0 binds 1, a
        // null rank also binds 1, and Integer.MAX_VALUE would wrap to Integer.MIN_VALUE.
        if ((dirtyFlags & 0x5L) != 0) {


                // read safeUnbox(rank)
                safeUnboxRankRank = androidx.databinding.ViewDataBinding.safeUnbox(rank);


                // read safeUnbox(rank) + 1
                rankJavaLangObjectNull = androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Integer.valueOf(safeUnboxRankRank + 1));
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // A null item leaves the words null.
                if (hotSearchItem != null) {
                    // read hotSearchItem.words
                    hotSearchItemWords = hotSearchItem.getWords();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            // Example: setRank(4) alone gives dirtyFlags 0x1, so only this call runs, with value
            // 5, and the words text is left as it was.
            HomeBindingAdapters.bindHotSearchBackground(this.rankText, rankJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, hotSearchItemWords);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): rank
        flag 1 (0x2L): hotSearchItem
        flag 2 (0x4L): null
    flag mapping end*/
}
