/*
 * Implements the departments tree binding: it finds the six views by id, then wires three clicks
 * to the actions object. Each click listener carries an id that handleClick switches on; at click
 * time handleClick reads the current actions field and calls close, toggleDepartments or
 * openSearch, so a null actions makes the click do nothing. Dirty flags guard rebinding, and only
 * the first full bind attaches the listeners.
 */
package com.raltetix.qcmedia.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raltetix.qcmedia.ui.BR;
import com.raltetix.qcmedia.ui.R;

public class ActivityDepartmentsTreeBindingImpl extends ActivityDepartmentsTreeBinding implements com.raltetix.qcmedia.ui.generated.callback.IndexedClickListener.ClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to its slot in the bindings array that mapBindings fills. Slot 0 is the
        // root, which is why the constructor asks for 7 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.columnScrollView, 2);
        sViewsWithIds.put(R.id.ivMore, 3);
        sViewsWithIds.put(R.id.tvSearch, 4);
        sViewsWithIds.put(R.id.popupWindowTree, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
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

    public ActivityDepartmentsTreeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityDepartmentsTreeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable fields are watched, which is why
        // onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            );
        this.mboundView0 = (android.view.View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The ids 1, 2 and 3 given here are the sourceId values handleClick switches on: back,
        // more and search.
        mCallback1 = new com.raltetix.qcmedia.ui.generated.callback.IndexedClickListener(this, 1);
        mCallback2 = new com.raltetix.qcmedia.ui.generated.callback.IndexedClickListener(this, 2);
        mCallback3 = new com.raltetix.qcmedia.ui.generated.callback.IndexedClickListener(this, 3);
        // Marks the full rebind so that the first executeBindings attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so only the full-bind bit 0x2 is left pending.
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
        if (BR.actions == variableId) {
            setActions((com.raltetix.qcmedia.ui.activity.DepartmentsTreeActivity.ActivityActions) variable);
        }
        else {
            // Any id other than BR.actions is rejected by returning false, leaving the binding
            // unchanged.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActions(@Nullable com.raltetix.qcmedia.ui.activity.DepartmentsTreeActivity.ActivityActions Actions) {
        this.actions = Actions;
        synchronized(this) {
            // Flag 0x1 is raised, but executeBindings checks only 0x2. A new actions value
            // therefore needs no rebind, because the listeners read the field when clicked.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.actions);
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
            // Flags are read and cleared under the lock, so a flag set while binding runs is kept
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.raltetix.qcmedia.ui.activity.DepartmentsTreeActivity.ActivityActions actions = this.actions;
        // Listeners are set only on the full bind; after setActions alone the flags are 0x1 and
        // this block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {
            this.ivBack.setOnClickListener(mCallback1);
            this.ivMore.setOnClickListener(mCallback2);
            this.tvSearch.setOnClickListener(mCallback3);
        }
    }
    @Override
    public final void handleClick(int sourceId , android.view.View callbackArg_0) {
        // Example: a tap on ivMore arrives with sourceId 2 and calls toggleDepartments. A sourceId
        // outside 1 to 3 matches no case and does nothing.
        switch(sourceId) {
            case 1: {
                // The field is copied to a local before the null check, so the value tested is the
                // value called.
                com.raltetix.qcmedia.ui.activity.DepartmentsTreeActivity.ActivityActions actions = this.actions;
                if ((actions) != (null)) {
                    actions.close();
                }
                break;
            }
            case 2: {
                com.raltetix.qcmedia.ui.activity.DepartmentsTreeActivity.ActivityActions actions = this.actions;
                if ((actions) != (null)) {
                    actions.toggleDepartments();
                }
                break;
            }
            case 3: {
                com.raltetix.qcmedia.ui.activity.DepartmentsTreeActivity.ActivityActions actions = this.actions;
                if ((actions) != (null)) {
                    actions.openSearch();
                }
                break;
            }
        }
    }
    /**
     * Starts with every bit set so that anything pending counts, until the constructor's
     * invalidateAll narrows it to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): actions
        flag 1 (0x2L): null
    flag mapping end*/
}
