/*
 * Keeps the red-packet withdraw screen in step with a WithdrawViewModel. Three LiveData values
 * (withdraw info, total amount and the selected flag) are observed in local slots 0 to 2, and a
 * change to any of them sets a dirty bit that the next executeBindings pass turns into text or a
 * drawable. Setting viewModel sets bit 0x8, which re-reads all three values. Setting listener sets
 * bit 0x10, which no pass reads, because a click fetches the listener when it happens.
 * executeBindings computes all values first and then writes to views, with each group gated by its
 * own mask.
 */
package com.raltetix.wallet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raltetix.wallet.BR;
import com.raltetix.wallet.R;

public class FragmentWithdrawRedPacketBindingImpl extends FragmentWithdrawRedPacketBinding implements com.raltetix.wallet.generated.callback.ClickCallbacks.ClickListener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids of views that only need to be found; slots 0 to 4 hold the root and the four views
     * that have bindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_wechat_packet, 5);
        sViewsWithIds.put(R.id.ll_empty_data, 6);
        sViewsWithIds.put(R.id.ll_red_packet_flow, 7);
        sViewsWithIds.put(R.id.recyclerView, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout llRoot;
    /**
     * Slot 2; its image follows the selected flag, and a click on it calls toggleSelectAll.
     */
    @NonNull
    private final android.widget.ImageView ivIcon;
    /**
     * Slot 4; a click on it calls submitWithdraw.
     */
    @NonNull
    private final android.widget.TextView tvWithdraw;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mConfirmListener;
    @Nullable
    private final android.view.View.OnClickListener mCancelListener;

    public FragmentWithdrawRedPacketBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, indices 0 to 8; the last is recyclerView at index 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentWithdrawRedPacketBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 3 reserves slots 0, 1 and 2 for updateLiveDataRegistration in
        // executeBindings; slots 3 and 1 become tvTotalAmount and tvBalance in the base class.
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        this.llRoot = (android.widget.LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.ivIcon = (android.widget.ImageView) bindings[2];
        this.ivIcon.setTag(null);
        this.tvWithdraw = (android.widget.TextView) bindings[4];
        this.tvWithdraw.setTag(null);
        // Views held by the base class that have bindings also need their slot tag cleared.
        this.tvTotalAmount.setTag(null);
        this.tvBalance.setTag(null);
        setRootTag(root);
        // listeners
        mConfirmListener = new com.raltetix.wallet.generated.callback.ClickCallbacks(this, 2);
        // In executeBindings, id 2 goes to tvWithdraw (submitWithdraw) and this id 1 goes to
        // ivIcon (toggleSelectAll).
        mCancelListener = new com.raltetix.wallet.generated.callback.ClickCallbacks(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 is inside every mask (0x29, 0x2a, 0x2c and 0x20), so the next pass
                // refreshes every view and attaches the click callbacks.
                mDirtyFlags = 0x20L;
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
        // Any other id returns false, and a variable of the wrong type throws ClassCastException
        // at its cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.raltetix.wallet.viewmodel.WithdrawViewModel) variable);
        }
        else if (BR.listener == variableId) {
            setListener((com.raltetix.wallet.fragment.WithdrawRedPacketFragment.ClickProxy) variable);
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
            // Bit 0x8 is in masks 0x29, 0x2a and 0x2c, so a new view model re-reads and
            // re-registers all three LiveData values.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.raltetix.wallet.fragment.WithdrawRedPacketFragment.ClickProxy Listener) {
        this.listener = Listener;
        synchronized(this) {
            // No mask checks 0x10, because the listener is read at click time and no view needs
            // updating.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match the first argument of updateLiveDataRegistration in
        // executeBindings; returning true reports that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeInfo((androidx.lifecycle.MutableLiveData<com.raltetix.wallet.http.bean.RedPacketWithdrawInfo>) object, fieldId);
            case 1 :
                return onChangeBalance((androidx.lifecycle.MutableLiveData<java.math.BigDecimal>) object, fieldId);
            case 2 :
                return onChangeFlag((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInfo(androidx.lifecycle.MutableLiveData<com.raltetix.wallet.http.bean.RedPacketWithdrawInfo> viewModelWithdrawInfo, int fieldId) {
        // A LiveData change arrives as BR._all; any other field id is not reported as a change.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 gates the total-amount text through mask 0x2a.
     */
    private boolean onChangeBalance(androidx.lifecycle.MutableLiveData<java.math.BigDecimal> viewModelTotalAmount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 gates the icon drawable through mask 0x2c.
     */
    private boolean onChangeFlag(androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelSelected, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * sourceId is the id that was given to ClickCallbacks in the constructor; an unknown id does
     * nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.raltetix.wallet.fragment.WithdrawRedPacketFragment.ClickProxy listener = this.listener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;

        // Clicks that arrive before a listener is set are dropped.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {



            switch(sourceId) {
                case 2: {
                    listener.submitWithdraw();
                    break;
                }
                case 1: {
                    listener.toggleSelectAll();
                    break;
                }
                default: {
                }
            }

        }
    }
    @Override
    protected void executeBindings() {
        // The locals default to null, false or 0.0, so a missing view model or an empty LiveData
        // still yields a value to write.
        long dirtyFlags = 0;
        java.math.BigDecimal bigDecimalTotalAmount = null;
        java.lang.String totalAmountTvTotalAmountJavaLangString = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelSelected = null;
        java.lang.Boolean viewModelSelectedGetValue = null;
        android.graphics.drawable.Drawable ivIconAndroidDrawableDrawableIvIconAndroidGetDrawableR_drawable_ic_round_selectedIvIconAndroidGetDrawableR_drawable_ic_round_unselect = null;
        androidx.lifecycle.LiveData<java.math.BigDecimal> viewModelTotalAmount = null;
        com.raltetix.wallet.http.bean.RedPacketWithdrawInfo viewModelWithdrawInfoGetValue = null;
        androidx.lifecycle.LiveData<com.raltetix.wallet.http.bean.RedPacketWithdrawInfo> viewModelWithdrawInfo = null;
        double viewModelWithdrawInfoGetValueGetAmount = 0.0;
        java.lang.String tvBalanceAndroidStringCanWithdrawBalanceAmount = null;
        boolean viewModelSelectedUnboxed = false;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.raltetix.wallet.viewmodel.WithdrawViewModel viewModel = this.viewModel;
        // 0x2f is the union of the three read masks; when only the listener bit 0x10 is set, every
        // read is skipped.
        if ((dirtyFlags & 0x2fL) != 0) {

            // 0x29 matches on the full-rebind bit 0x20, the view-model bit 0x8 or the
            // withdraw-info bit 0x1.
            if ((dirtyFlags & 0x29L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getWithdrawInfo()
                    viewModelWithdrawInfo = viewModel.getWithdrawInfo();
                }
                // Registers the current LiveData in slot 0 so that later changes reach
                // onChangeInfo; when viewModel is null, null is passed.
                updateLiveDataRegistration(0, viewModelWithdrawInfo);


                if (viewModelWithdrawInfo != null) {
                    // read viewModel.getWithdrawInfo().getValue()
                    viewModelWithdrawInfoGetValue = viewModelWithdrawInfo.getValue();
                }


                // With no info value the amount stays 0.0; the balance text appends the amount as
                // a double, so 12.5 gives "12.5" and 100 gives "100.0".
                if (viewModelWithdrawInfoGetValue != null) {
                    // read viewModel.getWithdrawInfo().getValue().getAmount()
                    viewModelWithdrawInfoGetValueGetAmount = viewModelWithdrawInfoGetValue.getAmount();
                }

                // read can_withdraw_balance + viewModel.getWithdrawInfo().getValue().getAmount()
                tvBalanceAndroidStringCanWithdrawBalanceAmount = ("" + this.tvBalance.getResources().getString(R.string.can_withdraw_balance)) +viewModelWithdrawInfoGetValueGetAmount;
            }
            // 0x2a matches on 0x20, 0x8 or the total-amount bit 0x2.
            if ((dirtyFlags & 0x2aL) != 0) {
                if (viewModel != null) {
                    // read viewModel.getTotalAmount()
                    viewModelTotalAmount = viewModel.getTotalAmount();
                }
                updateLiveDataRegistration(1, viewModelTotalAmount);


                // String.valueOf(Object) is applied to the BigDecimal, so an empty value yields
                // the text "null", and 3.50 yields "3.50" because toString keeps the scale.
                if (viewModelTotalAmount != null) {
                    // read viewModel.getTotalAmount().getValue()
                    bigDecimalTotalAmount = viewModelTotalAmount.getValue();
                }


                // read String.valueOf(viewModel.getTotalAmount().getValue())
                totalAmountTvTotalAmountJavaLangString = java.lang.String.valueOf(bigDecimalTotalAmount);
            }
            // 0x2c matches on 0x20, 0x8 or the selected bit 0x4.
            if ((dirtyFlags & 0x2cL) != 0) {
                if (viewModel != null) {
                    // read viewModel.getSelected()
                    viewModelSelected = viewModel.getSelected();
                }
                updateLiveDataRegistration(2, viewModelSelected);


                // A null selected value is treated as false, which picks the unselect drawable.
                if (viewModelSelected != null) {
                    // read viewModel.getSelected().getValue()
                    viewModelSelectedGetValue = viewModelSelected.getValue();
                }


                // read safeUnbox(viewModel.getSelected().getValue()), false when null
                viewModelSelectedUnboxed = (((viewModelSelectedGetValue) != null) ? (viewModelSelectedGetValue) : (false));
            if((dirtyFlags & 0x2cL) != 0) {
                if(viewModelSelectedUnboxed) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                // AppCompatResources loads the chosen drawable using the icon's context: true
                // gives ic_round_selected, false gives ic_round_unselect.
                ivIconAndroidDrawableDrawableIvIconAndroidGetDrawableR_drawable_ic_round_selectedIvIconAndroidGetDrawableR_drawable_ic_round_unselect = viewModelSelectedUnboxed ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivIcon.getContext(), R.drawable.ic_round_selected)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivIcon.getContext(), R.drawable.ic_round_unselect));
            }
        }
        // Writes come after all reads, and each view is touched only when its own mask matched, so
        // unchanged views keep their state.
        if ((dirtyFlags & 0x2cL) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivIcon, ivIconAndroidDrawableDrawableIvIconAndroidGetDrawableR_drawable_ic_round_selectedIvIconAndroidGetDrawableR_drawable_ic_round_unselect);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // The callbacks are fixed objects, so only the full-rebind bit 0x20 attaches them.
            this.ivIcon.setOnClickListener(mCancelListener);
            this.tvWithdraw.setOnClickListener(mConfirmListener);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTotalAmount, totalAmountTvTotalAmountJavaLangString);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // Uses mask 0x29 again, so the balance text follows the withdraw info or a new view
            // model.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBalance, tvBalanceAndroidStringCanWithdrawBalanceAmount);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getWithdrawInfo()
        flag 1 (0x2L): viewModel.getTotalAmount()
        flag 2 (0x4L): viewModel.getSelected()
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): listener
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModel.getSelected().getValue() ? safeUnbox(viewModel.getSelected().getValue()) : false
        flag 7 (0x80L): viewModel.getSelected().getValue() ? safeUnbox(viewModel.getSelected().getValue()) : false
    flag mapping end*/
}
