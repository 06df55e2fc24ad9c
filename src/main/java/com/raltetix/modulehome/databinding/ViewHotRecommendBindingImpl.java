/*
 * Binds a hot-recommend layout by passing an adapter and an ArticleItem list into its RecyclerView
 * through NewsBindingAdapters.bindNewsArticles. setAdapter and setArticles, called directly or
 * through setVariable, store the value, set a bit in mDirtyFlags and request a rebind.
 * executeBindings later reads and clears those bits under the lock, and if any bit is set it binds
 * the list with both current values. invalidateAll runs at the end of construction, so the first
 * pass always binds.
 */
package com.raltetix.modulehome.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.raltetix.modulehome.BR;
import com.raltetix.modulehome.R;

import ui.binding.NewsBindingAdapters;

public class ViewHotRecommendBindingImpl extends ViewHotRecommendBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no expression fill slots 2 and 3 of the bindings array. The
        // root and the RecyclerView take slots 0 and 1, which is why mapBindings is given a count
        // of 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.line_hot_recommend, 2);
        sViewsWithIds.put(R.id.tv_hot_recommend, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView recyclerView;

    public ViewHotRecommendBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewHotRecommendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x4 is the full-invalidate bit and lies inside the
                // 0x7 mask of executeBindings, so a complete rebind follows.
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

    /**
     * Each id is routed to its setter. Ids other than articleAdapter and items return false, so
     * callers can tell whether the value was accepted. A value of the wrong type fails at the cast
     * with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.articleAdapter == variableId) {
            setAdapter((com.raltetix.modulehome.adapter.StraightNewsListAdapter) variable);
        }
        else if (BR.items == variableId) {
            setArticles((java.util.List<com.raltetix.request.bean.ArticleItem>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapter(@Nullable com.raltetix.modulehome.adapter.StraightNewsListAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // The lock pairs with the read-and-clear in executeBindings, so a bit set while a pass
            // is running is kept for the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.articleAdapter);
        super.requestRebind();
    }
    @Override
    public void setArticles(@Nullable java.util.List<com.raltetix.request.bean.ArticleItem> Articles) {
        this.mArticles = Articles;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.items);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field adapter
        com.raltetix.modulehome.adapter.StraightNewsListAdapter Adapter = mAdapter;
        // field items
        java.util.List<com.raltetix.request.bean.ArticleItem> Articles = mArticles;

        // The 0x7 mask covers the adapter, items and full-invalidate bits, so any change rebinds
        // both values. For example, setArticles alone leaves 0x2, and 0x2 & 0x7 = 0x2, so the
        // adapter is passed again as well.
        if ((dirtyFlags & 0x7L) != 0) {

                NewsBindingAdapters.bindNewsArticles(this.recyclerView, Adapter, Articles, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): adapter
        flag 1 (0x2L): items
        flag 2 (0x4L): null
    flag mapping end*/
}
