/*
 * Connects the moment list layout to a MomentListViewModel and two paging listeners, setting the
 * SmartRefreshLayout header, footer and listeners via ViewBindingAdapters2. Setters and the
 * hasMore LiveData each set a bit in mDirtyFlags. executeBindings takes and clears the bits under
 * the lock and runs only the blocks whose masks match. The bit order differs from the interaction
 * list binding: here viewModel is 0x2 and loadMoreListener is 0x4. Masks therefore cannot be
 * copied between the two classes.
 */
package com.raltetix.qcquan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.raltetix.qcquan.BR;
import com.raltetix.qcquan.R;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
public class FragmentMomentListBindingImpl extends FragmentMomentListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Only the RecyclerView needs an id. Slot 0 is the root refresh layout, which gives the
        // two slots asked of mapBindings.
        sViewsWithIds.put(R.id.recyclerView, 1);
    }

    public FragmentMomentListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentMomentListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: the hasMore LiveData under id 0.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[0]
            );
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the initial-bind bit 0x10, which every mask below contains, so the
                // next pass reapplies everything.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false; a value of the wrong type throws at its cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.raltetix.qcquan.viewmodel.MomentListViewModel) variable);
        }
        else if (BR.loadMoreListener == variableId) {
            setLoadMoreListener((OnLoadMoreListener) variable);
        }
        else if (BR.refreshListener == variableId) {
            setRefreshListener((OnRefreshListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.raltetix.qcquan.viewmodel.MomentListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 matches mask 0x13, so hasMore is read again from the new view model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setLoadMoreListener(@Nullable OnLoadMoreListener OnLoadMoreListener) {
        this.mLoadMoreListener = OnLoadMoreListener;
        synchronized(this) {
            // 0x4 is matched only by mask 0x14, which reinstalls just the load-more listener.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.loadMoreListener);
        super.requestRebind();
    }
    @Override
    public void setRefreshListener(@Nullable OnRefreshListener OnRefreshListener) {
        this.mRefreshListener = OnRefreshListener;
        synchronized(this) {
            // 0x8 is matched by mask 0x18, which reinstalls the refresh listener.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.refreshListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHasMore((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHasMore(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelHasMore, int fieldId) {
        // Only BR._all sets the hasMore flag.
        if (fieldId == BR._all) {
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
        // The flags are copied and reset under the lock so bits set by a setter during this pass
        // survive for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelHasMore = false;
        com.raltetix.qcquan.viewmodel.MomentListViewModel viewModel = mViewModel;
        OnLoadMoreListener loadMoreListener = mLoadMoreListener;
        OnRefreshListener refreshListener = mRefreshListener;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelHasMore1 = null;

        // 0x13 covers hasMore, viewModel or initial bind. For example, a hasMore change sets 0x1
        // and 0x1 & 0x13 = 0x1, so the value is re-read. A lone refresh-listener change (0x8)
        // skips this block.
        if ((dirtyFlags & 0x13L) != 0) {

                if (viewModel != null) {
                    // read viewModel.hasMore
                    viewModelHasMore1 = viewModel.getHasMore();
                }
                // Re-registers slot 0 even when null, so the old view model's LiveData stops
                // triggering rebinds.
                updateLiveDataRegistration(0, viewModelHasMore1);

                // With no view model, no LiveData or a null value, hasMore stays false.
                if (viewModelHasMore1 != null) {
                    // read viewModel.hasMore.getValue()
                    viewModelHasMore = ViewDataBinding.safeUnbox(viewModelHasMore1.getValue());
                }
        }
        if ((dirtyFlags & 0x13L) != 0) {

            // The header setup receives the current hasMore value.
            com.raltetix.core.binding.ViewBindingAdapters2.bindInitHeader(this.refreshLayout, viewModelHasMore);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The footer is initialised with a constant true, and only when 0x10 is set.
            com.raltetix.core.binding.ViewBindingAdapters2.bindInitFooter(this.refreshLayout, true);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            com.raltetix.core.binding.ViewBindingAdapters2.bindRefreshListener(this.refreshLayout, refreshListener);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            com.raltetix.core.binding.ViewBindingAdapters2.bindLoadMoreListener(this.refreshLayout, loadMoreListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.hasMore
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): loadMoreListener
        flag 3 (0x8L): refreshListener
        flag 4 (0x10L): initial bind
    flag mapping end*/
}
