/*
 * Maps the root and eight id'd views of activity_huodong_detail into slots, gives the back icon
 * and the sign button a ClickCallback each, and routes taps by callback number to the current
 * DetailClickHandler. invalidateAll in the constructor sets the listener flag, so the first
 * executeBindings attaches both callbacks. Later handler swaps only mark a flag, because the
 * handler is looked up on each tap.
 */
package com.raltetix.qcquan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raltetix.qcquan.BR;
import com.raltetix.qcquan.R;

public class ActivityHuodongDetailBindingImpl extends ActivityHuodongDetailBinding implements com.raltetix.qcquan.generated.callback.ClickCallback.ClickListener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.backIcon, 1);
        sViewsWithIds.put(R.id.coverImage, 2);
        sViewsWithIds.put(R.id.scrollView, 3);
        sViewsWithIds.put(R.id.signButton, 4);
        sViewsWithIds.put(R.id.signRuleText, 5);
        sViewsWithIds.put(R.id.statusBarView, 6);
        sViewsWithIds.put(R.id.titleBar, 7);
        sViewsWithIds.put(R.id.titleText, 8);
    }
    // views
    @NonNull
    private final android.view.View mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ActivityHuodongDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots cover the root at 0 plus the highest id slot, 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityHuodongDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[6]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.view.View) bindings[0];
        // Clearing the root's own tag and then calling setRootTag store this binding on the root
        // view for later lookup.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // 1 leads to onBackClick and 2 to onSignButtonClick in _internalCallbackOnClick; the other
        // six id'd views get no listener.
        mCallback1 = new com.raltetix.qcquan.generated.callback.ClickCallback(this, 1);
        mCallback2 = new com.raltetix.qcquan.generated.callback.ClickCallback(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2, the only flag executeBindings acts on, replacing the all-ones
                // starting value.
                mDirtyFlags = 0x2L;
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
        // Any id other than BR.clickHandler returns false and leaves the binding as it was.
        if (BR.clickHandler == variableId) {
            setClickHandler((com.raltetix.qcquan.activity.ActivityDetailActivity.DetailClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable com.raltetix.qcquan.activity.ActivityDetailActivity.DetailClickHandler ClickHandler) {
        this.clickHandler = ClickHandler;
        synchronized(this) {
            // 0x1 alone makes executeBindings set nothing; the new handler still takes effect
            // because each tap reads the field.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are taken and cleared under the lock, so a change made during binding triggers
            // a further pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.raltetix.qcquan.activity.ActivityDetailActivity.DetailClickHandler clickHandler = this.clickHandler;
        // Listener wiring happens only here, once per full invalidation.
        if ((dirtyFlags & 0x2L) != 0) {
            this.backIcon.setOnClickListener(mCallback1);
            this.signButton.setOnClickListener(mCallback2);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                com.raltetix.qcquan.activity.ActivityDetailActivity.DetailClickHandler clickHandler = this.clickHandler;
                if ((clickHandler) != (null)) {
                    clickHandler.onBackClick();
                }
                break;
            }
            case 2: {
                com.raltetix.qcquan.activity.ActivityDetailActivity.DetailClickHandler clickHandler = this.clickHandler;
                if ((clickHandler) != (null)) {
                    // With no handler set, a tap on the sign button is ignored.
                    clickHandler.onSignButtonClick();
                }
                break;
            }
        }
    }
    /**
     * Overwritten with 0x2 by the constructor's invalidateAll before the first binding runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickHandler
        flag 1 (0x2L): null
    flag mapping end*/
}
