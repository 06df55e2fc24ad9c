/*
 * Concrete binding for the phone-change layout, which declares no variables or expressions. Its
 * only real work is resolving views once, at construction. mapBindings fills an 8-slot array: slot
 * 0 is the root and slots 1 to 7 come from viewIndexMap. The constructor hands slots 1 to 7 to the
 * superclass. A rebind pass just clears dirtyFlags, since no view value depends on data.
 */
package com.raltetix.modulelogin.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.raltetix.modulelogin.R;

public class ActivityPhoneChangeBindingImpl extends ActivityPhoneChangeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray viewIndexMap;
    private long dirtyFlags;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    static {
        includedLayouts = null;
        viewIndexMap = new android.util.SparseIntArray();
        // Every non-root view is located by its id, in the slot order the constructor later casts
        // from.
        viewIndexMap.put(R.id.title_view, 1);
        viewIndexMap.put(R.id.iv_back, 2);
        viewIndexMap.put(R.id.image_icon, 3);
        viewIndexMap.put(R.id.et_phone, 4);
        viewIndexMap.put(R.id.et_auth_code, 5);
        viewIndexMap.put(R.id.tv_get_auth_code, 6);
        viewIndexMap.put(R.id.tv_confirm_change, 7);
    }

    public ActivityPhoneChangeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includedLayouts, viewIndexMap));
    }

    private ActivityPhoneChangeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 0: nothing observable is registered, which is why onFieldChange
        // returns false.
        super(bindingComponent, root, 0
                , (android.widget.EditText) bindings[5]
                , (android.widget.EditText) bindings[4]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[6]
        );
        this.dirtyFlags = -1L;
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones start value with the single bit 0x1 and requests a pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The only bits ever set come from invalidateAll, so this is true just until the next
            // executeBindings.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets the flags under the same lock the other methods use; with no expressions,
            // there is nothing to push to the views.
            this.dirtyFlags = 0;
        }
    }
}
