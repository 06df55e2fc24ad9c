/*
 * Binds a subject column block: the title shows the category name, the RecyclerView's visibility
 * follows the article count, and the more view's visibility follows the listener's isShowMoreBtn.
 * Setters mark bit 0x1 for the listener or 0x2 for the categories and request a rebind.
 * executeBindings copies and clears the bits and updates only the dependent views, while the
 * invalidateAll bit 0x4 refreshes everything and attaches the click callback. Clicking the more
 * view reaches _internalCallbackOnClick, which calls onMoreClick on the current listener.
 */
package com.raltetix.modulehome.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemSubjectColumnNewslistBindingImpl extends ItemSubjectColumnNewslistBinding implements com.raltetix.modulehome.generated.callback.ClickCallback.Listener {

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

    public ItemSubjectColumnNewslistBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The private constructor reads the 4 mapped slots as follows: 0 is the root LinearLayout,
        // 1 the title, 2 the RecyclerView handed to the superclass, and 3 the more view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemSubjectColumnNewslistBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        // Each tag is cleared once mapBindings has used it to place its view in the array.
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
        // This must stay after clickListener is built, since the full pass it schedules installs
        // that listener on the more view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the all-ones starting value with just 0x4, which every mask in
                // executeBindings matches.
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
        // For an id this layout does not declare, the method returns false and changes nothing.
        if (com.raltetix.modulehome.BR.listener == variableId) {
            setListener((com.raltetix.modulehome.adapter.SubjectNewsListAdapter.OnSubjectActionListener) variable);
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
    public void setListener(@Nullable com.raltetix.modulehome.adapter.SubjectNewsListAdapter.OnSubjectActionListener Listener) {
        this.listener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.raltetix.modulehome.BR.listener);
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
        // With no observable fields, field changes are ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen under the lock, so a setter racing this pass leaves its bit
        // for the next pass instead of having it wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean listenerIsShowMoreBtn = false;
        com.raltetix.modulehome.adapter.SubjectNewsListAdapter.OnSubjectActionListener listener = this.listener;
        java.util.List<com.raltetix.request.bean.ArticleItem> articlesCategories = null;
        boolean articlesIsEmpty = false;
        com.raltetix.request.bean.CategoriesBean categories = this.categories;
        java.lang.String categoriesCategoryName = null;
        boolean articlesSizeInt0 = false;
        int articlesSize = 0;

        // Example: setListener alone gives 0x1; 0x1 & 0x5 runs this block and 0x1 & 0x6 skips the
        // categories work, so only the more view is touched.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null listener leaves the more view's flag false.
                if (listener != null) {
                    // read listener.isShowMoreBtn()
                    listenerIsShowMoreBtn = listener.isShowMoreBtn();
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
                // Example: a null list or 0 articles gives false, while 5 articles gives 5 > 0,
                // which is true, so bindVisible gets true for the RecyclerView.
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
            com.raltetix.core.binding.ViewBindingAdapters2.bindVisible(this.moreView, listenerIsShowMoreBtn);
        }
        // The callback object is fixed, so it is installed only on invalidateAll passes; which
        // listener it calls is decided at click time.
        if ((dirtyFlags & 0x4L) != 0) {
            this.moreView.setOnClickListener(clickListener);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener
        com.raltetix.modulehome.adapter.SubjectNewsListAdapter.OnSubjectActionListener listener = this.listener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        // Reading the field once into a local keeps the null check and the call on the same object
        // even if setListener runs meanwhile; with no listener the click is dropped.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {

            listener.onMoreClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): categories
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
