/*
 * Binds the search screen layout to a SearchViewModel, two list adapters, a layout manager, an
 * item decoration, a text watcher and a click presenter. Each setter stores its variable, sets one
 * bit in mDirtyFlags and calls requestRebind, and each LiveData change reaches onFieldChange,
 * which sets the bit for its registration id. executeBindings takes and clears the flags under the
 * lock and recomputes only the values whose input bits are set. It pushes those values to views
 * through the core binding adapters. Clicks on three views go through ClickCallback objects into
 * _internalCallbackOnClick, which calls the presenter.
 */
package com.raltetix.modulehome.databinding;

import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raltetix.core.binding.RecyclerViewBindingAdapters;
import com.raltetix.core.binding.TextBindingAdapters;
import com.raltetix.core.binding.ViewBindingAdapters2;
import com.raltetix.modulehome.BR;
import com.raltetix.modulehome.R;
import com.raltetix.modulehome.viewmodel.SearchViewModel;
import com.raltetix.request.bean.ArticleSearchBean;
import com.raltetix.request.bean.ArticleSearchItem;
import com.raltetix.request.bean.HotSearchItem;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * Implementing ClickCallback.Listener lets the three ClickCallback objects route clicks back here,
 * tagged with their source id.
 */
public class ActivitySearchBindingImpl extends ActivitySearchBinding implements com.raltetix.modulehome.generated.callback.ClickCallback.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with no binding expression are found by id, and each id maps to its slot in the
        // bindings array, slots 11 to 15, after slots 0 to 10 for the bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_search_title, 11);
        sViewsWithIds.put(R.id.cl_hot_search, 12);
        sViewsWithIds.put(R.id.iv_hot_search, 13);
        sViewsWithIds.put(R.id.cl_search_history, 14);
        sViewsWithIds.put(R.id.flowLayout, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Slot 2 is visible only while noMoreState is true, and clicks on it dispatch source id 1.
     */
    @NonNull
    private final android.widget.ImageView mboundView2;
    /**
     * Slot 4 is visible only when the view model is neither searching nor loading.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mBackClickListener;
    @Nullable
    private final android.view.View.OnClickListener mSearchClickListener;
    @Nullable
    private final android.view.View.OnClickListener mClearClickListener;

    /**
     * mapBindings walks the root and fills a 16-slot array that the private constructor then
     * unpacks.
     */
    public ActivitySearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivitySearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observed local fields, matching the LiveData registration ids 0
        // to 4 used by updateLiveDataRegistration and onFieldChange; the cast slots follow the
        // base constructor's parameter order.
        super(bindingComponent, root, 5
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (com.zhy.view.flowlayout.FlowLayout) bindings[15]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.EditText) bindings[1]
            );
        // Clears the tags that mapBindings used to locate the bound views.
        this.ivBack.setTag(null);
        this.ivSearch.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.rootRecycler.setTag(null);
        this.rvSearchHistory.setTag(null);
        this.srlLayout.setTag(null);
        this.tvSearchHot.setTag(null);
        this.tvSearchHistory.setTag(null);
        this.etSearch.setTag(null);
        // Records this binding on the root view so it can be looked up from the root later.
        setRootTag(root);
        // listeners
        mBackClickListener = new com.raltetix.modulehome.generated.callback.ClickCallback(this, 3);
        // Each ClickCallback carries a fixed source id (search 2, clear 1, back 3), and
        // _internalCallbackOnClick switches on that id.
        mSearchClickListener = new com.raltetix.modulehome.generated.callback.ClickCallback(this, 2);
        mClearClickListener = new com.raltetix.modulehome.generated.callback.ClickCallback(this, 1);
        // Forces the first executeBindings to run every binding, including the one-time setup
        // under bit 0x1000.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1000 is the full-rebind bit and is part of every input mask tested directly in
            // executeBindings, so replacing pending bits here skips nothing.
            mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any pending bit, input or full rebind, means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false so the caller can tell the variable does not belong to this
        // layout; a value of the wrong type fails at the cast.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.raltetix.modulehome.viewmodel.SearchViewModel) variable);
        }
        else if (BR.hotAdapter == variableId) {
            setHotAdapter((androidx.recyclerview.widget.RecyclerView.Adapter) variable);
        }
        else if (BR.itemDecoration == variableId) {
            setItemDecoration((androidx.recyclerview.widget.RecyclerView.ItemDecoration) variable);
        }
        else if (BR.textWatcher == variableId) {
            setTextWatcher((android.text.TextWatcher) variable);
        }
        else if (BR.layoutManager == variableId) {
            setLayoutManager((androidx.recyclerview.widget.LinearLayoutManager) variable);
        }
        else if (BR.historyAdapter == variableId) {
            setHistoryAdapter((androidx.recyclerview.widget.RecyclerView.Adapter) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((com.raltetix.modulehome.activity.SearchActivity.SearchClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.raltetix.modulehome.viewmodel.SearchViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is in almost every mask, because most bound values are read from the view
            // model.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setHotAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter hotAdapter) {
        this.mHotAdapter = hotAdapter;
        synchronized(this) {
            // Bit 0x40 is read only by the hot list binding (mask 0x1070).
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.hotAdapter);
        super.requestRebind();
    }
    @Override
    public void setItemDecoration(@Nullable androidx.recyclerview.widget.RecyclerView.ItemDecoration itemDecoration) {
        this.mItemDecoration = itemDecoration;
        synchronized(this) {
            // Bit 0x80 only re-applies the item decoration on rootRecycler.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.itemDecoration);
        super.requestRebind();
    }
    @Override
    public void setTextWatcher(@Nullable android.text.TextWatcher textWatcher) {
        this.mTextWatcher = textWatcher;
        synchronized(this) {
            // Bit 0x100 only re-applies the text watcher on etSearch.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.textWatcher);
        super.requestRebind();
    }
    @Override
    public void setLayoutManager(@Nullable androidx.recyclerview.widget.LinearLayoutManager layoutManager) {
        this.mLayoutManager = layoutManager;
        synchronized(this) {
            // Bit 0x200 only re-applies the layout manager on rvSearchHistory.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.layoutManager);
        super.requestRebind();
    }
    @Override
    public void setHistoryAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter historyAdapter) {
        this.mHistoryAdapter = historyAdapter;
        synchronized(this) {
            // Bit 0x400 triggers the search result list binding on rvSearchHistory.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.historyAdapter);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable com.raltetix.modulehome.activity.SearchActivity.SearchClickProxy presenter) {
        this.mPresenter = presenter;
        synchronized(this) {
            // Bit 0x800 appears in no mask of executeBindings, because the presenter is read only
            // at click time.
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration: 0 searchingState, 1
        // loadingFlag, 2 noMoreState, 3 searchResult, 4 hot search list. Returning true asks for a
        // rebind, and unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSearchingState((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelLoadingFlag((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelNoMoreState((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeSearchResult((androidx.lifecycle.MutableLiveData<com.raltetix.request.bean.ArticleSearchBean>) object, fieldId);
            case 4 :
                return onChangeHotSearchList((androidx.lifecycle.MutableLiveData<java.util.List<com.raltetix.request.bean.HotSearchItem>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSearchingState(androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelSearchingState, int fieldId) {
        // A LiveData change arrives with fieldId BR._all, so only that marks bit 0x1.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoadingFlag(androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelLoadingFlag, int fieldId) {
        // Same rule for loadingFlag, bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNoMoreState(androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelNoMoreState, int fieldId) {
        // Same rule for noMoreState, bit 0x4.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSearchResult(androidx.lifecycle.MutableLiveData<com.raltetix.request.bean.ArticleSearchBean> SearchResult, int fieldId) {
        // Same rule for searchResult, bit 0x8.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHotSearchList(androidx.lifecycle.MutableLiveData<java.util.List<com.raltetix.request.bean.HotSearchItem>> HotSearchList, int fieldId) {
        // Same rule for the hot search list, bit 0x10.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and clearing the flags inside the lock means a change that arrives during this
        // pass sets fresh bits and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        SearchViewModel viewModel = mViewModel;
        RecyclerView.Adapter hotAdapter = mHotAdapter;
        RecyclerView.ItemDecoration itemDecoration = mItemDecoration;
        TextWatcher textWatcher = mTextWatcher;
        LinearLayoutManager layoutManager = mLayoutManager;
        RecyclerView.Adapter historyAdapter = mHistoryAdapter;
        LiveData<ArticleSearchBean> viewModelSearchResult;
        ArticleSearchBean viewModelSearchResultGetValue;
        boolean viewModelSearchingStateGetValue;
        boolean viewModelNotSearching;
        boolean viewModelNoMoreStateGetValue;
        List<HotSearchItem> viewModelHotSearchItemsGetValue;
        TextView.OnEditorActionListener viewModelEditorActionListener;
        OnLoadMoreListener viewModelLoadMoreListener;
        OnRefreshListener viewModelRefreshListener;
        boolean viewModelHasPrePage;
        List<ArticleSearchItem> viewModelSearchResultGetValueItems;

        // 0x147f covers full rebind, viewModel, both adapters and all five LiveData bits. When
        // none is set, every view-model value keeps its default and only setter-driven bindings
        // below can run.
        if ((dirtyFlags & 0x147fL) != 0) {
            // 0x1428 is full rebind, historyAdapter, viewModel or searchResult, which are the inputs
            // of the result list binding.
            if ((dirtyFlags & 0x1428L) != 0) {
                int viewModelPage;
                if (viewModel != null) {
                    // read viewModel.page
                    viewModelPage = viewModel.getPage();
                    // read viewModel.searchResult
                    viewModelSearchResult = viewModel.getArticleResult();
                } else {
                    viewModelPage = 0;
                    viewModelSearchResult = null;
                }
                // Registers id 3 on the current searchResult LiveData; passing null drops any
                // earlier registration, so a replaced or null view model is no longer observed.
                updateLiveDataRegistration(3, viewModelSearchResult);
                // read viewModel.page > 1
                viewModelHasPrePage = (viewModelPage > 1);
                // read viewModel.searchResult.getValue()
                if (viewModelSearchResult != null) {
                    viewModelSearchResultGetValue = viewModelSearchResult.getValue();
                } else {
                    viewModelSearchResultGetValue = null;
                }
                // read viewModel.searchResult.getValue().getItems()
                if (viewModelSearchResultGetValue != null) {
                    viewModelSearchResultGetValueItems = viewModelSearchResultGetValue.getItems();
                } else {
                    viewModelSearchResultGetValueItems = null;
                }
            } else {
                viewModelHasPrePage = false;
                viewModelSearchResult = null;
                viewModelSearchResultGetValue = null;
                viewModelSearchResultGetValueItems = null;
            }
            // These listeners come from plain getters rather than LiveData, so they are reread
            // only on a full rebind or a new view model.
            if ((dirtyFlags & 0x1020L) != 0 && viewModel != null) {
                // read viewModel.editorActionListener
                viewModelEditorActionListener = viewModel.getEditorActionListener();
                // read viewModel.loadMoreListener
                viewModelLoadMoreListener = viewModel.getLoadMoreListener();
                // read viewModel.refreshListener
                viewModelRefreshListener = viewModel.getRefreshListener();
            } else {
                viewModelEditorActionListener = null;
                viewModelLoadMoreListener = null;
                viewModelRefreshListener = null;
            }
            // 0x102b is full rebind, viewModel, searchResult, loadingFlag and searchingState,
            // which are all the inputs of the visibility chain below.
            long searchingStateDirtyFlags = dirtyFlags & 0x102bL;
            if (searchingStateDirtyFlags != 0) {
                LiveData<Boolean> viewModelSearchingState;
                if (viewModel != null) {
                    // read viewModel.searchingState
                    viewModelSearchingState = viewModel.getSearchingState();
                } else {
                    viewModelSearchingState = null;
                }
                updateLiveDataRegistration(0, viewModelSearchingState);
                // safeUnbox turns a null value into false, so an unset searchingState counts as
                // not searching.
                viewModelSearchingStateGetValue = ViewDataBinding.safeUnbox(viewModelSearchingState != null ? viewModelSearchingState.getValue() : null);
                viewModelNotSearching = !viewModelSearchingStateGetValue;
                if (searchingStateDirtyFlags != 0) {
                    // Stores the outcome as extra local bits (0x4000 when not searching, 0x2000
                    // when searching); 0x4000 later gates reading loadingFlag.
                    dirtyFlags |= !viewModelSearchingStateGetValue ? 0x4000L : 0x2000L;
                }
                // This pair is set only when a 0x1023 input changed, so a searchResult-only change
                // (0x8) sets 0x4000 but not 0x10000, and slot 4's visibility is then left alone.
                if ((dirtyFlags & 0x1023L) != 0) {
                    if (!viewModelSearchingStateGetValue) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
            } else {
                viewModelSearchingStateGetValue = false;
                viewModelNotSearching = false;
            }
            // noMoreState is reread on full rebind, a new view model, or its own bit 0x4.
            if ((dirtyFlags & 0x1024L) != 0) {
                LiveData<Boolean> viewModelNoMoreState;
                if (viewModel != null) {
                    // read viewModel.noMoreState
                    viewModelNoMoreState = viewModel.getNoMoreState();
                } else {
                    viewModelNoMoreState = null;
                }
                updateLiveDataRegistration(2, viewModelNoMoreState);
                viewModelNoMoreStateGetValue = ViewDataBinding.safeUnbox(viewModelNoMoreState != null ? viewModelNoMoreState.getValue() : null);
            } else {
                viewModelNoMoreStateGetValue = false;
            }
            // Mask 0x1070 includes hotAdapter, so swapping the adapter rebinds it with the current
            // hot list.
            if ((dirtyFlags & 0x1070L) != 0) {
                LiveData<List<HotSearchItem>> viewModelHotSearchItems;
                if (viewModel != null) {
                    // read viewModel.hotSearchItems
                    viewModelHotSearchItems = viewModel.getHotSearchItems();
                } else {
                    viewModelHotSearchItems = null;
                }
                updateLiveDataRegistration(4, viewModelHotSearchItems);
                if (viewModelHotSearchItems != null) {
                    viewModelHotSearchItemsGetValue = viewModelHotSearchItems.getValue();
                } else {
                    viewModelHotSearchItemsGetValue = null;
                }
            } else {
                viewModelHotSearchItemsGetValue = null;
            }
        } else {
            // Defaults for a pass where only setter bits such as itemDecoration or textWatcher
            // changed.
            viewModelLoadMoreListener = null;
            viewModelRefreshListener = null;
            viewModelNoMoreStateGetValue = false;
            viewModelHotSearchItemsGetValue = null;
            viewModelHasPrePage = false;
            viewModelSearchingStateGetValue = false;
            viewModelEditorActionListener = null;
            viewModelSearchResult = null;
            viewModelSearchResultGetValue = null;
            viewModelSearchResultGetValueItems = null;
            viewModelNotSearching = false;
        }

        boolean viewModelNotLoading;
        boolean viewModelLoadingFlagGetValue;
        // 0x14000 is set only when not searching, so loadingFlag is read and registered as id 1
        // only in that state.
        if ((dirtyFlags & 0x14000L) != 0) {
            LiveData<Boolean> viewModelLoadingFlag;
            if (viewModel != null) {
                // read viewModel.loadingFlag
                viewModelLoadingFlag = viewModel.getLoadingFlag();
            } else {
                viewModelLoadingFlag = null;
            }
            updateLiveDataRegistration(1, viewModelLoadingFlag);
            viewModelLoadingFlagGetValue = ViewDataBinding.safeUnbox(viewModelLoadingFlag != null ? viewModelLoadingFlag.getValue() : null);
            // viewModelNotLoading is derived only when 0x10000 is set, meaning not searching and a
            // 0x1023 input changed.
            if ((dirtyFlags & 0x10000L) != 0) {
                viewModelNotLoading = !viewModelLoadingFlagGetValue;
            } else {
                viewModelNotLoading = false;
            }
        } else {
            viewModelLoadingFlagGetValue = false;
            viewModelNotLoading = false;
        }
        // from here on: !searchingState && loadingFlag
        long loadingFlagDirtyFlags = dirtyFlags & 0x102bL;
        // From here viewModelLoadingFlagGetValue means not searching and loading, because it is
        // forced false while searching.
        if (loadingFlagDirtyFlags != 0) {
            if (!viewModelNotSearching) {
                viewModelLoadingFlagGetValue = false;
            }
            if (loadingFlagDirtyFlags != 0) {
                if (viewModelLoadingFlagGetValue) {
                    // 0x140000 is 0x100000 plus 0x40000 and is set only when that combined flag is
                    // true; 0xa0000 marks the false case, and only the first pair is tested below.
                    dirtyFlags |= 0x140000L;
                } else {
                    dirtyFlags |= 0xa0000L;
                }
            }
        } else {
            viewModelLoadingFlagGetValue = false;
        }
        // !searchingState && !loadingFlag
        long notLoadingDirtyFlags = dirtyFlags & 0x1023L;
        // Slot 4's value ends up true only when not searching and not loading, and false when
        // searching or when no 0x1023 input changed.
        if (notLoadingDirtyFlags == 0 || !viewModelNotSearching) {
            viewModelNotLoading = false;
        }

        boolean viewModelHasItems;
        boolean viewModelNoItems;
        if ((dirtyFlags & 0x140000L) != 0) {
            // searchResult is read again because the first block reads it only under 0x1428; a
            // loadingFlag-only change (0x2) arrives here with it still null.
            if (viewModel != null) {
                // read viewModel.searchResult
                viewModelSearchResult = viewModel.getArticleResult();
            }
            updateLiveDataRegistration(3, viewModelSearchResult);
            if (viewModelSearchResult != null) {
                viewModelSearchResultGetValue = viewModelSearchResult.getValue();
            }
            if (viewModelSearchResultGetValue != null) {
                viewModelSearchResultGetValueItems = viewModelSearchResultGetValue.getItems();
            }
            // read viewModel.searchResult.getValue().getItems().size() > 0
            if ((viewModelSearchResultGetValueItems != null ? viewModelSearchResultGetValueItems.size() : 0) > 0) {
                viewModelHasItems = true;
            } else {
                viewModelHasItems = false;
            }
            if ((dirtyFlags & 0x40000L) != 0) {
                viewModelNoItems = !viewModelHasItems;
            } else {
                viewModelNoItems = false;
            }
        } else {
            viewModelHasItems = false;
            viewModelNoItems = false;
        }
        long resultDirtyFlags = dirtyFlags & 0x102bL;
        if (resultDirtyFlags != 0) {
            // If the combined flag is false, both are forced false, which hides ivSearch and
            // srlLayout.
            if (!viewModelLoadingFlagGetValue) {
                viewModelNoItems = false;
            }
            if (!viewModelLoadingFlagGetValue) {
                viewModelHasItems = false;
            }
        } else {
            viewModelHasItems = false;
            viewModelNoItems = false;
        }

        // ivBack is visible exactly while searchingState is true, and mask 0x1021 skips
        // searchResult and loadingFlag changes.
        if ((dirtyFlags & 0x1021L) != 0) {
            ViewBindingAdapters2.bindVisible(this.ivBack, viewModelSearchingStateGetValue);
        }
        if (resultDirtyFlags != 0) {
            // Example: not searching and loading with 0 items shows ivSearch and hides srlLayout;
            // with 3 items it is the reverse; while searching both are hidden.
            ViewBindingAdapters2.bindVisible(this.ivSearch, viewModelNoItems);
            ViewBindingAdapters2.bindVisible(this.srlLayout, viewModelHasItems);
        }
        if ((dirtyFlags & 0x1024L) != 0) {
            ViewBindingAdapters2.bindVisible(this.mboundView2, viewModelNoMoreStateGetValue);
        }
        // Runs only on a full rebind, so click listeners and the refresh header and footer are set
        // once per invalidateAll rather than on every change.
        if ((dirtyFlags & 0x1000L) != 0) {
            this.mboundView2.setOnClickListener(mClearClickListener);
            com.raltetix.core.binding.ViewBindingAdapters2.bindInitHeader(this.srlLayout, true);
            com.raltetix.core.binding.ViewBindingAdapters2.bindInitFooter(this.srlLayout, true);
            this.tvSearchHot.setOnClickListener(mSearchClickListener);
            this.tvSearchHistory.setOnClickListener(mBackClickListener);
        }
        if (notLoadingDirtyFlags != 0) {
            ViewBindingAdapters2.bindVisible(this.mboundView4, viewModelNotLoading);
        }
        if ((dirtyFlags & 0x1080L) != 0) {
            // The item decoration goes only to rootRecycler.
            RecyclerViewBindingAdapters.bindItemDecoration(this.rootRecycler, itemDecoration);
        }
        if ((dirtyFlags & 0x1070L) != 0) {
            // rootRecycler shows the hot search items through hotAdapter; the last argument is
            // null here, whereas the history list passes hasPrePage.
            RecyclerViewBindingAdapters.bindAdapterAndList(this.rootRecycler, hotAdapter, viewModelHotSearchItemsGetValue, null);
        }
        if ((dirtyFlags & 0x1200L) != 0) {
            // The layout manager goes only to rvSearchHistory; rootRecycler gets none from this
            // binding.
            this.rvSearchHistory.setLayoutManager(layoutManager);
        }
        if ((dirtyFlags & 0x1428L) != 0) {
            // rvSearchHistory shows the search result items through historyAdapter, together with
            // whether the page is above 1.
            RecyclerViewBindingAdapters.bindAdapterAndList(this.rvSearchHistory, historyAdapter, viewModelSearchResultGetValueItems, viewModelHasPrePage);
        }
        if ((dirtyFlags & 0x1020L) != 0) {
            // With no view model these listeners are null, and null is passed on to the adapters.
            com.raltetix.core.binding.ViewBindingAdapters2.bindRefreshListener(this.srlLayout, viewModelRefreshListener);
            com.raltetix.core.binding.ViewBindingAdapters2.bindLoadMoreListener(this.srlLayout, viewModelLoadMoreListener);
            TextBindingAdapters.bindEditorActionListener(this.etSearch, viewModelEditorActionListener);
        }
        if ((dirtyFlags & 0x1100L) != 0) {
            // Re-applied whenever setTextWatcher runs or on a full rebind.
            TextBindingAdapters.bindTextWatcher(this.etSearch, textWatcher);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.raltetix.modulehome.activity.SearchActivity.SearchClickProxy presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter != null
        boolean presenterJavaLangObjectNull1 = false;



        // Source ids follow the listeners set in executeBindings: 1 is slot 2 and calls
        // clearInput, 2 is tvSearchHot and calls onBackOrClear, 3 is tvSearchHistory and calls
        // clearHistory.
        switch(sourceId) {
            case 1: {
                // presenter != null
                presenterJavaLangObjectNull1 = (presenter) != (null);
                if (presenterJavaLangObjectNull1) {
                    presenter.clearInput();
                }
                break;
            }
            case 2: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onBackOrClear();
                }
                break;
            }
            case 3: {
                // presenter != null
                presenterJavaLangObjectNull1 = (presenter) != (null);
                if (presenterJavaLangObjectNull1) {
                    presenter.clearHistory();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
