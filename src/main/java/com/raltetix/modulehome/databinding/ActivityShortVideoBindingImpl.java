/*
 * Connects the short-video layout's SmartRefreshLayout to the bound load-more listener. The
 * constructor resolves three view slots, keeps the root and calls invalidateAll, which sets bit
 * 0x4; setLoadMoreListener sets bit 0x2. executeBindings configures the header and footer only on
 * 0x4, and rebinds the load-more listener on either bit, all through ViewBindingAdapters2.
 */
package com.raltetix.modulehome.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.raltetix.modulehome.BR;
import com.raltetix.modulehome.R;

public class ActivityShortVideoBindingImpl extends ActivityShortVideoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only viewPager (slot 2) is found by id. Slots 0 and 1, the root and the refresh layout,
        // have no entry here.
        sViewsWithIds.put(R.id.viewPager, 2);
    }
    /**
     * Bits: 0x4 is a full rebind and 0x2 means the load-more listener changed. The starting -1 is
     * replaced by 0x4 in the constructor.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityShortVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityShortVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.smartRefreshLayout.setTag(null);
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
        if (BR.viewModel == variableId) {
            setViewModel((com.raltetix.modulehome.viewmodel.ShortVideoViewModel) variable);
        }
        else if (BR.loadMoreListener == variableId) {
            setLoadMoreListener((com.scwang.smartrefresh.layout.listener.OnLoadMoreListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model only. executeBindings never reads it, so no flag is set.
     */
    @Override
    public void setViewModel(@Nullable com.raltetix.modulehome.viewmodel.ShortVideoViewModel ViewModel) {
        this.viewModel = ViewModel;
    }
    /**
     * Example: after the first bind, setting a new listener leaves the flags at 0x2.
     * executeBindings then skips header and footer setup (0x2 & 0x4 = 0) but passes the new
     * listener on (0x2 & 0x6 != 0).
     */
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
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read after the flags are cleared, so this pass uses the latest listener. A later change
        // sets 0x2 again and triggers another pass.
        com.scwang.smartrefresh.layout.listener.OnLoadMoreListener loadMoreListener = this.loadMoreListener;
        // Full rebind: footer gets false and header gets true. These literals depend on no
        // variable, so they run only after invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {
            com.raltetix.core.binding.ViewBindingAdapters2.bindInitFooter(this.smartRefreshLayout, false);
            com.raltetix.core.binding.ViewBindingAdapters2.bindInitHeader(this.smartRefreshLayout, true);
        }
        // 0x6 covers both bits, so the first bind passes on whatever listener is set at that
        // moment, possibly null.
        if ((dirtyFlags & 0x6L) != 0) {
            com.raltetix.core.binding.ViewBindingAdapters2.bindLoadMoreListener(this.smartRefreshLayout, loadMoreListener);
        }
    }
}
