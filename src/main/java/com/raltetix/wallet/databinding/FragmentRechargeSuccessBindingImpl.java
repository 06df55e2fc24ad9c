/*
 * Concrete binding that shows RechargeViewModel's amount LiveData as text. The text is the integer
 * value followed by the R.string.s resource. setViewModel marks bit 0x2, and a change to the
 * observed amount marks bit 0x1 through onFieldChange; invalidateAll marks bit 0x4. Any of these
 * three bits makes executeBindings reread the amount, re-register the LiveData in slot 0 and set
 * the text. The text goes to tvAmountView, taken from slot 1, not to the tvAmount field of the
 * superclass.
 */
package com.raltetix.wallet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raltetix.wallet.BR;
import com.raltetix.wallet.R;

public class FragmentRechargeSuccessBindingImpl extends FragmentRechargeSuccessBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only slot 2 is mapped by id; slots 0 and 1 are the root and the text view bound to the
        // amount.
        sViewsWithIds.put(R.id.tv_amount, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout llRoot;
    @NonNull
    private final android.widget.TextView tvAmountView;

    public FragmentRechargeSuccessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the bindings array size, covering slots 0 through 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentRechargeSuccessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 is the observed amount LiveData, dispatched in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            );
        this.llRoot = (android.widget.LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        // Slot 1 is the view whose text is set, separate from tvAmount in slot 2.
        this.tvAmountView = (android.widget.TextView) bindings[1];
        this.tvAmountView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x4, which falls inside the 0x7 mask, so a full invalidation
                // recomputes the text.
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
        if (BR.viewModel == variableId) {
            setViewModel((com.raltetix.wallet.viewmodel.RechargeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Replacing the view model marks 0x2, so the next pass reads the new model's amount and moves
     * the LiveData observation over to it.
     */
    public void setViewModel(@Nullable com.raltetix.wallet.viewmodel.RechargeViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the amount LiveData registered in executeBindings; any other slot
                // returns false.
                return onAmountChanged((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onAmountChanged(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelAmount, int fieldId) {
        switch (fieldId) {
            // A change reported for BR._all marks 0x1 and returns true, which requests a rebind;
            // other field ids are ignored.
            case BR._all:
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.raltetix.wallet.viewmodel.RechargeViewModel viewModel = this.viewModel;
        java.lang.String viewModelAmountValueTvAmountViewResourcesGetStringS = null;
        java.lang.Integer viewModelAmountValue = null;
        int viewModelAmountValueInt = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelAmount = null;

        // 0x7 covers all three bits, so a change to the view model, to the amount or a full
        // invalidation each recompute the text.
        if ((dirtyFlags & 0x7L) != 0) {



                    // read viewModel != null
                    boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {


                        // read viewModel.amount
                        viewModelAmount = viewModel.getAmount();
                    }

            // Registers slot 0 even when viewModelAmount is null; a null registration drops the
            // observation of any previous LiveData.
            updateLiveDataRegistration(0, viewModelAmount);


            if (viewModelAmount != null) {
                // read viewModel.amount.getValue()
                viewModelAmountValue = viewModelAmount.getValue();
            }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.amount.getValue())
                    viewModelAmountValueInt = androidx.databinding.ViewDataBinding.safeUnbox(viewModelAmountValue);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.amount.getValue()) + tvAmountView.getResources().getString(R.string.s)
                    viewModelAmountValueTvAmountViewResourcesGetStringS = ((viewModelAmountValueInt) + (tvAmountView.getResources().getString(R.string.s)));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Uses the same mask as the computation above, so the text is set only when it was
            // just computed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAmountView, viewModelAmountValueTvAmountViewResourcesGetStringS);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.amount
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
