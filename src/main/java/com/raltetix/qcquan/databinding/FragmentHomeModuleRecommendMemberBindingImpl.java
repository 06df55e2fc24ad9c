/*
 * Connects the recommend-member layout to a RecommendFriendNavigator. The constructor locates
 * seven views, creates ClickCallback objects for ids 1 and 2 and calls invalidateAll. The
 * resulting executeBindings attaches them to ivClickTarget and the slot-2 TextView.
 * _internalCallbackOnClick reads the listener when a click happens and calls navigate() on it if
 * it is set. So setListener only raises a dirty bit and asks for a rebind. The setters and
 * executeBindings share mDirtyFlags under synchronized(this).
 */
package com.raltetix.qcquan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raltetix.qcquan.BR;
import com.raltetix.qcquan.R;

public class FragmentHomeModuleRecommendMemberBindingImpl extends FragmentHomeModuleRecommendMemberBinding implements com.raltetix.qcquan.generated.callback.ClickCallback.ClickListener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Relates each view id to its slot in the bindings array, from 3 to 6. Slots 0 to 2 are filled
     * from binding tags instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 3);
        sViewsWithIds.put(R.id.ll_empty_data, 4);
        sViewsWithIds.put(R.id.iv_empty_data, 5);
        sViewsWithIds.put(R.id.tv_empty_data, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    // dirty flags: 0x1 listener changed, 0x2 full rebind
    private long mDirtyFlags = -1L;

    public FragmentHomeModuleRecommendMemberBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7-slot array holds: 0 the root LinearLayout, 1 ivClickTarget, 2 the clickable
        // TextView, and 3 to 6 the id-mapped views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentHomeModuleRecommendMemberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable fields. A slot whose view has a different class makes its cast throw
        // here.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        // Drops the binding tags used during lookup so they do not stay on the views.
        this.ivClickTarget.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Attaches this binding to the root, so DataBindingUtil can find it again from that view.
        setRootTag(root);
        // listeners
        mCallback1 = new com.raltetix.qcquan.generated.callback.ClickCallback(this, 1);
        mCallback2 = new com.raltetix.qcquan.generated.callback.ClickCallback(this, 2);
        // Sets the flags to 0x2 in place of the initial -1, so the first pass attaches both click
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than merges, so a pending 0x1 is lost. That bit does not change
                // what executeBindings does.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x1, which executeBindings clears without
            // touching the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Handles only BR.listener. Any other id returns false and leaves state untouched.
        if (BR.listener == variableId) {
            // A value that is not a RecommendFriendNavigator throws ClassCastException here.
            setListener((com.raltetix.qcquan.fragment.HomeModuleRecommendMemberFragment.RecommendFriendNavigator) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.raltetix.qcquan.fragment.HomeModuleRecommendMemberFragment.RecommendFriendNavigator Listener) {
        // The new navigator is visible to the next click as soon as this field is written.
        this.listener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property-change callbacks for listener, then schedules executeBindings so the
        // flag is cleared.
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is tracked, so this never reports a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags together under the lock means a setter racing with this
        // pass sets a new bit rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // For example, 0x2 after construction installs both listeners, while a later 0x1 from
        // setListener skips this block.
        if ((dirtyFlags & 0x2L) != 0) {

            this.ivClickTarget.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.raltetix.qcquan.fragment.HomeModuleRecommendMemberFragment.RecommendFriendNavigator localListener = listener;

        // ivClickTarget reports source 1 and the TextView reports source 2. Both call navigate()
        // once and do nothing while the listener is null.
        switch(sourceId) {
            case 2: {
                boolean localListenerNotNull = false;

                localListenerNotNull = (localListener) != (null);
                if (localListenerNotNull) {


                    localListener.navigate();
                }
                break;
            }
            case 1: {
                boolean localListenerNotNull = false;

                localListenerNotNull = (localListener) != (null);
                if (localListenerNotNull) {


                    localListener.navigate();
                }
                break;
            }
        }
    }
}
