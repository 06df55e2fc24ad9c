/*
 * Connects the comments screen to a CommentsViewModel and a CommentsAdapter. The submitState and
 * comments LiveData are observed in slots 0 and 1. submitState drives whether clContent is
 * visible. The comment list, the adapter and a page-greater-than-one flag go to
 * RecyclerViewBindingAdapters.bindAdapterAndList, and the view model's refresh and load-more
 * listeners are attached to the SmartRefreshLayout. Each view write is guarded by a mask made of
 * the bits its inputs come from: 0x1 submitState, 0x2 comments, 0x4 view model, 0x8 adapter, 0x10
 * full invalidate.
 */
package com.raltetix.modulehome.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.raltetix.modulehome.BR;
import com.raltetix.modulehome.R;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class ActivityCommentsBindingImpl extends ActivityCommentsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the title bar is id-only, taking slot 4 after the tagged views at 0 to 3.
        sViewsWithIds.put(R.id.cl_title_bar, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView3;

    private long mDirtyFlags = -1L;
    public ActivityCommentsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: indices 0 to 3 for tagged views plus index 4 for the title bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityCommentsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 LiveData slots: 0 for submitState and 1 for comments.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2]
            );
        this.clContent.setTag(null);
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mboundView3 = (androidx.recyclerview.widget.RecyclerView) bindings[3];
        this.mboundView3.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so changes made during this pass schedule
        // another one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelSubmitState = null;
        androidx.lifecycle.MutableLiveData<java.util.List<com.raltetix.request.bean.CommentItem>> viewModelComments = null;
        java.lang.Boolean viewModelSubmitStateGetValue = null;
        java.util.List<com.raltetix.request.bean.CommentItem> viewModelCommentsValue = null;
        boolean androidxDatabindingViewDatabindingSafeUnboxViewModelSubmitStateValue = false;
        OnLoadMoreListener viewModelLoadMoreListener = null;
        com.raltetix.modulehome.viewmodel.CommentsViewModel viewModel = mViewModel;
        int viewModelPage = 0;
        boolean viewModelPageGreaterThanOne = false;
        OnRefreshListener viewModelRefreshListener = null;
        com.raltetix.modulehome.adapter.CommentsAdapter adapter = mAdapter;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x1e includes the adapter bit 0x8. A new adapter re-reads the comments, because
            // bindAdapterAndList takes both together.
            if ((dirtyFlags & 0x1eL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.comments
                        viewModelComments = viewModel.getComments();
                    }
                    updateLiveDataRegistration(1, viewModelComments);


                if (viewModelComments != null) {
                    // read viewModel.comments.value
                    viewModelCommentsValue = viewModelComments.getValue();
                }
            }
            // 0x14 is view model or full invalidate only. The listeners come from plain getters
            // and are not observed, so later changes inside the view model reach the refresh
            // layout only after setViewModel or invalidateAll.
            if ((dirtyFlags & 0x14L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.loadMoreListener
                        viewModelLoadMoreListener = viewModel.getLoadMoreListener();
                        // read viewModel.refreshListener
                        viewModelRefreshListener = viewModel.getRefreshListener();
                    }
            }
            // page is not observed, so it is recomputed only when comments, view model or adapter
            // change. For example, page 1 gives false and page 2 gives true.
            if ((dirtyFlags & 0x1eL) != 0) {


                if (viewModel != null) {
                    // read viewModel.page
                    viewModelPage = viewModel.getPage();
                }


                viewModelPageGreaterThanOne = (viewModelPage) > (1);
            }
            if ((dirtyFlags & 0x15L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.submitState
                        viewModelSubmitState = viewModel.getSubmitState();
                    }
                    // A null value clears slot 0, so a replaced view model's old submitState stops
                    // marking bit 0x1.
                    updateLiveDataRegistration(0, viewModelSubmitState);


                if (viewModelSubmitState != null) {
                    // read viewModel.submitState.getValue()
                    viewModelSubmitStateGetValue = viewModelSubmitState.getValue();
                }
                // androidx.databinding.ViewDataBinding.safeUnbox(viewModel.submitState.getValue())
                androidxDatabindingViewDatabindingSafeUnboxViewModelSubmitStateValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSubmitStateGetValue);
            }
        }
        if ((dirtyFlags & 0x15L) != 0) {
            com.raltetix.core.binding.ViewBindingAdapters2.bindVisible(this.clContent, androidxDatabindingViewDatabindingSafeUnboxViewModelSubmitStateValue);
        }
        if ((dirtyFlags & 0x1eL) != 0) {
            // Receives the adapter, the current list (null when nothing has been read) and the
            // page flag computed above.
            com.raltetix.core.binding.RecyclerViewBindingAdapters.bindAdapterAndList(this.mboundView3, adapter, viewModelCommentsValue, viewModelPageGreaterThanOne);
        }
        // Header and footer setup runs only on a full invalidate.
        if ((dirtyFlags & 0x10L) != 0) {
            com.raltetix.core.binding.ViewBindingAdapters2.bindInitHeader(this.refreshLayout, true);
            com.raltetix.core.binding.ViewBindingAdapters2.bindInitFooter(this.refreshLayout, true);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            com.raltetix.core.binding.ViewBindingAdapters2.bindRefreshListener(this.refreshLayout, viewModelRefreshListener);
            com.raltetix.core.binding.ViewBindingAdapters2.bindLoadMoreListener(this.refreshLayout, viewModelLoadMoreListener);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.raltetix.modulehome.viewmodel.CommentsViewModel) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((com.raltetix.modulehome.adapter.CommentsAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapter(@Nullable com.raltetix.modulehome.adapter.CommentsAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // Bit 0x8 sits only in the 0x1e and 0x1f masks, so an adapter change rebinds the list
            // alone.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.raltetix.modulehome.viewmodel.CommentsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x10 is enough, because every branch mask contains 0x10.
                mDirtyFlags = 0x10L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match updateLiveDataRegistration: 0 submitState, 1 comments. A true return
        // triggers a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSubmitState((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelComments((androidx.lifecycle.MutableLiveData<java.util.List<com.raltetix.request.bean.CommentItem>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSubmitState(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelSubmitState, int fieldId) {
        // LiveData changes arrive as BR._all; other field ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelComments(androidx.lifecycle.MutableLiveData<java.util.List<com.raltetix.request.bean.CommentItem>> ViewModelComments, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.submitState
        flag 1 (0x2L): viewModel.comments
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): adapter
        flag 4 (0x10L): null
    flag mapping end*/
}
