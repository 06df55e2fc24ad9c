/*
 * Binds one column entry: the column's display name becomes the text of mboundView1, and the
 * selected flag picks that text's color from one of two color resources. Setters record bit 0x1 or
 * 0x2 and request a rebind. invalidateAll records 0x4, which both masks 0x5 and 0x6 contain, so
 * the first pass sets color and text together.
 */
package com.raltetix.modulehome.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raltetix.modulehome.BR;
import com.raltetix.modulehome.R;

public class ItemElegantColumnBindingImpl extends ItemElegantColumnBinding  {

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
    private final android.widget.TextView mboundView1;

    public ItemElegantColumnBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a two-slot array: slot 0 is the root LinearLayout and slot 1 is the
        // TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemElegantColumnBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x4 rather than ORing it; that bit alone already matches both update
                // masks.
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
        // Unknown ids return false without touching state, and a value of the wrong type fails the
        // cast.
        boolean variableSet = true;
            if (BR.selected == variableId) {
                setSelected((java.lang.Boolean) variable);
            }
            else if (BR.elegantColumn == variableId) {
                setElegantColumn((com.raltetix.request.bean.ElegantColumnBean) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setSelected(@Nullable java.lang.Boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            // Bit 0x1 reruns only the color block (mask 0x5).
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.selected);
        super.requestRebind();
    }
    @Override
    public void setElegantColumn(@Nullable com.raltetix.request.bean.ElegantColumnBean ElegantColumn) {
        this.mElegantColumn = ElegantColumn;
        synchronized(this) {
            // Bit 0x2 reruns only the text block (mask 0x6).
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.elegantColumn);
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
            // Bits are taken and cleared under the lock, so a setter called meanwhile is kept for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean selected = mSelected;
        com.raltetix.request.bean.ElegantColumnBean elegantColumn = mElegantColumn;
        java.lang.String elegantColumnDisplayName = null;

        int colorText = 0;

        // safeUnbox turns a null selected into false, so null and false both give color_888888 and
        // only true gives color_f5554d. Each color is resolved against mboundView1.
        if ((dirtyFlags & 0x5L) != 0) {



                // read safeUnbox(selected) ? @color/color_f5554d:@color/color_888888
                colorText = ((androidx.databinding.ViewDataBinding.safeUnbox(selected)) ? (getColorFromResource(mboundView1, R.color.color_f5554d)) : (getColorFromResource(mboundView1, R.color.color_888888)));
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // A null column leaves the name null, and the TextView then gets a null text.
                if (elegantColumn != null) {
                    // read elegantColumn.displayName
                    elegantColumnDisplayName = elegantColumn.getDisplayName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            // Example: setSelected(true) alone sets dirtyFlags to 0x1, so only this color update
            // runs and the text keeps its last value.
            com.raltetix.core.binding.TextBindingAdapters.bindTextColor(this.mboundView1, colorText);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, elegantColumnDisplayName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): selected
        flag 1 (0x2L): elegantColumn
        flag 2 (0x4L): null
    flag mapping end*/
}
