/*
 * Concrete binding for fragment_recyclerview_list. The constructor maps the inflated views into a
 * five-slot array, hands four of them to the parent, keeps the root and queues an initial bind.
 * Pending work is a bit mask, mDirtyFlags, read and written under this object's lock: 0x1 for the
 * load-more listener, 0x2 for the refresh listener and 0x4 for one-time header and footer setup.
 * Setters and setVariable set bits and call requestRebind. executeBindings then snapshots and
 * clears the mask and pushes only the affected values onto refreshLayout through
 * ViewBindingAdapters2.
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
public class FragmentRecyclerviewListBindingImpl extends FragmentRecyclerviewListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 and 1 are not listed by id here; the constructor reads them as the root and the
        // refresh layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 2);
        sViewsWithIds.put(R.id.ll_empty_data, 3);
        sViewsWithIds.put(R.id.iv_empty_data, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentRecyclerviewListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the slot count: root (0), refresh layout (1) and the three ids above at slots 2 to
        // 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentRecyclerviewListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags these views carried for binding lookup, after mapBindings has used them.
        this.rootLayout.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with just the setup bit, so the first pass sets up the
        // header and footer and applies both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, yet both listener blocks still run, because their masks
                // 0x5 and 0x6 both contain 0x4.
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
        // Returns false for any id other than the two listener ids. A value of the wrong type
        // fails at the cast.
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
        // The field is written before the bit is set, and executeBindings reads the field only
        // after taking the mask, so the pass that sees bit 0x1 also sees this listener.
        this.loadMoreListener = OnLoadMoreListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.loadMoreListener);
        // Repeated setter calls before the pass runs add up in the mask and are handled by one
        // executeBindings call.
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
        // No observable fields are watched, so no field change ever triggers a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the mask under the lock means a setter running during this pass
            // sets bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // loadMoreListener
        OnLoadMoreListener loadMoreListener = this.loadMoreListener;
        // refreshListener
        OnRefreshListener refreshListener = this.refreshListener;

        // Runs only after invalidateAll; a pass caused by a listener setter alone skips header and
        // footer setup.
        if ((dirtyFlags & 0x4L) != 0) {
                com.raltetix.core.binding.ViewBindingAdapters2.bindInitFooter(this.refreshLayout, true);
                com.raltetix.core.binding.ViewBindingAdapters2.bindInitHeader(this.refreshLayout, true);
        }
        // 0x5 is 0x1 | 0x4. For example, mask 0x1 after setLoadMoreListener gives 0x1 & 0x5 = 0x1,
        // so it runs, while mask 0x2 gives 0 and it is skipped.
        if (((dirtyFlags & 0x5L) != 0)) {
                com.raltetix.core.binding.ViewBindingAdapters2.bindLoadMoreListener(this.refreshLayout, loadMoreListener);
        }
        if (((dirtyFlags & 0x6L) != 0)) {
                // 0x6 is 0x2 | 0x4, so the refresh listener, possibly null, is re-applied after
                // setRefreshListener or a full invalidation.
                com.raltetix.core.binding.ViewBindingAdapters2.bindRefreshListener(this.refreshLayout, refreshListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loadMoreListener
        flag 1 (0x2L): refreshListener
    flag mapping end*/
}
