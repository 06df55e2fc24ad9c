/*
 * Implements the item_serve_item binding: a RoundImageView shows the item's icon URL, a TextView
 * shows its name, and tapping either view calls openProtocol on the bound handler. Two
 * ClickCallback listeners carry source ids 1 and 2 back into _internalCallbackOnClick, which
 * dispatches on the id. Setters mark bit 0x1 (handler) or 0x2 (item) and request a rebind, and
 * invalidateAll sets 0x4. executeBindings attaches the listeners only on a full pass and refreshes
 * the icon and name whenever the item changes.
 */
package com.raltetix.modulehome.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raltetix.modulehome.BR;

public class ItemServeItemBindingImpl extends ItemServeItemBinding implements com.raltetix.modulehome.generated.callback.ClickCallback.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.raltetix.core.widget.RoundImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ItemServeItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemServeItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.raltetix.core.widget.RoundImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.raltetix.modulehome.generated.callback.ClickCallback(this, 2);
        mCallback2 = new com.raltetix.modulehome.generated.callback.ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 forces a full pass; the handler uses 0x1 and the item uses 0x2.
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
        // The layout's handler variable is routed to setAdapter, which stores the click handler.
        if (BR.handler == variableId) {
            setAdapter((com.raltetix.modulehome.adapter.ServeItemAdapter.ProtocolClickHandler) variable);
        }
        else if (BR.item == variableId) {
            setServeItem((com.raltetix.request.bean.ServeSettingItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapter(@Nullable com.raltetix.modulehome.adapter.ServeItemAdapter.ProtocolClickHandler Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }
    @Override
    public void setServeItem(@Nullable com.raltetix.request.bean.ServeSettingItem ServeItem) {
        this.mServeItem = ServeItem;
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
        com.raltetix.request.bean.ServeSettingItem ServeItem = mServeItem;
        java.lang.String serveItemIcon = null;
        java.lang.String androidTextMboundView2AndroidStringStringServeItemName = null;

        // Mask 0x6 covers an item change or a full pass; a null item leaves both the icon URL and
        // the name null, and those nulls are what the views receive.
        if ((dirtyFlags & 0x6L) != 0) {

                if (ServeItem != null) {
                    androidTextMboundView2AndroidStringStringServeItemName = ServeItem.getName();
                    serveItemIcon = ServeItem.getIcon();
                }
        }
        // Listeners depend on no variable, so they are attached only on a full pass. They read
        // mAdapter when clicked, which is why the handler's 0x1 bit triggers no view update in
        // this method.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback2);
            this.mboundView2.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.raltetix.core.binding.ViewBindingAdapters2.bindImageUrl(this.mboundView1, serveItemIcon, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, androidTextMboundView2AndroidStringStringServeItemName);
        }
    }
    // both the icon (source 1) and the name (source 2) open the protocol
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Any id other than 1 or 2 is ignored. mAdapter is read at click time, so a handler set
        // after binding is used, and a null handler makes the click a no-op.
        if (sourceId != 1) {
            if (sourceId != 2) {
                return;
            }
            com.raltetix.modulehome.adapter.ServeItemAdapter.ProtocolClickHandler adapter = mAdapter;
            if (adapter != null) {
                adapter.openProtocol();
            }
            return;
        }
        com.raltetix.modulehome.adapter.ServeItemAdapter.ProtocolClickHandler adapter = mAdapter;
        if (adapter != null) {
            adapter.openProtocol();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
