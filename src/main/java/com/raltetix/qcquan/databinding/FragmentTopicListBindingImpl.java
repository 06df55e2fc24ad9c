/*
 * Concrete binding for fragment_topic_list. The constructor collects three view slots (root,
 * refresh layout, recycler view), passes two to the parent and requests an initial bind.
 * mDirtyFlags, guarded by this object's lock, records pending work: 0x1 for the load-more
 * listener, 0x2 for the refresh listener and 0x4 for initial setup. Setters set their bit and call
 * requestRebind. executeBindings takes and clears the mask, then applies header and footer setup
 * and the affected listeners to refreshLayout via ViewBindingAdapters2.
 */
package com.raltetix.qcquan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.raltetix.qcquan.BR;
import com.raltetix.qcquan.R;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
public class FragmentTopicListBindingImpl extends FragmentTopicListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the recycler view is looked up by id; slot 0 (root) and slot 1 (refresh layout) are
        // read directly by the constructor.
        sViewsWithIds.put(R.id.recyclerView, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentTopicListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: root (0), refresh layout (1), recycler view (2).
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentTopicListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // Sets the setup bit so the first pass sets up the header and footer and applies both
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x4, which the masks 0x6 and 0x5 in executeBindings both contain, so a
                // full invalidation also re-applies both listeners.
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
        // Any id other than the two listener ids yields false and leaves the state unchanged.
        boolean variableSet = true;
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
        // Stored before the bit is set, so the pass that sees 0x1 reads this listener.
        this.loadMoreListener = OnLoadMoreListener;
        synchronized(this) {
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
        // Coalesces with other pending changes into one executeBindings call.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so field changes never request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so bits set during the pass are kept for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // loadMoreListener
        OnLoadMoreListener loadMoreListener = this.loadMoreListener;
        // refreshListener
        OnRefreshListener refreshListener = this.refreshListener;

        // Here the header is set up before the footer, and the refresh listener is applied before
        // the load-more listener.
        if ((dirtyFlags & 0x4L) != 0) {
                com.raltetix.core.binding.ViewBindingAdapters2.bindInitHeader(this.refreshLayout, true);
                com.raltetix.core.binding.ViewBindingAdapters2.bindInitFooter(this.refreshLayout, true);
        }
        // For example, after setRefreshListener the mask is 0x2, and 0x2 & 0x6 = 0x2, so this
        // runs; 0x2 & 0x5 = 0, so the load-more block below is skipped.
        if (((dirtyFlags & 0x6L) != 0)) {
                com.raltetix.core.binding.ViewBindingAdapters2.bindRefreshListener(this.refreshLayout, refreshListener);
        }
        if (((dirtyFlags & 0x5L) != 0)) {
                com.raltetix.core.binding.ViewBindingAdapters2.bindLoadMoreListener(this.refreshLayout, loadMoreListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loadMoreListener
        flag 1 (0x2L): refreshListener
    flag mapping end*/
}
