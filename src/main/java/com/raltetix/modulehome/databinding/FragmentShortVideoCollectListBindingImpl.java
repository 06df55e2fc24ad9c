/*
 * Concrete binding for the short-video collect list layout that wires two listeners and a one-time
 * setup into its SmartRefreshLayout. Setters set a bit in mDirtyFlags and request a rebind;
 * executeBindings takes and clears the bits and runs only the blocks whose masks match. No
 * LiveData or observable fields are watched, so every update comes from a setter or from
 * invalidateAll. The constructor calls invalidateAll, whose bit 0x4 makes the first pass run every
 * block.
 */
package com.raltetix.modulehome.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.raltetix.modulehome.BR;
import com.raltetix.modulehome.R;

public class FragmentShortVideoCollectListBindingImpl extends FragmentShortVideoCollectListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only views with ids are listed, at slots 2 to 4; slot 0 is the root and slot 1 the
        // refresh layout, which carry binding expressions and are found by mapBindings through
        // their tags.
        sViewsWithIds.put(R.id.recyclerView, 2);
        sViewsWithIds.put(R.id.ll_empty_data, 3);
        sViewsWithIds.put(R.id.iv_empty_data, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentShortVideoCollectListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the size of the view array: root, refresh layout, RecyclerView, empty container and
        // empty image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentShortVideoCollectListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, so onFieldChange has nothing to report and always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only the two views with binding expressions were tagged, so only their tags are cleared.
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is in every mask executeBindings tests (0x4, 0x5, 0x6), so a full refresh
                // reruns the setup and both listener bindings.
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
            setLoadMoreListener((com.scwang.smartrefresh.layout.listener.OnLoadMoreListener) variable);
        }
        else if (BR.refreshListener == variableId) {
            setRefreshListener((com.scwang.smartrefresh.layout.listener.OnRefreshListener) variable);
        }
        else {
            // Unknown variable ids leave the binding unchanged and return false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoadMoreListener(@Nullable com.scwang.smartrefresh.layout.listener.OnLoadMoreListener LoadMoreListener) {
        this.loadMoreListener = LoadMoreListener;
        synchronized(this) {
            // Bit 0x1 passes only mask 0x5, so a new load-more listener rebinds just that listener
            // and skips the header and footer setup.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.loadMoreListener);
        super.requestRebind();
    }
    @Override
    public void setRefreshListener(@Nullable com.scwang.smartrefresh.layout.listener.OnRefreshListener RefreshListener) {
        this.refreshListener = RefreshListener;
        synchronized(this) {
            // Bit 0x2 passes only mask 0x6, so only the refresh listener is rebound.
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
            // Clearing under the lock lets a setter that races with this pass schedule another
            // pass instead of having its bit dropped.
            mDirtyFlags = 0;
        }
        com.scwang.smartrefresh.layout.listener.OnLoadMoreListener loadMoreListener = this.loadMoreListener;
        com.scwang.smartrefresh.layout.listener.OnRefreshListener refreshListener = this.refreshListener;

        if ((dirtyFlags & 0x4L) != 0) {

            // Runs only on a full refresh: the footer and header setups both receive true, footer
            // first, before the listeners are attached below.
            com.raltetix.core.binding.ViewBindingAdapters2.bindInitFooter(this.refreshLayout, true);
            com.raltetix.core.binding.ViewBindingAdapters2.bindInitHeader(this.refreshLayout, true);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The listener is passed as stored, null included, when either its own bit or the
            // full-refresh bit is set.
            com.raltetix.core.binding.ViewBindingAdapters2.bindLoadMoreListener(this.refreshLayout, loadMoreListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.raltetix.core.binding.ViewBindingAdapters2.bindRefreshListener(this.refreshLayout, refreshListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loadMoreListener
        flag 1 (0x2L): refreshListener
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
