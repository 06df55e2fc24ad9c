/*
 * Connects the commodity orders layout to two SmartRefreshLayout listeners through the core
 * binding adapters. Each setter stores its listener, sets one dirty bit and requests a rebind.
 * executeBindings snapshots and clears the bits. On a full rebind it also sets up the header and
 * footer. Otherwise it passes again only the listener whose bit is set.
 */
package com.raltetix.modulelogin.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.raltetix.core.binding.ViewBindingAdapters2;
import com.raltetix.modulelogin.BR;
import com.raltetix.modulelogin.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class ActivityCommodityOrdersBindingImpl extends ActivityCommodityOrdersBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The RecyclerView has no binding expression, so it is located by id into slot 2; the root
        // (slot 0) and the refresh layout (slot 1) are found by their binding tags, giving 3
        // slots.
        sViewsWithIds.put(R.id.recyclerView, 2);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityCommodityOrdersBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityCommodityOrdersBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No LiveData or observable fields are read, so no observer slots are reserved.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[2]
            , (SmartRefreshLayout) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 marks a full rebind; both listener masks include it, so the first pass hands
                // over both listeners even while they are still null.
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
        if (BR.loadMoreListener == variableId) {
            setLoadMoreListener((OnLoadMoreListener) variable);
        }
        else if (BR.refreshListener == variableId) {
            setRefreshListener((OnRefreshListener) variable);
        }
        else {
            // Unknown variable ids leave state untouched and report false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoadMoreListener(@Nullable OnLoadMoreListener OnLoadMoreListener) {
        this.loadMoreListener = OnLoadMoreListener;
        synchronized(this) {
            // 0x1 is tested only in mask 0x5, so it triggers the load-more adapter alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.loadMoreListener);
        super.requestRebind();
    }
    @Override
    public void setRefreshListener(@Nullable OnRefreshListener OnRefreshListener) {
        this.refreshListener = OnRefreshListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.refreshListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock keeps bits set by a concurrent setter for the next pass.
            mDirtyFlags = 0;
        }
        OnLoadMoreListener loadMoreListener = this.loadMoreListener;
        OnRefreshListener refreshListener = this.refreshListener;
        // Header enabled and footer disabled are constants, so they are applied only on a full
        // rebind.
        if ((dirtyFlags & 0x4L) != 0) {
            ViewBindingAdapters2.bindInitHeader(this.refreshLayout, true);
            ViewBindingAdapters2.bindInitFooter(this.refreshLayout, false);
        }
        // 0x6 means the refresh listener changed or a full rebind; setting only the load-more
        // listener (0x1) skips this call.
        if ((dirtyFlags & 0x6L) != 0) {
            ViewBindingAdapters2.bindRefreshListener(this.refreshLayout, refreshListener);
        }
        // 0x5 means the load-more listener changed or a full rebind.
        if ((dirtyFlags & 0x5L) != 0) {
            ViewBindingAdapters2.bindLoadMoreListener(this.refreshLayout, loadMoreListener);
        }
    }
    // dirty flag: 0x1 loadMoreListener, 0x2 refreshListener, 0x4 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
