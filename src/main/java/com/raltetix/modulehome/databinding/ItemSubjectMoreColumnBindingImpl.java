/*
 * setCategories stores the CategoriesBean, sets bit 0x1 and requests a rebind. executeBindings
 * then reads categoryName and writes it to the root TextView, the only view in the layout.
 * setVariable reaches setCategories through BR.category.
 */
package com.raltetix.modulehome.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raltetix.modulehome.BR;

/**
 * Binds one column of a subject's "more columns" list: the row's text shows the column name.
 * Dirty bits: 0x1 categories, 0x2 full rebind.
 */
public class ItemSubjectMoreColumnBindingImpl extends ItemSubjectMoreColumnBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.TextView mboundView0;

    public ItemSubjectMoreColumnBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot: the root TextView is the whole layout and is found by its binding tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemSubjectMoreColumnBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No views are passed to the base, because the only view is the root kept here.
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with the full-pass bit, so the first pass
                // sets the text.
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
        if (BR.category == variableId) {
            setCategories((com.raltetix.request.bean.CategoriesBean) variable);
        }
        else {
            // Ids other than BR.category are refused with false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCategories(@Nullable com.raltetix.request.bean.CategoriesBean Categories) {
        // categories is a field of the base binding. The text does not change until the scheduled
        // rebind runs.
        this.categories = Categories;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.category);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The bean is not observed, so a later change to its categoryName shows only after
        // setCategories is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags under the lock keeps a bit set during this pass for
            // the next one.
            mDirtyFlags = 0;
        }
        com.raltetix.request.bean.CategoriesBean categories = this.categories;
        java.lang.String categoriesCategoryName = null;
        if ((dirtyFlags & 0x3L) != 0) {
                // A null bean leaves the name null, which clears the text.
                if (categories != null) {
                    // read categories.categoryName
                    categoriesCategoryName = categories.getCategoryName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // TextViewBindingAdapter.setText skips the write when the new text equals the current
            // one.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, categoriesCategoryName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
