/*
 * Binds the recycler-view fragment's refresh layout to a load-more listener and a refresh
 * listener. Each setter stores its listener, sets its own dirty bit (0x1 for load-more, 0x2 for
 * refresh) and requests a rebind, while invalidateAll sets 0x4. executeBindings then pushes to the
 * refresh layout only what the bits call for: the header and footer setup on 0x4, the refresh
 * listener on 0x2 or 0x4, and the load-more listener on 0x1 or 0x4. The listeners can be set in
 * either order, since each pass reads the current fields.
 */
package com.raltetix.modulehome.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raltetix.modulehome.BR;
import com.raltetix.modulehome.R;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class FragmentBindingRecyclerviewBindingImpl extends FragmentBindingRecyclerviewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // recyclerView takes slot 1 and ll_empty_data takes slot 2. The root refresh layout fills
        // slot 0 without an entry.
        sViewsWithIds.put(R.id.recyclerView, 1);
        sViewsWithIds.put(R.id.ll_empty_data, 2);
    }

    public FragmentBindingRecyclerviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: 0 is the root refresh layout, 1 is recyclerView and 2 is the empty-data layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentBindingRecyclerviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[0]
            );
        // Only the refresh layout has its tag cleared, because it is the one view that
        // executeBindings touches.
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Accepts two ids. An object of the wrong type throws ClassCastException at the cast, and
        // any other id returns false.
        if (BR.loadMoreListener == variableId) {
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
    public void setLoadMoreListener(@Nullable OnLoadMoreListener OnLoadMoreListener) {
        this.mLoadMoreListener = OnLoadMoreListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.loadMoreListener);
        super.requestRebind();
    }
    @Override
    public void setRefreshListener(@Nullable OnRefreshListener OnRefreshListener) {
        this.mRefreshListener = OnRefreshListener;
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
            mDirtyFlags = 0;
        }
        // Both fields are read after the lock is released, so each pass sends the latest listener
        // values, including null.
        OnLoadMoreListener loadMoreListener = mLoadMoreListener;
        OnRefreshListener refreshListener = mRefreshListener;

        // Unlike the two activity bindings, this passes true for both footer and header.
        if ((dirtyFlags & 0x4L) != 0) {
            com.raltetix.core.binding.ViewBindingAdapters2.bindInitFooter(this.refreshLayout, true);
            com.raltetix.core.binding.ViewBindingAdapters2.bindInitHeader(this.refreshLayout, true);
        }
        // 0x6 is the refresh bit 0x2 combined with the invalidate bit 0x4. After
        // setRefreshListener alone, the flags are 0x2, and 0x2 & 0x6 is 0x2, so this block runs
        // while the 0x5 block is skipped.
        if ((dirtyFlags & 0x6L) != 0) {
            com.raltetix.core.binding.ViewBindingAdapters2.bindRefreshListener(this.refreshLayout, refreshListener);
        }
        // 0x5 is the load-more bit 0x1 combined with 0x4. A null listener is passed to
        // ViewBindingAdapters2 unchanged.
        if ((dirtyFlags & 0x5L) != 0) {
            com.raltetix.core.binding.ViewBindingAdapters2.bindLoadMoreListener(this.refreshLayout, loadMoreListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loadMoreListener
        flag 1 (0x2L): refreshListener
        flag 2 (0x4L): null
    flag mapping end*/
}
