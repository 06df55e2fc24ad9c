/*
 * Connects the settings layout's back icon and two ConstraintLayout rows to a single settings
 * listener. The three click callbacks are installed on the initial binding only, and each carries
 * its own id. _internalCallbackOnClick maps that id to onBackClick, onClItemOneClick or
 * onClItemTwoClick on whichever listener is set at click time. Setting the listener marks a dirty
 * bit and notifies observers, but executeBindings applies nothing that depends on it.
 */
package com.raltetix.qcquan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raltetix.qcquan.BR;

public class ActivityQuanziSettingBindingImpl extends ActivityQuanziSettingBinding implements com.raltetix.qcquan.generated.callback.ClickCallback.ClickListener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are looked up by resource id; all four slots are filled by the constructor's
        // direct reads.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout clItemOne;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout clItemTwo;
    @Nullable
    private final android.view.View.OnClickListener mOnClItemOneClickListener;
    @Nullable
    private final android.view.View.OnClickListener mOnClItemTwoClickListener;
    @Nullable
    private final android.view.View.OnClickListener mOnBackClickListener;
    // bit 0: settingListener, bit 1: initial binding
    private long mDirtyFlags = -1L;

    public ActivityQuanziSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 4 slots, one per index 0 to 3 read in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityQuanziSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        this.ivBack.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // clItemOne and clItemTwo are kept privately here, because the abstract parent exposes
        // only ivBack.
        this.clItemOne = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.clItemOne.setTag(null);
        this.clItemTwo = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.clItemTwo.setTag(null);
        setRootTag(root);
        // listeners
        mOnClItemOneClickListener = new com.raltetix.qcquan.generated.callback.ClickCallback(this, 2);
        // The ids are 2 for the first row, 3 for the second row and 1 for the back icon; they must
        // match the cases in _internalCallbackOnClick.
        mOnClItemTwoClickListener = new com.raltetix.qcquan.generated.callback.ClickCallback(this, 3);
        mOnBackClickListener = new com.raltetix.qcquan.generated.callback.ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites the initial -1 so that only bit 1 remains, which is the only bit
                // executeBindings checks.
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
        // The variable id is BR.listener even though the setter is named setSettingListener;
        // setSettingListener also notifies with BR.listener.
        if (BR.listener == variableId) {
            setSettingListener((com.raltetix.qcquan.activity.SettingActivity.SettingListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSettingListener(@Nullable com.raltetix.qcquan.activity.SettingActivity.SettingListener SettingListener) {
        this.mSettingListener = SettingListener;
        synchronized(this) {
            // Bit 0 is never tested. Setting only the listener schedules a pass that changes no
            // view, because the callbacks read mSettingListener when clicked.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listener);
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
            // The flags are read and cleared under the lock, so a concurrent setter's bit
            // schedules a new pass instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // This is true only after invalidateAll, so the listeners are attached once and not
        // reattached when the listener variable changes.
        if ((dirtyFlags & 0x2L) != 0) {

            this.ivBack.setOnClickListener(mOnBackClickListener);
            this.clItemOne.setOnClickListener(mOnClItemOneClickListener);
            this.clItemTwo.setOnClickListener(mOnClItemTwoClickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // A sourceId with no case is ignored.
        switch(sourceId) {
            case 1: {
                com.raltetix.qcquan.activity.SettingActivity.SettingListener viewmodel = mSettingListener;
                // A click before any listener is set does nothing.
                if (viewmodel != null) {
                    viewmodel.onBackClick();
                }
                break;
            }
            case 2: {
                com.raltetix.qcquan.activity.SettingActivity.SettingListener viewmodel = mSettingListener;
                if (viewmodel != null) {
                    viewmodel.onClItemOneClick();
                }
                break;
            }
            case 3: {
                com.raltetix.qcquan.activity.SettingActivity.SettingListener viewmodel = mSettingListener;
                if (viewmodel != null) {
                    viewmodel.onClItemTwoClick();
                }
                break;
            }
        }
    }
}
