/*
 * Binds fragment_micro_video_list by handing its refresh and load-more listeners to
 * ViewBindingAdapters2 on the SmartRefreshLayout. Each setter stores its listener, sets its own
 * dirty bit under the lock and requests a rebind. invalidateAll sets a third bit that stands for
 * every value. executeBindings drains the bits and calls only the adapters whose listener changed
 * or that a full invalidation covers.
 */
package com.raltetix.micro.video.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raltetix.micro.video.BR;
import com.raltetix.micro.video.R;

public class FragmentMicroVideoListBindingImpl extends FragmentMicroVideoListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Indexes 1 to 3 are the bindings-array slots that the private constructor casts to the
        // three view fields.
        sViewsWithIds.put(R.id.ll_empty_data, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
        sViewsWithIds.put(R.id.smartRefreshLayout, 3);
    }
    // views
    @NonNull
    private final android.view.View mboundView0;

    public FragmentMicroVideoListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0 plus the three mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentMicroVideoListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[3]
            );
        this.mboundView0 = (android.view.View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the all-values bit, and both masks in executeBindings include it.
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
        // Any other variable id returns false, telling the caller this layout does not declare it.
        if (BR.refreshListener == variableId) {
            setRefreshListener((com.scwang.smartrefresh.layout.listener.OnRefreshListener) variable);
        }
        else if (BR.loadMoreListener == variableId) {
            setLoadMoreListener((com.scwang.smartrefresh.layout.listener.OnLoadMoreListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRefreshListener(@Nullable com.scwang.smartrefresh.layout.listener.OnRefreshListener RefreshListener) {
        this.refreshListener = RefreshListener;
        synchronized(this) {
            // 0x1 marks a change to the refresh listener alone; 0x2 plays the same role for
            // load-more.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.refreshListener);
        super.requestRebind();
    }
    @Override
    public void setLoadMoreListener(@Nullable com.scwang.smartrefresh.layout.listener.OnLoadMoreListener LoadMoreListener) {
        this.loadMoreListener = LoadMoreListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.loadMoreListener);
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
        // Both fields are read after the flags are cleared, and a null listener is still passed to
        // the adapter.
        com.scwang.smartrefresh.layout.listener.OnRefreshListener refreshListener = this.refreshListener;
        com.scwang.smartrefresh.layout.listener.OnLoadMoreListener loadMoreListener = this.loadMoreListener;
        // 0x5 is 0x1 | 0x4. For example, after only setLoadMoreListener the flags are 0x2, this
        // test fails, and only the load-more adapter runs.
        if ((dirtyFlags & 0x5L) != 0) {
            com.raltetix.core.binding.ViewBindingAdapters2.bindRefreshListener(this.smartRefreshLayout, refreshListener);
        }
        // 0x6 is 0x2 | 0x4: the load-more bit or the all-values bit.
        if ((dirtyFlags & 0x6L) != 0) {
            com.raltetix.core.binding.ViewBindingAdapters2.bindLoadMoreListener(this.smartRefreshLayout, loadMoreListener);
        }
    }
    /**
     * Starts with all bits set until the constructor's invalidateAll replaces it with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): refreshListener
        flag 1 (0x2L): loadMoreListener
        flag 2 (0x4L): null
    flag mapping end*/
}
