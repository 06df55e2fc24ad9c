/*
 * Keeps the collected-articles screen's views in step with a MyCollectViewModel and a
 * StraightNewsListAdapter. Each setter or LiveData change ORs a bit into mDirtyFlags and requests
 * a rebind. executeBindings later takes and clears those bits in one locked step and pushes only
 * the affected values to the views. The view model's article LiveData is observed as local field
 * 0, so a new value arrives through onFieldChange and sets bit 0x1. The item count decides whether
 * the list or the empty view is marked visible, and the page number tells the list binding whether
 * the items belong to a later page.
 */
package com.raltetix.modulehome.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.raltetix.core.binding.ViewBindingAdapters2;
import com.raltetix.modulehome.BR;
import com.raltetix.modulehome.adapter.StraightNewsListAdapter;
import com.raltetix.modulehome.viewmodel.MyCollectViewModel;
import com.raltetix.request.bean.ArticleBean;
import com.raltetix.request.bean.ArticleItem;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import ui.binding.NewsBindingAdapters;

import java.util.List;

public class FragmentMyCollectBindingImpl extends FragmentMyCollectBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    
    // dirty bits: 0x1 article data, 0x2 view model, 0x4 adapter, 0x8 rebind all
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout emptyView;
    @NonNull
    private final RecyclerView recyclerView;

    public FragmentMyCollectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 3 views, and the casts below fix their order: index 0 is the
        // refresh layout, 1 the RecyclerView and 2 the empty view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentMyCollectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, matching the single LiveData slot used by
        // onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, root, 1
            , (SmartRefreshLayout) bindings[0]
            );
        this.recyclerView = (RecyclerView) bindings[1];
        // Clears the layout tags that were used to find these views while mapping.
        this.recyclerView.setTag(null);
        this.emptyView = (LinearLayout) bindings[2];
        this.emptyView.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings sets up every view, including the
        // refresh layout's header and footer.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x8 rebinds everything, because every mask tested in
                // executeBindings (0xf, 0xa, 0xb, 0x8) includes that bit.
                mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the -1 start value before the first bind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids not handled here return false, so the caller can tell the variable does not belong
        // to this layout.
        if (BR.VIEW_MODEL == variableId) {
            setViewModel((MyCollectViewModel) variable);
        }
        else if (BR.ADAPTER == variableId) {
            setAdapter((StraightNewsListAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MyCollectViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // A new view model brings a new article LiveData, page and listeners, and bit 0x2 is
            // part of the 0xf, 0xa and 0xb masks, so all of them are recomputed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.VIEW_MODEL);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable StraightNewsListAdapter Adapter) {
        this.adapter = Adapter;
        synchronized(this) {
            // Bit 0x4 is tested only by the 0xf masks. The list is rebound with the new adapter,
            // while visibility and the refresh listeners are left as they are.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.ADAPTER);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the article LiveData registered in executeBindings. Any other
                // id is ignored and returns false.
                return onChangeArticleData((MutableLiveData<ArticleBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeArticleData(MutableLiveData<ArticleBean> ArticleData, int fieldId) {
        // Only a whole-value change (BR.ALL) sets bit 0x1. Returning true asks for a rebind.
        if (fieldId == BR.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change made during binding sets fresh
            // bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<ArticleBean> viewModelArticleData = null;
        boolean viewModelIsNextPage = false;
        OnLoadMoreListener viewModelLoadMoreListener = null;
        OnRefreshListener viewModelRefreshListener = null;
        MyCollectViewModel viewModel = this.viewModel;
        StraightNewsListAdapter adapter = this.adapter;
        List<ArticleItem> articleDataItems = null;
        ArticleBean articleDataValue = null;
        int viewModelPage = 0;
        boolean articleDataHasItems = false;
        boolean viewModelIsShowEmptyView = false;

        if ((dirtyFlags & 0xfL) != 0) {


                if (viewModel != null) {
                    // read viewModel.articleData
                    viewModelArticleData = viewModel.getArticles();
                }
                // 0xa means view model or rebind all. The listeners depend only on the view model,
                // so article or adapter changes do not re-read them.
                if ((dirtyFlags & 0xaL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.refreshListener
                        viewModelRefreshListener = viewModel.getRefreshListener();
                        // read viewModel.loadMoreListener
                        viewModelLoadMoreListener = viewModel.getLoadMoreListener();
                    }
                }
                if (viewModel != null) {
                    // read viewModel.page
                    viewModelPage = viewModel.getPage();
                }
            // Moves the slot-0 observer to the current LiveData, or drops it when there is no view
            // model, so an old view model's data stops reaching this binding.
            updateLiveDataRegistration(0, viewModelArticleData);


            // getValue can be null before any data is posted, and every later step treats null as
            // no items. The page test below treats page 2 and up as a later page, so page 1, or
            // page 0 from a null view model, gives false.
            if (viewModelArticleData != null) {
                // read viewModel.articleData.getValue()
                articleDataValue = viewModelArticleData.getValue();
            }


                // read viewModel.page > 1
                viewModelIsNextPage = (viewModelPage) > (1);
            if (articleDataValue != null) {
                // read viewModel.articleData.getValue().getItems()
                articleDataItems = articleDataValue.getItems();
            }
            // 0xb skips adapter-only changes. A null value or list counts as 0 items: 0 items
            // gives hasItems false and showEmptyView true, and 5 items gives the reverse.
            if ((dirtyFlags & 0xbL) != 0) {

                    // read viewModel.articleData.getValue().getItems().size()
                    int articleDataItemsSize = (articleDataItems != null) ? articleDataItems.size() : 0;
                    articleDataHasItems = articleDataItemsSize > 0;
                    viewModelIsShowEmptyView = articleDataItemsSize <= 0;
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            ViewBindingAdapters2.bindVisible(this.recyclerView, articleDataHasItems);
            ViewBindingAdapters2.bindVisible(this.emptyView, viewModelIsShowEmptyView);
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // This runs on any dirty bit, so the list always gets the current adapter, items and
            // later-page flag together.
            NewsBindingAdapters.bindNewsArticles(this.recyclerView, adapter, articleDataItems, viewModelIsNextPage);
        }
        // Header and footer setup runs only when all bits are set, which happens on the first bind
        // or after invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {

            ViewBindingAdapters2.bindInitFooter(this.refreshLayout, true);
            ViewBindingAdapters2.bindInitHeader(this.refreshLayout, true);
        }
        // Listeners are rebound only when the view model changes or on a full rebind. A null view
        // model passes null listeners.
        if ((dirtyFlags & 0xaL) != 0) {

            ViewBindingAdapters2.bindLoadMoreListener(this.refreshLayout, viewModelLoadMoreListener);
            ViewBindingAdapters2.bindRefreshListener(this.refreshLayout, viewModelRefreshListener);
        }
    }
}
