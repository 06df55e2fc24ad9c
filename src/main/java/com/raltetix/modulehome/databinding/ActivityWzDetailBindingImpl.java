/*
 * Binds the question detail layout to a click handler and to refresh and load-more listeners for
 * the SmartRefreshLayout. The back, share and comment views get callbacks 1 to 3 on the first
 * pass, and each tap reads the handler at that moment. The refresh and load-more listeners own
 * dirty bits 0x4 and 0x8. Each is handed to the refresh layout again whenever its own bit or the
 * full-rebind bit 0x10 is set. The view model is stored, but executeBindings never reads it.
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
 * Binds the question detail layout: back, share and comment taps go to the listener, and the
 * refresh and load-more listeners to the SmartRefreshLayout.
 */
public class ActivityWzDetailBindingImpl extends ActivityWzDetailBinding implements com.raltetix.modulehome.generated.callback.ClickCallback.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the list is found by id, at slot 5. Slots 0 to 4 come from views bound in the
        // layout.
        sViewsWithIds.put(R.id.listView, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public ActivityWzDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, for indices 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityWzDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are no observed fields, so onFieldChange has nothing to report. Slot 2 is the
        // share view, slot 5 the list and slot 4 the refresh layout.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[4]
            );
        // Slot 0 is the root, slot 1 the back view and slot 3 the comment view. These are kept
        // only in this class.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.imageView.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.raltetix.modulehome.generated.callback.ClickCallback(this, 1);
        mCallback2 = new com.raltetix.modulehome.generated.callback.ClickCallback(this, 2);
        mCallback3 = new com.raltetix.modulehome.generated.callback.ClickCallback(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is set alone. Masks 0x14 and 0x18 both include it, so both listeners
                // are bound on the first pass.
                mDirtyFlags = 0x10L;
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
            setViewModel((com.raltetix.modulehome.viewmodel.WZDetailViewModel) variable);
        }
        else if (BR.listener == variableId) {
            setListener((com.raltetix.modulehome.activity.WZDetailActivity.ActionHandler) variable);
        }
        else if (BR.refreshListener == variableId) {
            setRefreshListener((OnRefreshListener) variable);
        }
        else if (BR.loadMoreListener == variableId) {
            setLoadMoreListener((OnLoadMoreListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.raltetix.modulehome.viewmodel.WZDetailViewModel ViewModel) {
        // Sets no bit and requests no rebind, since no binding here depends on the view model.
        this.viewModel = ViewModel;
    }
    @Override
    public void setListener(@Nullable com.raltetix.modulehome.activity.WZDetailActivity.ActionHandler Listener) {
        this.listener = Listener;
        synchronized(this) {
            // Bit 0x2 starts a rebind pass, but executeBindings has no block for it. Taps pick up
            // the new handler because the callback reads this.listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    @Override
    public void setRefreshListener(@Nullable OnRefreshListener RefreshListener) {
        this.refreshListener = RefreshListener;
        synchronized(this) {
            // Bit 0x4. For example, flags of 0x4 give 0x4 & 0x14 nonzero and 0x4 & 0x18 zero, so
            // only the refresh listener is passed on again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.refreshListener);
        super.requestRebind();
    }
    @Override
    public void setLoadMoreListener(@Nullable OnLoadMoreListener LoadMoreListener) {
        this.loadMoreListener = LoadMoreListener;
        synchronized(this) {
            // Bit 0x8 rebinds only the load-more listener, since 0x8 & 0x14 is zero.
            mDirtyFlags |= 0x8L;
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
        // Taking and zeroing the flags under the lock keeps any bit a setter sets during this pass
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnRefreshListener refreshListener = this.refreshListener;
        OnLoadMoreListener loadMoreListener = this.loadMoreListener;
        // First pass only: attaches the three callbacks and calls the footer and header setup with
        // true for both.
        if ((dirtyFlags & 0x10L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
            this.imageView.setOnClickListener(mCallback2);
            this.mboundView3.setOnClickListener(mCallback3);
            com.raltetix.core.binding.ViewBindingAdapters2.bindInitFooter(this.refreshLayout, true);
            com.raltetix.core.binding.ViewBindingAdapters2.bindInitHeader(this.refreshLayout, true);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // The listener is passed as it is, even when it is null.
            com.raltetix.core.binding.ViewBindingAdapters2.bindRefreshListener(this.refreshLayout, refreshListener);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            com.raltetix.core.binding.ViewBindingAdapters2.bindLoadMoreListener(this.refreshLayout, loadMoreListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Copied once so the null check and the call agree.
        com.raltetix.modulehome.activity.WZDetailActivity.ActionHandler listener = this.listener;
        // Taps that arrive before a handler is set are dropped.
        if (listener == null) {
            return;
        }
        switch(sourceId) {
            case 1: {
                listener.onBackClick();
                break;
            }
            case 2: {
                listener.onShareClick();
                break;
            }
            case 3: {
                listener.onCommentClick();
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
