/*
 * Concrete binding for view_news_detail that stores its three variables but binds none of them to
 * a view. Its setters only assign the field: they set no dirty bit, send no property-change notice
 * and request no rebind. Getters therefore see a new value at once, but nothing on screen changes.
 * executeBindings only clears the dirty flags left by invalidateAll.
 */
package com.raltetix.modulehome.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raltetix.modulehome.BR;

public class ViewNewsDetailBindingImpl extends ViewNewsDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * This constructor takes an array of root views rather than one view. The first root becomes
     * the binding's root, and setRootTag tags every root in the array. mapBindings gets a count of
     * 0 and no id table, because no view is referenced.
     */
    public ViewNewsDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 0, sIncludes, sViewsWithIds));
    }
    private ViewNewsDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0
           );
            setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        // BR.data is routed to setArticle. An id not matched here makes the method return false.
        if (BR.count == variableId) {
            setCount((java.lang.Integer) variable);
        }
        else if (BR.listener == variableId) {
            setListener((com.raltetix.modulehome.fragment.DetailTextFragment.ArticleNavigator) variable);
        }
        else if (BR.data == variableId) {
            setArticle((com.raltetix.request.bean.ArticleDetail) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.raltetix.modulehome.fragment.DetailTextFragment.ArticleNavigator Listener) {
        this.mListener = Listener;
    }
    @Override
    public void setCount(@Nullable java.lang.Integer Count) {
        this.mCount = Count;
    }
    @Override
    public void setArticle(@Nullable com.raltetix.request.bean.ArticleDetail Article) {
        this.mArticle = Article;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is no view to update, so a pass only resets the flags, after which
            // hasPendingBindings reports false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
