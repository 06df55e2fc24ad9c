/*
 * Forwards taps on four views of activity_huodong to whichever ListClickHandler is currently set.
 * The constructor maps the inflated views into slots by sViewsWithIds, creates one ClickCallback
 * per clickable view numbered 1 to 4, and calls invalidateAll so that the first executeBindings
 * attaches those callbacks. Dirty flags, guarded by synchronized(this), record what changed
 * between rebinds. The handler itself is read at tap time, so swapping it never needs the
 * listeners rewired.
 */
package com.raltetix.qcquan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raltetix.qcquan.BR;
import com.raltetix.qcquan.R;

public class ActivityHuodongBindingImpl extends ActivityHuodongBinding implements com.raltetix.qcquan.generated.callback.ClickCallback.ClickListener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each value is the view's slot in the bindings array, with slot 0 kept for the root.
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.tvAll, 2);
        sViewsWithIds.put(R.id.tvOne, 3);
        sViewsWithIds.put(R.id.tvLogged, 4);
        sViewsWithIds.put(R.id.container, 5);
    }
    // views
    @NonNull
    private final android.view.View mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    public ActivityHuodongBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots cover the root at 0 plus the highest id slot, 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityHuodongBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            );
        this.mboundView0 = (android.view.View) bindings[0];
        // Clearing the root's own tag and then calling setRootTag stores this binding on the root,
        // so the framework can find it from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The number passed here is the case that _internalCallbackOnClick switches on: 1 back, 2
        // tvAll, 3 tvOne, 4 tvLogged.
        mCallback1 = new com.raltetix.qcquan.generated.callback.ClickCallback(this, 1);
        mCallback2 = new com.raltetix.qcquan.generated.callback.ClickCallback(this, 2);
        mCallback3 = new com.raltetix.qcquan.generated.callback.ClickCallback(this, 3);
        mCallback4 = new com.raltetix.qcquan.generated.callback.ClickCallback(this, 4);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs 0x2, the only flag executeBindings acts on; a pending
                // 0x1 is dropped, and that costs nothing because 0x1 drives no view work.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever any flag awaits executeBindings, including right after construction.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.clickHandler is accepted; any other id returns false and changes nothing, and a
        // value of the wrong type fails at the cast.
        if (BR.clickHandler == variableId) {
            setClickHandler((com.raltetix.qcquan.activity.ActivityListActivity.ListClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable com.raltetix.qcquan.activity.ActivityListActivity.ListClickHandler ClickHandler) {
        this.clickHandler = ClickHandler;
        synchronized(this) {
            // Sets only 0x1, which executeBindings ignores, so the rebind rewires nothing; clicks
            // still reach the new handler because each tap reads the field.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so every change report returns false and schedules no
        // rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change made while binding sets fresh
            // flags and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.raltetix.qcquan.activity.ActivityListActivity.ListClickHandler clickHandler = this.clickHandler;
        // Listeners are attached only on a full invalidation, that is once after construction or
        // after an explicit invalidateAll call.
        if ((dirtyFlags & 0x2L) != 0) {
            this.ivBack.setOnClickListener(mCallback1);
            this.tvAll.setOnClickListener(mCallback2);
            this.tvOne.setOnClickListener(mCallback3);
            this.tvLogged.setOnClickListener(mCallback4);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // Reading the field on each tap with a null check means a tap before
                // setClickHandler, or after it is cleared, does nothing.
                com.raltetix.qcquan.activity.ActivityListActivity.ListClickHandler clickHandler = this.clickHandler;
                if ((clickHandler) != (null)) {
                    clickHandler.onBackClick();
                }
                break;
            }
            case 2: {
                com.raltetix.qcquan.activity.ActivityListActivity.ListClickHandler clickHandler = this.clickHandler;
                if ((clickHandler) != (null)) {
                    clickHandler.onFilterAll();
                }
                break;
            }
            case 3: {
                com.raltetix.qcquan.activity.ActivityListActivity.ListClickHandler clickHandler = this.clickHandler;
                if ((clickHandler) != (null)) {
                    clickHandler.onFilterOne();
                }
                break;
            }
            case 4: {
                com.raltetix.qcquan.activity.ActivityListActivity.ListClickHandler clickHandler = this.clickHandler;
                if ((clickHandler) != (null)) {
                    clickHandler.onFilterLogged();
                }
                break;
            }
        }
    }
    /**
     * Starts as all ones, but the constructor's invalidateAll replaces it with 0x2 before the
     * first binding.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickHandler
        flag 1 (0x2L): null
    flag mapping end*/
}
