/*
 * Binds a subject column tab: the title shows the category name, and its color, its size and the
 * divider's visibility follow the selected flag. setSelected and setCategories each set one dirty
 * bit and request a rebind. executeBindings takes and clears the bits and re-applies only the
 * views tied to what changed, while the invalidateAll bit forces both groups.
 */
package com.raltetix.modulehome.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raltetix.modulehome.R;

public class ItemSubjectColumnBindingImpl extends ItemSubjectColumnBinding {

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
    private final androidx.constraintlayout.widget.ConstraintLayout container;
    @NonNull
    private final android.widget.TextView titleView;
    @NonNull
    private final android.view.View divider;

    public ItemSubjectColumnBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 3 slots, which the private constructor reads as the ConstraintLayout
        // root, the title and the divider.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemSubjectColumnBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.container = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.titleView = (android.widget.TextView) bindings[1];
        this.titleView.setTag(null);
        this.divider = (android.view.View) bindings[2];
        this.divider.setTag(null);
        setRootTag(root);
        // This runs after every view field is set, because the full pass it schedules writes to
        // the title and the divider.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 matches both masks, 0x5 and 0x6, in executeBindings, so the first pass
                // applies every view.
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
        // An unknown id returns false and changes nothing.
        if (com.raltetix.modulehome.BR.selected == variableId) {
            setSelected((java.lang.Boolean) variable);
        }
        else if (com.raltetix.modulehome.BR.categories == variableId) {
            setCategories((com.raltetix.request.bean.CategoriesBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelected(@Nullable java.lang.Boolean Selected) {
        this.selected = Selected;
        synchronized(this) {
            // Bit 0x1 is picked up only by mask 0x5, so the color, size and divider are recomputed
            // but the title text is not.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.raltetix.modulehome.BR.selected);
        super.requestRebind();
    }
    @Override
    public void setCategories(@Nullable com.raltetix.request.bean.CategoriesBean Categories) {
        this.categories = Categories;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.raltetix.modulehome.BR.categories);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // No observable fields are registered, so a field change never schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock keeps any bit set by a setter during this pass for
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean selected = this.selected;
        int selectedInt16 = 0;
        com.raltetix.request.bean.CategoriesBean categories = this.categories;
        java.lang.String categoriesCategoryName = null;
        int androidxDatabindingViewDataBindingSafeUnboxSelected0 = 0;
        int selectedInt18 = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxSelected = false;
        boolean selectedBoolean = false;

        if ((dirtyFlags & 0x5L) != 0) {

            // safeUnbox turns a null selected into false, so an unset flag renders as unselected.
            androidxDatabindingViewDataBindingSafeUnboxSelected = androidx.databinding.ViewDataBinding.safeUnbox(selected);
            selectedBoolean = androidxDatabindingViewDataBindingSafeUnboxSelected;
            if((dirtyFlags & 0x5L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxSelected) {
                        dirtyFlags |= 0x50L;
                } else {
                        dirtyFlags |= 0x28L;
                }
            }
                // Example: selected true gives size 18, the color_222222 resource and true for the
                // divider's bindVisible; false or null gives size 16, color_999999 and false.
                if (androidxDatabindingViewDataBindingSafeUnboxSelected) {
                    selectedInt18 = 18;
                }
                else {
                    selectedInt18 = 16;
                }
                if (androidxDatabindingViewDataBindingSafeUnboxSelected) {
                    // Colors are resolved through titleView, so they come from that view's context
                    // and resources.
                    androidxDatabindingViewDataBindingSafeUnboxSelected0 = getColorFromResource(titleView, R.color.color_222222);
                }
                else {
                    androidxDatabindingViewDataBindingSafeUnboxSelected0 = getColorFromResource(titleView, R.color.color_999999);
                }
            selectedInt16 = androidxDatabindingViewDataBindingSafeUnboxSelected0;
        }
        if ((dirtyFlags & 0x6L) != 0) {



                // A null category leaves the name null, and that null is passed to setText.
                if (categories != null) {
                    // read categories.categoryName
                    categoriesCategoryName = categories.getCategoryName();
                }
        }
        // Example: setCategories alone sets 0x2, and 0x2 & 0x5 is 0, so this block is skipped and
        // the color, size and divider stay as they were.
        if ((dirtyFlags & 0x5L) != 0) {
            com.raltetix.core.binding.TextBindingAdapters.bindTextColor(this.titleView, selectedInt16);
            com.raltetix.core.binding.TextBindingAdapters.bindTextSize(this.titleView, selectedInt18);
            com.raltetix.core.binding.ViewBindingAdapters2.bindVisible(this.divider, selectedBoolean);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, categoriesCategoryName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): selected
        flag 1 (0x2L): categories
        flag 2 (0x4L): invalidateAll
        flags 3-6 (0x8L-0x40L): branches of androidx.databinding.ViewDataBinding.safeUnbox(selected)
    flag mapping end*/
}
