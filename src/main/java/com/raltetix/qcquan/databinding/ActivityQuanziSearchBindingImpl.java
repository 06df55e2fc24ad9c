/*
 * Wires the search screen's layout to three listener variables: a load-more and a refresh
 * listener, both forwarded to the SmartRefreshLayout through ViewBindingAdapters2, and a listener
 * object that receives clear and cancel button clicks. Each setter stores its value, ORs a bit
 * into mDirtyFlags and requests a rebind. executeBindings later takes and clears those flags under
 * the object lock and reapplies only the adapters whose bits are set. The two button click
 * listeners are installed only on the initial binding and reach _internalCallbackOnClick by a
 * numeric source id, which reads the current listener at click time.
 */
package com.raltetix.qcquan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raltetix.qcquan.BR;
import com.raltetix.qcquan.R;

public class ActivityQuanziSearchBindingImpl extends ActivityQuanziSearchBinding implements com.raltetix.qcquan.generated.callback.ClickCallback.ClickListener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that need no binding expression are mapped by resource id to their slot in the
        // bindings array (4 to 7); slots 0 to 3 are the views the constructor reads directly and
        // clears tags on.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.et_input, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
        sViewsWithIds.put(R.id.ll_empty_data, 6);
        sViewsWithIds.put(R.id.iv_empty_data, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @Nullable
    private final android.view.View.OnClickListener mOnClearClickListener;
    @Nullable
    private final android.view.View.OnClickListener mOnBackClickListener;
    // bit 0: loadMoreListener, bit 1: listener, bit 2: refreshListener, bit 3: initial binding
    private long mDirtyFlags = -1L;

    public ActivityQuanziSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 8 slots, covering every index from 0 to 7 that the private constructor and
        // sViewsWithIds use.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityQuanziSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in the superclass constructor's parameter order, each cast from its
        // slot; the 0 registers no observable fields, which matches onFieldChange always returning
        // false.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.clearButton.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.refreshLayout.setTag(null);
        this.cancelButton.setTag(null);
        setRootTag(root);
        // listeners
        mOnClearClickListener = new com.raltetix.qcquan.generated.callback.ClickCallback(this, 2);
        // The second argument is the sourceId that _internalCallbackOnClick switches on: 2 for the
        // clear button above, 1 for the cancel button here.
        mOnBackClickListener = new com.raltetix.qcquan.generated.callback.ClickCallback(this, 1);
        // The first executeBindings pass installs the click listeners built above, so it needs the
        // initial-binding bit that invalidateAll sets.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // mDirtyFlags starts at -1 with every bit set, and this assignment narrows it to
                // bit 3 alone. That is still enough for a full pass, because 0x8 & 0x9 and 0x8 &
                // 0xc are both nonzero.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flags are nonzero whenever a setter or invalidateAll has run since the last
            // executeBindings cleared them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids this layout does not declare. Note that BR.listener is routed to
        // setListener.
        boolean variableSet = true;
        if (BR.loadMoreListener == variableId) {
            setLoadMoreListener((com.scwang.smartrefresh.layout.listener.OnLoadMoreListener) variable);
        }
        else if (BR.listener == variableId) {
            setListener((com.raltetix.qcquan.activity.SearchActivity.SearchClearTextAction) variable);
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
        this.loadMoreListener = LoadMoreListener;
        synchronized(this) {
            // OR keeps any bits already pending, so several setter calls before one rebind merge
            // into a single pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.loadMoreListener);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.raltetix.qcquan.activity.SearchActivity.SearchClearTextAction Listener) {
        this.listener = Listener;
        synchronized(this) {
            // No mask in executeBindings includes bit 1. The click callbacks read this.listener
            // only when a click happens, so a new listener takes effect without rebinding any
            // view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    @Override
    public void setRefreshListener(@Nullable com.scwang.smartrefresh.layout.listener.OnRefreshListener RefreshListener) {
        this.refreshListener = RefreshListener;
        synchronized(this) {
            // Example: this call alone leaves the flags at 0x4. Then 0x4 & 0xc reapplies the
            // refresh listener, and 0x4 & 0x9 is 0, so the load-more listener is skipped.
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
            // The flags are copied and reset inside the lock, so a setter running during this pass
            // sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.scwang.smartrefresh.layout.listener.OnLoadMoreListener loadMoreListener = this.loadMoreListener;
        com.scwang.smartrefresh.layout.listener.OnRefreshListener refreshListener = this.refreshListener;
        // This block runs only on the initial pass. It installs both click listeners and
        // initialises the refresh layout's footer and header with false.
        if ((dirtyFlags & 0x8L) != 0) {
            this.clearButton.setOnClickListener(mOnClearClickListener);
            com.raltetix.core.binding.ViewBindingAdapters2.bindInitFooter(this.refreshLayout, false);
            com.raltetix.core.binding.ViewBindingAdapters2.bindInitHeader(this.refreshLayout, false);
            this.cancelButton.setOnClickListener(mOnBackClickListener);
        }
        // 0x9 selects bit 0 (the load-more listener changed) or bit 3 (full binding).
        if ((dirtyFlags & 0x9L) != 0) {
            com.raltetix.core.binding.ViewBindingAdapters2.bindLoadMoreListener(this.refreshLayout, loadMoreListener);
        }
        // 0xc selects bit 2 (the refresh listener changed) or bit 3 (full binding).
        if ((dirtyFlags & 0xcL) != 0) {
            com.raltetix.core.binding.ViewBindingAdapters2.bindRefreshListener(this.refreshLayout, refreshListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The clicked view argument is unused, and an unknown sourceId does nothing.
        switch(sourceId) {
            case 1: {
                // back button
                com.raltetix.core.base.ContextHolder listener = this.listener;
                // A click before any listener is set is silently ignored.
                if (listener != null) {
                    listener.finish2();
                }
                break;
            }
            case 2: {
                // clear button
                com.raltetix.qcquan.activity.SearchActivity.SearchClearTextAction listener = this.listener;
                if (listener != null) {
                    listener.clearInput();
                }
                break;
            }
        }
    }
}
