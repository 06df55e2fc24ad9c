/*
 * Implements the item_serve binding: a title TextView shows the ServeSettingBean's name, and a
 * RecyclerView receives the bound adapter together with that bean's item list. setAdapter and
 * setServeSetting store their value, set bit 0x1 or 0x2 and request a rebind, and invalidateAll
 * sets 0x4 for a full pass. executeBindings reads and clears the bits under the lock, then updates
 * the title only when the setting changed and rebinds the list on any change.
 */
package com.raltetix.modulehome.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raltetix.modulehome.BR;

public class ItemServeBindingImpl extends ItemServeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView2;

    @NonNull
    private final android.widget.TextView mboundView1;

    public ItemServeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root LinearLayout, 1 the title TextView and 2 the RecyclerView;
        // sViewsWithIds is null because every mapped view carries a binding expression.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemServeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit; setAdapter uses 0x1 and setServeSetting uses 0x2.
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
        if (BR.adapter == variableId) {
            setAdapter((androidx.recyclerview.widget.RecyclerView.Adapter) variable);
        }
        else if (BR.item == variableId) {
            // The layout's item variable is routed to setServeSetting.
            setServeSetting((com.raltetix.request.bean.ServeSettingBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }
    @Override
    public void setServeSetting(@Nullable com.raltetix.request.bean.ServeSettingBean ServeSetting) {
        this.mServeSetting = ServeSetting;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.recyclerview.widget.RecyclerView.Adapter Adapter = mAdapter;
        com.raltetix.request.bean.ServeSettingBean ServeSetting = mServeSetting;
        java.lang.String androidTextMboundView1AndroidStringStringServeSettingName = null;
        java.util.List<com.raltetix.request.bean.ServeSettingItem> ServeSettingItems = null;

        // Mask 0x7 matches any change, because the list binding depends on both the adapter and
        // the setting. For example, setAdapter alone leaves 0x1: 0x1 & 0x7 is nonzero so the items
        // are re-read and rebound, but 0x1 & 0x6 is zero so the title is left untouched.
        if ((dirtyFlags & 0x7L) != 0) {

            if ((dirtyFlags & 0x6L) != 0) {

                if (ServeSetting != null) {
                    androidTextMboundView1AndroidStringStringServeSettingName = ServeSetting.getName();
                }
            }

                if (ServeSetting != null) {
                    ServeSettingItems = ServeSetting.getItems();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, androidTextMboundView1AndroidStringStringServeSettingName);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The adapter and the list are passed together, so a change to either re-applies both.
            // A null setting passes a null list, and the fourth argument is always null here.
            com.raltetix.core.binding.RecyclerViewBindingAdapters.bindAdapterAndList(this.mboundView2, Adapter, ServeSettingItems, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
