/*
 * Turns an inflated activity_my_point_rank_list view tree into a binding object. The static table
 * maps ten view ids to array slots, mapBindings fills an 11-entry array with the root in slot 0,
 * and the private constructor hands slots 1 to 10 to the base class. The view model and the click
 * listener are stored through setVariable or their own setters, each of which sets a dirty bit and
 * schedules a rebind. executeBindings only consumes those bits and reads no value from either
 * variable.
 */
package com.raltetix.modulelogin.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raltetix.modulelogin.BR;
import com.raltetix.modulelogin.R;

/**
 * Binding for activity_my_point_rank_list: maps its views and stores the variables that its screen hands over.
 */
public class ActivityMyPointRankListBindingImpl extends ActivityMyPointRankListBinding {

    /**
     * Null because this layout includes no other binding layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Keys are view ids, values are slots in the array that mapBindings returns; slot 0 is
        // kept for the root, which is why the numbering starts at 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header_layout, 1);
        sViewsWithIds.put(R.id.frame_container, 2);
        sViewsWithIds.put(R.id.left_layout, 3);
        sViewsWithIds.put(R.id.right_layout, 4);
        sViewsWithIds.put(R.id.bottom_layout, 5);
        sViewsWithIds.put(R.id.rank_text, 6);
        sViewsWithIds.put(R.id.name_text, 7);
        sViewsWithIds.put(R.id.points_text, 8);
        sViewsWithIds.put(R.id.today_text, 9);
        sViewsWithIds.put(R.id.total_text, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityMyPointRankListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is one root slot plus the ten entries of sViewsWithIds, so the highest slot read
        // below is 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityMyPointRankListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means this binding reserves no slot for observed values, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        // Slot 0 is the root, a LinearLayout; the cast fails if the layout's root is any other
        // type.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // mapBindings has already located this view, so its tag is cleared.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so later lookups of that view find it.
        setRootTag(root);
        // Java sets mDirtyFlags to all ones just after the base constructor returns; this call
        // replaces that with 0x4 and schedules the first pass.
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
            // True from construction until executeBindings clears the flags, and again after any
            // setter runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An id from neither branch returns false and stores nothing; a value of the wrong type
        // throws ClassCastException from the cast instead.
        if (BR.viewModel == variableId) {
            setViewModel((com.raltetix.modulelogin.viewmodel.PointViewModel) variable);
        }
        else if (BR.listener == variableId) {
            setListener((com.raltetix.modulelogin.activity.MyPointRankListActivity.RankClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.raltetix.modulelogin.viewmodel.PointViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The flag write takes the same lock as the read and reset in executeBindings, so it
            // cannot fall between them and be lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.raltetix.modulelogin.activity.MyPointRankListActivity.RankClickHandler Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // 0x2 marks the listener, separate from 0x1 for the view model.
            mDirtyFlags |= 0x2L;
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
            // Reads and clears the flags under one lock; bits a setter adds after this point wait
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
