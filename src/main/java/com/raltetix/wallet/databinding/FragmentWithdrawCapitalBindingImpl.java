/*
 * Binds the withdraw-capital layout to a click proxy. The constructor finds views by index, wraps
 * click ids 1 and 2 in ClickCallbacks and marks the binding dirty. executeBindings then attaches
 * those callbacks to two text views. Each click goes through _internalCallbackOnClick, which reads
 * the current listener when the click happens and dispatches by id. Dirty state lives in
 * mDirtyFlags, which is read and cleared under the object's lock so that bits set by setters are
 * not lost during a binding pass.
 */
package com.raltetix.wallet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raltetix.wallet.BR;
import com.raltetix.wallet.R;

public class FragmentWithdrawCapitalBindingImpl extends FragmentWithdrawCapitalBinding implements com.raltetix.wallet.generated.callback.ClickCallbacks.ClickListener {

    /**
     * No included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids of views that have no binding expressions to their slots in the bindings array;
     * slots 0 to 2 are taken by the root and the two clickable views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_wechat_packet, 3);
        sViewsWithIds.put(R.id.et_recharge_amount, 4);
        sViewsWithIds.put(R.id.tv_withdraw_tips, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mRootLayout;
    /**
     * Slot 1 of the bindings array; it receives the callback with id 1.
     */
    @NonNull
    private final android.widget.TextView mConfirmButton;
    /**
     * Slot 2 of the bindings array; it receives the callback with id 2.
     */
    @NonNull
    private final android.widget.TextView mCancelButton;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mConfirmListener;
    @Nullable
    private final android.view.View.OnClickListener mCancelListener;

    public FragmentWithdrawCapitalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A size of 6 covers slots 0 through 5, since 5 is the highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentWithdrawCapitalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing observable is watched, which is why onFieldChange
        // always returns false; the three views from sViewsWithIds are handed to the base class
        // fields.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that placed this view in its slot, so the tag is not left on the view.
        this.mRootLayout.setTag(null);
        this.mConfirmButton = (android.widget.TextView) bindings[1];
        this.mConfirmButton.setTag(null);
        this.mCancelButton = (android.widget.TextView) bindings[2];
        this.mCancelButton.setTag(null);
        setRootTag(root);
        // listeners
        mConfirmListener = new com.raltetix.wallet.generated.callback.ClickCallbacks(this, 1);
        // Callback id 1 above reaches _internalCallbackOnClick as sourceId 1 and calls
        // setMaxAmount; this id 2 calls submitWithdraw.
        mCancelListener = new com.raltetix.wallet.generated.callback.ClickCallbacks(this, 2);
        // Must run after the listeners are created, because the first binding pass attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: only bit 0x2 drives executeBindings, so dropping an
                // earlier listener bit changes nothing.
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
        // Only BR.listener is accepted; any other id returns false, and a variable of the wrong
        // type throws ClassCastException at the cast.
        if (BR.listener == variableId) {
            setListener((com.raltetix.wallet.fragment.WithdrawCapitalFragment.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.raltetix.wallet.fragment.WithdrawCapitalFragment.ClickProxy Listener) {
        // The listener is read only at click time, so bit 0x1 is set here but executeBindings
        // never checks it and no view changes.
        this.listener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * sourceId is the id that was given to ClickCallbacks in the constructor; an unknown id falls
     * to the empty default branch.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.raltetix.wallet.fragment.WithdrawCapitalFragment.ClickProxy listener = this.listener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;

        // If no listener has been set, the click is ignored.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {



            switch(sourceId) {
                case 2: {
                    listener.submitWithdraw();
                    break;
                }
                case 1: {
                    listener.setMaxAmount();
                    break;
                }
                default: {
                }
            }

        }
    }
    @Override
    protected void executeBindings() {
        // Takes a snapshot of the flags and clears them under the lock, so a bit set during the
        // pass schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Set after invalidateAll; attaches the two callbacks, which are final and never replaced.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mConfirmButton.setOnClickListener(mConfirmListener);
            this.mCancelButton.setOnClickListener(mCancelListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): null
    flag mapping end*/
}
