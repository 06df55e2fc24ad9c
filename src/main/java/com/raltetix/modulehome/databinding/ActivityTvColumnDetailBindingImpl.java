/*
 * Wires the TV column detail layout to two variables: a load-more listener, which is handed to the
 * SmartRefreshLayout, and an actions bridge, which receives back and share taps. The constructor
 * finds the views, creates two click callbacks and calls invalidateAll, so the first
 * executeBindings pass sets every click listener and sets up the refresh layout. Setters record
 * each change as a bit in mDirtyFlags and request a rebind. executeBindings takes and clears those
 * bits under the object lock and redoes only the work they select. Taps come back through
 * _internalCallbackOnClick, which reads the actions bridge at that moment.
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

/**
 * Binds the TV/radio column layout: back and share taps go to the actions, the load-more
 * listener to the SmartRefreshLayout.
 */
public class ActivityTvColumnDetailBindingImpl extends ActivityTvColumnDetailBinding implements com.raltetix.modulehome.generated.callback.ClickCallback.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views are found by id and mapped to their slot in the bindings array. Slots 0 to 3
        // are filled from views bound in the layout, and the constructor clears their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.videoPlayer, 4);
        sViewsWithIds.put(R.id.ll_empty_data, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
        sViewsWithIds.put(R.id.title_bar, 7);
        sViewsWithIds.put(R.id.view_status_bar, 8);
        sViewsWithIds.put(R.id.footer_view, 9);
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ActivityTvColumnDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The ten slots match indices 0 to 9 used below. mapBindings fills them from the layout
        // before the private constructor casts each one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityTvColumnDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed fields, so onFieldChange never asks for a rebind. The
        // casts must follow the base class parameter order: slot 0 root, 4 player, 1 back button,
        // 5 empty view, 6 list, 3 refresh layout, then 7 to 9.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.raltetix.core.widget.CustomGSYVideoPlayer) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[9]
            );
        // Clears the tags that were used to locate these views, so they no longer hold binding
        // markers.
        this.rootLayout.setTag(null);
        this.backButton.setTag(null);
        // Slot 2 is the view that gets the share tap. It is kept only here, not exposed by the
        // base class.
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.raltetix.modulehome.generated.callback.ClickCallback(this, 1);
        mCallback2 = new com.raltetix.modulehome.generated.callback.ClickCallback(this, 2);
        // Sets only the full-rebind bit, so the first pass attaches the click listeners and sets
        // up the refresh layout.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 alone selects both blocks in
                // executeBindings (0x4 & 0x5 is nonzero).
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id leaves variableSet false, which tells the caller this layout has no such
        // variable.
        if (BR.loadMoreListener == variableId) {
            setLoadMoreListener((OnLoadMoreListener) variable);
        }
        else if (BR.actions == variableId) {
            setActions((com.raltetix.modulehome.activity.TVColumnDetailActivity.ColumnDetailBridge) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoadMoreListener(@Nullable OnLoadMoreListener LoadMoreListener) {
        // The field is written before the flag. executeBindings reads the field after taking the
        // flags, so the rebind sees the new listener.
        this.mLoadMoreListener = LoadMoreListener;
        synchronized(this) {
            // Bit 0x1 marks the load-more listener. For example, a later call leaves flags at 0x1:
            // the 0x4 block is skipped, and 0x1 & 0x5 is 1, so only the listener is rebound.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.loadMoreListener);
        super.requestRebind();
    }
    @Override
    public void setActions(@Nullable com.raltetix.modulehome.activity.TVColumnDetailActivity.ColumnDetailBridge Actions) {
        // No block in executeBindings tests bit 0x2. Taps read mActions at click time, so a new
        // bridge takes effect on the next tap.
        this.mActions = Actions;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.actions);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the lock means a setter that runs during this pass leaves its
        // bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnLoadMoreListener loadMoreListener = mLoadMoreListener;
        // Runs only on the full-rebind bit. The click listeners, and the footer setup (true) and
        // header setup (false), are applied once, not on every listener change.
        if ((dirtyFlags & 0x4L) != 0) {
            this.backButton.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
            com.raltetix.core.binding.ViewBindingAdapters2.bindInitFooter(this.refreshLayout, true);
            com.raltetix.core.binding.ViewBindingAdapters2.bindInitHeader(this.refreshLayout, false);
        }
        // Mask 0x5 covers the listener bit and the full-rebind bit, so the listener, even if null,
        // is passed in both cases.
        if ((dirtyFlags & 0x5L) != 0) {
            com.raltetix.core.binding.ViewBindingAdapters2.bindLoadMoreListener(this.refreshLayout, loadMoreListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Copied once so the null check and the call see the same value.
        com.raltetix.modulehome.activity.TVColumnDetailActivity.ColumnDetailBridge actions = mActions;
        // Taps before setActions, or after it is set to null, are ignored.
        if (actions == null) {
            return;
        }
        switch(sourceId) {
            case 1: {
                actions.close();
                break;
            }
            case 2: {
                actions.share();
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
