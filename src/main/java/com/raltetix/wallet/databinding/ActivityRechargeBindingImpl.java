/*
 * Shows the view model's rechargeAmount text and wires two click targets to the handler. Setters
 * and LiveData notifications OR bits into mDirtyFlags and request a rebind. executeBindings takes
 * and clears the mask under the lock, then updates the amount text, and on a full pass also the
 * click listeners. Clicks arrive in _internalCallbackOnClick with a source id and use whatever
 * listener is current at that moment.
 */
package com.raltetix.wallet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.raltetix.wallet.BR;
import com.raltetix.wallet.R;

public class ActivityRechargeBindingImpl extends ActivityRechargeBinding implements com.raltetix.wallet.generated.callback.ClickCallbacks.ClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views found by id take slots 4 and 5, and slots 0 to 3 are found by their binding tags,
        // hence the array size of 6 below.
        sViewsWithIds.put(R.id.title_bar, 4);
        sViewsWithIds.put(R.id.container, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * mCallback4 is built with source id 2 and mCallback3 with id 1, and that id, not the field
     * name, decides which handler method a click calls.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public ActivityRechargeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityRechargeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: slot 0, the rechargeAmount LiveData.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new com.raltetix.wallet.generated.callback.ClickCallbacks(this, 2);
        mCallback3 = new com.raltetix.wallet.generated.callback.ClickCallbacks(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone matches both the amount mask 0xb and the listener mask 0x8, so a full
                // pass re-reads the text and sets both click listeners.
                mDirtyFlags = 0x8L;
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
        else if (BR.listener == variableId) {
            setListener((com.raltetix.wallet.activity.RechargeActivity.RechargeClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.raltetix.wallet.viewmodel.RechargeViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is in mask 0xb, so the new model's rechargeAmount is read and observed
            // instead of the old one.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.raltetix.wallet.activity.RechargeActivity.RechargeClickHandler Listener) {
        this.listener = Listener;
        synchronized(this) {
            // No binding step tests 0x4, because clicks read this.listener at click time.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRechargeAmount((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelRechargeAmount(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelRechargeAmount, int fieldId) {
        // LiveData reports changes as BR._all; marking 0x1 makes the next pass re-read the amount,
        // and any other field id is ignored.
        if (fieldId == BR._all) {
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
            // Clearing the mask under the lock lets changes made during this pass start a new
            // pass.
            mDirtyFlags = 0;
        }
        com.raltetix.wallet.viewmodel.RechargeViewModel viewModel = this.viewModel;
        java.lang.String viewModelRechargeAmountJavaLangObjectNull = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelRechargeAmount = null;

        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xbL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.rechargeAmount
                        viewModelRechargeAmount = viewModel.rechargeAmount;
                    }
                    // Slot 0 follows the current LiveData; with a null view model it becomes null
                    // and observation stops.
                    updateLiveDataRegistration(0, viewModelRechargeAmount);


                    if (viewModelRechargeAmount != null) {
                        // read viewModel.rechargeAmount.getValue()
                        viewModelRechargeAmountJavaLangObjectNull = viewModelRechargeAmount.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // The text may be null when the view model, the LiveData or its value is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelRechargeAmountJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The image at slot 1 gets id 1 (finish2) and the text at slot 3 gets id 2
            // (openRecordList); the amount text at slot 2 gets no click listener.
            this.mboundView1.setOnClickListener(mCallback3);
            this.mboundView3.setOnClickListener(mCallback4);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener
        com.raltetix.wallet.activity.RechargeActivity.RechargeClickHandler listener = this.listener;

        // With a null listener, the click does nothing.
        switch(sourceId) {
            case 2: {
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {



                    listener.openRecordList();
                }
                break;
            }
            case 1: {
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {



                    listener.finish2();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.rechargeAmount
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): listener
        flag 3 (0x8L): null
    flag mapping end*/
}
