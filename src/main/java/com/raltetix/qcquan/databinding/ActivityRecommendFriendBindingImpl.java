/*
 * Wires the recommend-friend layout's back icon and SmartRefreshLayout to three listener
 * variables. The setters store a value, set a dirty bit and request a rebind. executeBindings
 * reapplies the load-more or refresh listener when its own bit or the initial-binding bit is set,
 * and on the first pass it also installs the back click and initialises the footer and header with
 * true. The single click callback ends in the stored ContextHolder's finish2.
 */
package com.raltetix.qcquan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raltetix.qcquan.BR;
import com.raltetix.qcquan.R;

public class ActivityRecommendFriendBindingImpl extends ActivityRecommendFriendBinding implements com.raltetix.qcquan.generated.callback.ClickCallback.ClickListener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views without binding expressions are mapped by resource id to slots 3 to 6; slots 0 to
        // 2 are the root, the back icon and the refresh layout.
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
        sViewsWithIds.put(R.id.ll_empty_data, 5);
        sViewsWithIds.put(R.id.iv_empty_data, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @Nullable
    private final android.view.View.OnClickListener mOnBackClickListener;
    // bit 0: loadMoreListener, bit 1: baseListener, bit 2: refreshListener, bit 3: initial binding
    private long mDirtyFlags = -1L;

    public ActivityRecommendFriendBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 7 slots, matching indices 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityRecommendFriendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views must be passed in the parent constructor's parameter order: back icon, empty
        // image, empty layout, list, refresh layout, title.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.ivBack.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // listeners
        mOnBackClickListener = new com.raltetix.qcquan.generated.callback.ClickCallback(this, 1);
        // Id 1 is the only click callback here, and the first pass, triggered now, attaches it to
        // ivBack.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the initial -1 with bit 3, which satisfies all three masks in
                // executeBindings.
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
        if (BR.loadMoreListener == variableId) {
            setLoadMoreListener((com.scwang.smartrefresh.layout.listener.OnLoadMoreListener) variable);
        }
        else if (BR.listener == variableId) {
            // BR.listener is routed to setBaseListener; setBaseListener also notifies with
            // BR.listener.
            setBaseListener((com.raltetix.core.base.ContextHolder) variable);
        }
        else if (BR.refreshListener == variableId) {
            setRefreshListener((com.scwang.smartrefresh.layout.listener.OnRefreshListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoadMoreListener(@Nullable com.scwang.smartrefresh.layout.listener.OnLoadMoreListener LoadMoreListener) {
        this.mLoadMoreListener = LoadMoreListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.loadMoreListener);
        super.requestRebind();
    }
    @Override
    public void setBaseListener(@Nullable com.raltetix.core.base.ContextHolder BaseListener) {
        this.mBaseListener = BaseListener;
        synchronized(this) {
            // No mask includes bit 1, because the back click reads mBaseListener at click time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    @Override
    public void setRefreshListener(@Nullable com.scwang.smartrefresh.layout.listener.OnRefreshListener RefreshListener) {
        this.mRefreshListener = RefreshListener;
        synchronized(this) {
            // Example: flags of 0x4 give 0x4 & 0xc = 0x4, so only the refresh listener is rebound,
            // and 0x4 & 0x9 = 0 skips the load-more listener.
            mDirtyFlags |= 0x4L;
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
            // The flags are captured and zeroed under the lock, so setter calls during this pass
            // queue a new one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.scwang.smartrefresh.layout.listener.OnLoadMoreListener loadMoreListener = mLoadMoreListener;
        com.scwang.smartrefresh.layout.listener.OnRefreshListener refreshListener = mRefreshListener;
        // This runs only on the initial pass. Unlike the search screen, it initialises the footer
        // and header with true.
        if ((dirtyFlags & 0x8L) != 0) {
            this.ivBack.setOnClickListener(mOnBackClickListener);
            com.raltetix.core.binding.ViewBindingAdapters2.bindInitFooter(this.refreshLayout, true);
            com.raltetix.core.binding.ViewBindingAdapters2.bindInitHeader(this.refreshLayout, true);
        }
        // 0x9 is bit 0 (load-more changed) or bit 3 (full binding).
        if ((dirtyFlags & 0x9L) != 0) {
            com.raltetix.core.binding.ViewBindingAdapters2.bindLoadMoreListener(this.refreshLayout, loadMoreListener);
        }
        // 0xc is bit 2 (refresh changed) or bit 3 (full binding).
        if ((dirtyFlags & 0xcL) != 0) {
            com.raltetix.core.binding.ViewBindingAdapters2.bindRefreshListener(this.refreshLayout, refreshListener);
        }
    }

    /**
     * sourceId is never checked, because only one callback exists, so any id calls finish2.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // baseListener
        com.raltetix.core.base.ContextHolder baseListener = mBaseListener;
        // A click before a listener is set does nothing.
        if (baseListener != null) {
            baseListener.finish2();
        }
    }
}
