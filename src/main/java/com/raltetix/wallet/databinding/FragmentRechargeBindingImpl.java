/*
 * Concrete recharge binding that wires the submit text view to the listener's submitRecharge
 * through ClickCallbacks. setListener stores the listener, sets bit 0x1 and requests a rebind.
 * executeBindings only attaches the click listener, when bit 0x2 from invalidateAll is set.
 * Because the listener is read only when a click happens, a listener set after the first bind
 * still receives clicks without any rebinding.
 */
package com.raltetix.wallet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raltetix.wallet.BR;
import com.raltetix.wallet.R;
import com.raltetix.wallet.generated.callback.ClickCallbacks;

public class FragmentRechargeBindingImpl extends FragmentRechargeBinding implements ClickCallbacks.ClickListener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 4 hold the named views passed to the superclass; slot 0 is the root and slot
        // 1 is the submit view, both cleared of their tags in the constructor.
        sViewsWithIds.put(R.id.tv_wechat_packet, 2);
        sViewsWithIds.put(R.id.et_recharge_amount, 3);
        sViewsWithIds.put(R.id.tv_recharge_tips, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout llRoot;
    @NonNull
    private final android.widget.TextView tvSubmit;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickListener;

    public FragmentRechargeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the bindings array size, covering slots 0 through 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentRechargeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.llRoot = (android.widget.LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.tvSubmit = (android.widget.TextView) bindings[1];
        this.tvSubmit.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new ClickCallbacks(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x2 is set here, and it is the sole bit that executeBindings tests.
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
        // Any variable id other than BR.listener returns false without changing state.
        if (BR.listener == variableId) {
            setListener((com.raltetix.wallet.fragment.RechargeFragment.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.raltetix.wallet.fragment.RechargeFragment.ClickProxy Listener) {
        this.listener = Listener;
        synchronized(this) {
            // Sets bit 0x1, which executeBindings never tests, so setting the listener rebinds
            // nothing; clicks still reach the listener because it is read at click time.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The click listener is attached only on a full invalidation, which the constructor
        // triggers.
        if ((dirtyFlags & 0x2L) != 0) {
            this.tvSubmit.setOnClickListener(clickListener);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // listener
        com.raltetix.wallet.fragment.RechargeFragment.ClickProxy listener = this.listener;



        // The listener is read once into a local; when it is null, a tap on submit is ignored.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {


            listener.submitRecharge();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): null
    flag mapping end*/
}
