/*
 * Batches listener changes with dirty bits and applies them to the SmartRefreshLayout through
 * ViewBindingAdapters2. Each setter sets its bit (0x2 load-more, 0x4 refresh) and asks for a
 * rebind. executeBindings later takes the bits under the lock and runs only the adapters whose
 * bits are set. Bit 0x8 marks a full pass. The view model is stored, but nothing here reads it.
 */
package com.raltetix.modulehome.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.raltetix.modulehome.BR;
import com.raltetix.modulehome.R;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Binds fragment_wz_list: the refresh and load-more listeners go to the SmartRefreshLayout.
 */
public class FragmentWzListBindingImpl extends FragmentWzListBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only recyclerView is found by id, into slot 2. The root (slot 0) and the refresh layout
        // (slot 1) are found through their binding tags, which is why those two are untagged
        // afterwards.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 2);
    }
    // views
    @NonNull
    private final android.view.ViewGroup mboundView0;

    public FragmentWzListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 3-slot array in the order the private constructor reads it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentWzListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[1]
            );
        this.mboundView0 = (android.view.ViewGroup) bindings[0];
        this.mboundView0.setTag(null);
        this.smartRefreshLayout.setTag(null);
        setRootTag(root);
        // Only the full-pass bit is set, so the first executeBindings runs every adapter,
        // including the init calls.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so the all-ones starting value of mDirtyFlags is
                // replaced by 0x8 before any pass runs.
                mDirtyFlags = 0x8L;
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
        if (BR.viewModel == variableId) {
            setViewModel((com.raltetix.modulehome.viewmodel.WZListViewModel) variable);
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
    public void setViewModel(@Nullable com.raltetix.modulehome.viewmodel.WZListViewModel ViewModel) {
        // Only stores the value: it sets no dirty bit and requests no rebind, since
        // executeBindings never reads the view model.
        this.mViewModel = ViewModel;
    }
    @Override
    public void setLoadMoreListener(@Nullable OnLoadMoreListener OnLoadMoreListener) {
        this.mLoadMoreListener = OnLoadMoreListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.loadMoreListener);
        super.requestRebind();
    }
    @Override
    public void setRefreshListener(@Nullable OnRefreshListener OnRefreshListener) {
        this.mRefreshListener = OnRefreshListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.refreshListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the count passed up is 0), so no change notice ever
        // marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a setter that runs during a pass
            // leaves its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnLoadMoreListener loadMoreListener = mLoadMoreListener;
        OnRefreshListener refreshListener = mRefreshListener;
        // The header and footer init calls run only on a full pass, never when just a listener
        // changes.
        if ((dirtyFlags & 0x8L) != 0) {
            com.raltetix.core.binding.ViewBindingAdapters2.bindInitFooter(this.smartRefreshLayout, true);
            com.raltetix.core.binding.ViewBindingAdapters2.bindInitHeader(this.smartRefreshLayout, true);
        }
        // 0xc is full (0x8) or refresh (0x4). Example: setRefreshListener after the first pass
        // leaves the flags at 0x4. Then 0x4 & 0xc runs this call, while 0x4 & 0x8 and 0x4 & 0xa
        // skip the others.
        if ((dirtyFlags & 0xcL) != 0) {
            com.raltetix.core.binding.ViewBindingAdapters2.bindRefreshListener(this.smartRefreshLayout, refreshListener);
        }
        // 0xa is full (0x8) or load-more (0x2). A null listener is passed to the adapter as it is.
        if ((dirtyFlags & 0xaL) != 0) {
            com.raltetix.core.binding.ViewBindingAdapters2.bindLoadMoreListener(this.smartRefreshLayout, loadMoreListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
