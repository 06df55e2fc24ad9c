/*
 * Binds the item_snippets_image layout, whose root is a single ImageView, to an image URL string.
 * setImageUrl stores the URL, sets bit 0x1 and requests a rebind, and invalidateAll sets bit 0x2.
 * executeBindings sizes the view through HomeBindingAdapters.bindGalleryItemSize only on a full
 * pass, and loads the URL through bindImageUrl whenever the URL changes or a full pass runs.
 */
package com.raltetix.modulehome.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raltetix.modulehome.BR;

import ui.binding.HomeBindingAdapters;

public class ItemSnippetsImageBindingImpl extends ItemSnippetsImageBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.ImageView mboundView0;

    public ItemSnippetsImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot: the root view itself is the ImageView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemSnippetsImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.ImageView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With a single variable, 0x1 is the URL and 0x2 is the full-rebind bit.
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
            setImageUrl((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setImageUrl(@Nullable String ImageUrl) {
        this.mImageUrl = ImageUrl;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ImageUrl = mImageUrl;

        if ((dirtyFlags & 0x2L) != 0) {

            // Sizing takes the constant true and no variable, so it runs only on a full pass:
            // after construction or a later invalidateAll.
            HomeBindingAdapters.bindGalleryItemSize(this.mboundView0, true);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Mask 0x3 matches a URL change or a full pass; a null URL is passed to bindImageUrl
            // as is, with null for both remaining arguments.
            com.raltetix.core.binding.ViewBindingAdapters2.bindImageUrl(this.mboundView0, ImageUrl, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
