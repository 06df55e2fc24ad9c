/*
 * Connects the withdraw screen's back image and records text to the click handler. The constructor
 * has mapBindings collect the layout's views into an array whose slots sViewsWithIds assigns, and
 * hands three of those views to the base class. It then creates one ClickCallbacks per clickable
 * view and requests the initial bind. On the next executeBindings the two click listeners are
 * attached. Each tap then arrives in _internalCallbackOnClick with its source id and goes to
 * whatever handler is set at that moment, so a handler set later needs no new listeners.
 */
package com.raltetix.wallet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raltetix.wallet.BR;
import com.raltetix.wallet.R;

/**
 * Binding for activity_withdraw: maps its views and stores the variables that its screen hands over.
 */
public class ActivityWithdrawBindingImpl extends ActivityWithdrawBinding implements com.raltetix.wallet.generated.callback.ClickCallbacks.ClickListener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 3 are the indices that the private constructor reads from the bindings array,
        // and slot 0 holds the root LinearLayout.
        sViewsWithIds.put(R.id.back_image, 1);
        sViewsWithIds.put(R.id.record_text, 2);
        sViewsWithIds.put(R.id.container, 3);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityWithdrawBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the size of the bindings array: the root plus the three views that have ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityWithdrawBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.raltetix.wallet.generated.callback.ClickCallbacks(this, 1);
        mCallback2 = new com.raltetix.wallet.generated.callback.ClickCallbacks(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so any bits set before are replaced by the
                // initial-bind bit 0x4, which is the bit executeBindings checks.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x1 for viewModel and 0x2 for handler,
            // until the next executeBindings clears all of them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An id this layout does not declare returns false, so the caller can tell that the value
        // was ignored; a value of the wrong type throws ClassCastException at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.raltetix.wallet.viewmodel.WithdrawViewModel) variable);
        }
        else if (BR.handler == variableId) {
            setHandler((com.raltetix.wallet.activity.WithdrawActivity.WithdrawClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.raltetix.wallet.viewmodel.WithdrawViewModel ViewModel) {
        // The value is stored before the flag is set and listeners are notified, so observers of
        // BR.viewModel and the rebind both see the new value.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setHandler(@Nullable com.raltetix.wallet.activity.WithdrawActivity.WithdrawClickHandler Handler) {
        this.handler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.handler);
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
            // The flags are copied and cleared under the lock, so a setter that runs during this
            // pass sets fresh bits for the next pass and they are not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x4 comes only from the field's initial value and from invalidateAll, so the
        // listeners are attached on the first bind and after an explicit invalidateAll, never
        // after a plain setHandler.
        if ((dirtyFlags & 0x4L) != 0) {
            this.backImage.setOnClickListener(mCallback1);
            this.recordText.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.raltetix.wallet.activity.WithdrawActivity.WithdrawClickHandler handler = this.handler;
                // With no handler set, the tap is dropped and nothing happens.
                if (handler != null) {
                    handler.finish();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.raltetix.wallet.activity.WithdrawActivity.WithdrawClickHandler handler = this.handler;
                if (handler != null) {
                    handler.openRecordList();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
