/*
 * Binds a column item to a CategoriesBean and a NewsItemClickHandler: the title shows the category
 * name, the RecyclerView's visibility follows the article count, and the more view's visibility
 * follows the handler's isLoading. Each setter sets one bit in mDirtyFlags and asks for a rebind.
 * executeBindings then takes those bits, clears them, and refreshes only the views that depend on
 * what changed. A click on the more view comes back through _internalCallbackOnClick and calls the
 * handler's loadNextPage.
 */
package com.raltetix.modulehome.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemSpecialsColumnNewslistBindingImpl extends ItemSpecialsColumnNewslistBinding implements com.raltetix.modulehome.generated.callback.ClickCallback.Listener {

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
    private final android.widget.LinearLayout container;
    @NonNull
    private final android.widget.TextView titleView;
    @NonNull
    private final android.widget.TextView moreView;
    @Nullable
    private final android.view.View.OnClickListener clickListener;

    public ItemSpecialsColumnNewslistBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 4 slots, which the private constructor reads as follows: 0 is the root
        // LinearLayout, 1 the title, 2 the RecyclerView handed to the superclass, and 3 the more
        // view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemSpecialsColumnNewslistBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.recyclerView.setTag(null);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.titleView = (android.widget.TextView) bindings[1];
        this.titleView.setTag(null);
        this.moreView = (android.widget.TextView) bindings[3];
        this.moreView.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new com.raltetix.modulehome.generated.callback.ClickCallback(this, 1);
        // This must run after the views and clickListener are assigned, because the full pass it
        // schedules writes to every one of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the invalidateAll bit is set here, replacing the all-ones starting value;
                // 0x4 matches all three masks in executeBindings (0x5, 0x6 and 0x4), so the next
                // pass refreshes every view.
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
        // The listener id is routed to setAdapter; any other unknown id changes nothing and
        // returns false, so the caller can tell the variable does not belong to this layout.
        if (com.raltetix.modulehome.BR.listener == variableId) {
            setAdapter((com.raltetix.modulehome.adapter.SpecialsNewsListAdapter.NewsItemClickHandler) variable);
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
    public void setAdapter(@Nullable com.raltetix.modulehome.adapter.SpecialsNewsListAdapter.NewsItemClickHandler Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.raltetix.modulehome.BR.listener);
        super.requestRebind();
    }
    @Override
    public void setCategories(@Nullable com.raltetix.request.bean.CategoriesBean Categories) {
        this.mCategories = Categories;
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setter called during this pass
        // leaves its bit for the next pass instead of having it wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<com.raltetix.request.bean.ArticleItem> articlesCategories = null;
        java.lang.String categoriesCategoryName = null;
        boolean articlesIsEmpty = false;
        com.raltetix.modulehome.adapter.SpecialsNewsListAdapter.NewsItemClickHandler adapter = this.mAdapter;
        boolean articlesSizeInt0 = false;
        com.raltetix.request.bean.CategoriesBean categories = this.mCategories;
        int articlesSize = 0;
        boolean adapterIsShowMoreBtn = false;

        // Example: after setAdapter alone the flags are 0x1; 0x1 & 0x5 is nonzero, so this block
        // runs, while 0x1 & 0x6 is 0 and the categories work is skipped.
        if ((dirtyFlags & 0x5L) != 0) {


                if (adapter != null) {
                    // read adapter.isShowMoreBtn
                    adapterIsShowMoreBtn = adapter.isLoading();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {


                if (categories != null) {
                    // read categories.articles
                    articlesCategories = categories.getArticles();
                    // read categories.categoryName
                    categoriesCategoryName = categories.getCategoryName();
                }


                // categories.articles == null
                articlesIsEmpty = (articlesCategories) == (null);
                // A null bean or a null list gives false, and an empty list gives 0 > 0, which is
                // also false; so only a list with at least one article passes true to bindVisible
                // for the RecyclerView, for example 3 articles giving 3 > 0.
                if(articlesIsEmpty) {
                    articlesSizeInt0 = false;
                } else {
                    // read categories.articles.size()
                    articlesSize = articlesCategories.size();
                // read (categories.articles.size()) > (0)
                articlesSizeInt0 = articlesSize > 0;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            com.raltetix.core.binding.ViewBindingAdapters2.bindVisible(this.recyclerView, articlesSizeInt0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, categoriesCategoryName);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            com.raltetix.core.binding.ViewBindingAdapters2.bindVisible(this.moreView, adapterIsShowMoreBtn);
        }
        // The callback object never changes, so it is installed only on invalidateAll passes;
        // which handler it reaches is decided at click time.
        if ((dirtyFlags & 0x4L) != 0) {
            this.moreView.setOnClickListener(clickListener);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // adapter
        com.raltetix.modulehome.adapter.SpecialsNewsListAdapter.NewsItemClickHandler adapter = this.mAdapter;
        // adapter != null
        boolean adapterJavaLangObjectNull = false;



        // The handler is read once into a local, so the null check and the call act on the same
        // object even if setAdapter runs meanwhile; with no handler the click is dropped.
        adapterJavaLangObjectNull = (adapter) != (null);
        if (adapterJavaLangObjectNull) {

            adapter.loadNextPage();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): adapter
        flag 1 (0x2L): categories
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
