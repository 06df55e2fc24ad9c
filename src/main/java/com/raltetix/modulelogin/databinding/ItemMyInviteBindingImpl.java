/*
 * Fills one list row from a single MyInviteItem, showing the invited name, the invited time and
 * the invited integral as text. setItem and invalidateAll only set bits in mDirtyFlags and call
 * requestRebind. The later executeBindings pass takes and clears those bits, then writes all three
 * texts at once. The setters and the binding pass share mDirtyFlags, and every read or write of it
 * is guarded by synchronized(this).
 */
package com.raltetix.modulelogin.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raltetix.modulelogin.BR;

/**
 * Binding for item_my_invite: the invited friend's name, the time of the invitation and the points
 * it earned.
 */
public class ItemMyInviteBindingImpl extends ItemMyInviteBinding {

    /**
     * No included layouts are declared, so mapBindings collects only this layout's own views.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view is looked up by id, so the bindings array holds only the root and the three text
     * views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ItemMyInviteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the size of the bindings array: index 0 is the root LinearLayout and indices 1
        // to 3 are the text views the constructor reads back.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemMyInviteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 registers no observable fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the tag that mapBindings used to find this view, so the view does not keep it.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Called last so the first pass runs even if setItem never comes; with mItem still null,
        // that pass sets all three texts to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, so a pending item bit is replaced; that is harmless
                // because the 0x3 mask in executeBindings matches 0x2 alone.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed, and this binding has no child bindings to
            // ask as well.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.item is accepted; any other id returns false and leaves the binding unchanged. A
        // value of the wrong type fails the cast with ClassCastException.
        if (BR.item == variableId) {
            setItem((com.raltetix.request.bean.MyInviteItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.raltetix.request.bean.MyInviteItem Item) {
        // Only the flag update below is locked; the item field itself is written outside the lock.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Lets observers of this binding's item property react before the rebind runs.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Zero here means the pass writes nothing unless the lock block below finds bits set.
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step, so a setItem that arrives
            // mid-pass sets a fresh bit and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemInvitedName = null;
        java.lang.String itemInvitedTime = null;
        // Holds the integral after String.valueOf turns it into text, because the view's setText
        // takes a String.
        java.lang.String itemInvitedIntegralJavaLangString = null;
        // Reads the field once, so all three getters in this pass see the same item even if
        // setItem replaces it meanwhile.
        com.raltetix.request.bean.MyInviteItem item = mItem;

        // 0x3 is the item bit 0x1 combined with the invalidate bit 0x2, so either one triggers a
        // rebind. After the constructor the flags are 0x2, and 0x2 & 0x3 = 2, which is nonzero, so
        // the row binds.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null item leaves all three strings null, and the views are then set to null
                // text, which clears them.
                if (item != null) {
                    // read item.invitedName
                    itemInvitedName = item.getInvitedName();
                    // read item.invitedTime
                    itemInvitedTime = item.getInvitedTime();
                    // read String.valueOf(item.invitedIntegral)
                    itemInvitedIntegralJavaLangString = java.lang.String.valueOf(item.getInvitedIntegral());
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemInvitedName);
            // The invited time is shown exactly as the item returns it; it is not parsed or
            // formatted.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemInvitedTime);
            // The integral text comes from String.valueOf, so it is never null while the item is
            // not null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemInvitedIntegralJavaLangString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
