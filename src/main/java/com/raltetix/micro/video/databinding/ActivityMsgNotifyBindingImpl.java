/*
 * Binds the message-notification screen layout: the load-more and refresh listeners are handed to
 * smartRefreshLayout, and the click handler is reached through two ViewClickListener callbacks on
 * ivBack and tvAction. Each setter stores its value, sets one bit of mDirtyFlags and requests a
 * rebind. executeBindings snapshots and clears the bits and reruns only the adapters whose mask
 * overlaps them. No observable field is registered, so onFieldChange never asks for a rebind.
 */
package com.raltetix.micro.video.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.raltetix.micro.video.BR;
import com.raltetix.micro.video.R;
import com.raltetix.micro.video.generated.callback.ViewClickListener;

/**
 * Receives the callbacks of the ViewClickListener instances built in the constructor.
 */
public class ActivityMsgNotifyBindingImpl extends ActivityMsgNotifyBinding implements ViewClickListener.OnViewClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views without binding expressions get fixed slots 4 and 5 of the bindings array.
        sViewsWithIds.put(R.id.recyclerView, 4);
        sViewsWithIds.put(R.id.ll_empty_data, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout llRoot;
    @NonNull
    private final android.widget.ImageView ivBack;
    @NonNull
    private final android.widget.TextView tvAction;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ActivityMsgNotifyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills six slots: 0 is llRoot, 1 to 3 are the views with expressions, and 4
        // and 5 come from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityMsgNotifyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable local fields, so onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[3]
            );
        this.llRoot = (android.widget.LinearLayout) bindings[0];
        // Clears the tags used to locate the bound views.
        this.llRoot.setTag(null);
        this.ivBack = (android.widget.ImageView) bindings[1];
        this.ivBack.setTag(null);
        this.tvAction = (android.widget.TextView) bindings[2];
        this.tvAction.setTag(null);
        this.smartRefreshLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ViewClickListener(this, 1);
        // Ids 1 and 2 must match _internalCallbackOnClick: 1 is back and 2 is action.
        mCallback2 = new ViewClickListener(this, 2);
        // Sets bit 0x8 so the first pass wires the clicks and the header/footer and also reruns
        // both listener bindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in every mask tested in executeBindings (0x8, 0x9, 0xc), so this single
                // bit reruns all of it.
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
        else if (BR.click == variableId) {
            setClick((com.raltetix.micro.video.activity.MsgNotifyActivity.MsgNotifyClickHandler) variable);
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
            // Bit 0x1 is only in mask 0x9, so just bindLoadMoreListener reruns.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.loadMoreListener);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable com.raltetix.micro.video.activity.MsgNotifyActivity.MsgNotifyClickHandler Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x2 is in no mask; the handler is read from mClick when a click arrives.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }
    @Override
    public void setRefreshListener(@Nullable com.scwang.smartrefresh.layout.listener.OnRefreshListener RefreshListener) {
        this.mRefreshListener = RefreshListener;
        synchronized(this) {
            // Bit 0x4 is only in mask 0xc, so just bindRefreshListener reruns.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.refreshListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 no field is ever registered, so there is never a change to
        // report.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock keeps bits set by a concurrent setter for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.scwang.smartrefresh.layout.listener.OnLoadMoreListener loadMoreListener = this.mLoadMoreListener;
        com.scwang.smartrefresh.layout.listener.OnRefreshListener refreshListener = this.mRefreshListener;

        // Nothing here reads a variable, so this runs only on invalidation.
        if ((dirtyFlags & 0x8L) != 0) {
            this.ivBack.setOnClickListener(mCallback1);
            this.tvAction.setOnClickListener(mCallback2);
            com.raltetix.core.binding.ViewBindingAdapters2.bindInitFooter(this.smartRefreshLayout, true);
            com.raltetix.core.binding.ViewBindingAdapters2.bindInitHeader(this.smartRefreshLayout, true);
        }
        // Mask 0x9 is the loadMoreListener bit or invalidation; after setLoadMoreListener alone
        // dirtyFlags is 0x1, and 0x1 & 0x9 is nonzero while 0x1 & 0x8 and 0x1 & 0xc are zero, so
        // only this branch runs.
        if ((dirtyFlags & 0x9L) != 0) {
            com.raltetix.core.binding.ViewBindingAdapters2.bindLoadMoreListener(this.smartRefreshLayout, loadMoreListener);
        }
        // Mask 0xc is the refreshListener bit 0x4 or invalidation.
        if ((dirtyFlags & 0xcL) != 0) {
            com.raltetix.core.binding.ViewBindingAdapters2.bindRefreshListener(this.smartRefreshLayout, refreshListener);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Handler Click //
        switch(sourceId) {
            // Id 2 comes from mCallback2 on tvAction.
            case 2:
            {
                // Copies mClick into a local so the check and the call use the same handler; a
                // null handler drops the click.
                com.raltetix.micro.video.activity.MsgNotifyActivity.MsgNotifyClickHandler click = mClick;
                // click.onActionClick()
                    // is click != null
                if (click != null) {
                    click.onActionClick();
                }
                break;
            }
            // Id 1 comes from mCallback1 on ivBack.
            case 1:
            {
                com.raltetix.micro.video.activity.MsgNotifyActivity.MsgNotifyClickHandler click1 = mClick;
                // click.onBackClick()
                    // is click != null
                if (click1 != null) {
                    click1.onBackClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loadMoreListener
        flag 1 (0x2L): click
        flag 2 (0x4L): refreshListener
        flag 3 (0x8L): null
    flag mapping end*/
}
