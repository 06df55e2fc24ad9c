/*
 * Binds the withdraw fragment's layout: two text tabs become clickable and report to a ClickProxy,
 * and the FrameLayout fl_container is handed to the base class. Construction maps five views,
 * clears their tags, creates one ClickCallbacks per tab and requests the initial bind.
 * executeBindings then attaches the two tab listeners when the initial-bind bit is set. A tap
 * reaches _internalCallbackOnClick, which reads the listener that is current at tap time, so a
 * listener set after the first bind is still used.
 */
package com.raltetix.wallet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raltetix.wallet.BR;
import com.raltetix.wallet.R;

/**
 * Binding for fragment_withdraw: the red-packet and capital tabs call the listener; the pages go into
 * the container inside fl_container.
 */
public class FragmentWithdrawBindingImpl extends FragmentWithdrawBinding implements com.raltetix.wallet.generated.callback.ClickCallbacks.ClickListener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // fl_container gets slot 3 and container gets slot 4. Slots 1 and 2, the two tab
        // TextViews, have no entry in this table, but mapBindings still fills them.
        sViewsWithIds.put(R.id.fl_container, 3);
        sViewsWithIds.put(R.id.container, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public FragmentWithdrawBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots hold the root, the two tabs, fl_container and container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentWithdrawBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only slot 3, fl_container, goes to the base class; the tabs and the root are kept in
        // this class's own fields.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.raltetix.wallet.generated.callback.ClickCallbacks(this, 1);
        mCallback2 = new com.raltetix.wallet.generated.callback.ClickCallbacks(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces all pending bits with 0x4, the one bit that makes executeBindings
                // attach the tab listeners.
                mDirtyFlags = 0x4L;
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
        // It dispatches on the BR id: viewModel and listener are accepted, any other id returns
        // false, and a value of the wrong type throws ClassCastException at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.raltetix.wallet.viewmodel.WithdrawViewModel) variable);
        }
        else if (BR.listener == variableId) {
            setListener((com.raltetix.wallet.fragment.WithdrawFragment.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.raltetix.wallet.viewmodel.WithdrawViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.raltetix.wallet.fragment.WithdrawFragment.ClickProxy Listener) {
        // The new proxy takes effect on the next tap even before the rebind runs, because the
        // click path reads this field directly.
        this.listener = Listener;
        synchronized(this) {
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
            dirtyFlags = mDirtyFlags;
            // The flags are copied and zeroed under the lock, so bits that a setter raises during
            // the bind stay set for the next pass.
            mDirtyFlags = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            this.mboundView1.setOnClickListener(mCallback1);
            // Both listeners are attached only on the initial bind; later calls to setListener
            // change which proxy they reach, not the listeners.
            this.mboundView2.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.raltetix.wallet.fragment.WithdrawFragment.ClickProxy listener = this.listener;
        // listener != null
        if ((listener) == (null)) {
            // A null listener ends the call before the switch, so neither tab does anything until
            // setListener has run.
            return;
        }
        // A source id other than 1 or 2 matches no case and does nothing.
        switch(sourceId) {
            case 1: {
                listener.selectRedPacket();
                break;
            }
            case 2: {
                listener.selectCapital();
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): listener
        flag 2 (0x4L): initial bind
    flag mapping end*/
}
