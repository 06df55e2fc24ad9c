/*
 * Finds the wallet layout's views and keeps track of changed inputs in the bit mask mDirtyFlags.
 * On each binding pass it feeds the wallet info into the enabled state of the withdraw and
 * recharge views, and wires the click listeners and the refresh layout. Setters and LiveData
 * change notifications OR bits into the mask and request a rebind. executeBindings takes and
 * clears the mask under the lock, then updates only the views whose inputs are marked. Clicks go
 * through ClickCallbacks objects that call _internalCallbackOnClick with a source id, and that
 * method reads the listener current at click time.
 */
package com.raltetix.wallet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.raltetix.wallet.BR;
import com.raltetix.wallet.R;

public class ActivityMyWalletBindingImpl extends ActivityMyWalletBinding implements com.raltetix.wallet.generated.callback.ClickCallbacks.ClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id rather than by a binding tag take fixed slots 5 to 10 of the bindings
        // array; slots 0 to 4 are the tagged views cleared in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.cl_wallet, 7);
        sViewsWithIds.put(R.id.tv_balance, 8);
        sViewsWithIds.put(R.id.recyclerView, 9);
        sViewsWithIds.put(R.id.ll_empty_data, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Clicks on this image arrive with source id 1 and call finish2; slots 2 and 3 use ids 2
     * (openWithdraw) and 3 (openRecharge).
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Each listener is a ClickCallbacks holding its source id; all three are created once in the
     * constructor and set on the views only when bit 0x10 is dirty.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public ActivityMyWalletBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // An array size of 11 covers slots 0 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityMyWalletBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: slot 0, the view model's walletInfo
        // LiveData.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.raltetix.wallet.generated.callback.ClickCallbacks(this, 2);
        mCallback3 = new com.raltetix.wallet.generated.callback.ClickCallbacks(this, 3);
        mCallback1 = new com.raltetix.wallet.generated.callback.ClickCallbacks(this, 1);
        // Schedules the first binding pass, which applies the wallet info, the click listeners,
        // and the refresh header and footer.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value is assigned rather than ORed. 0x10 alone is enough because the masks
                // 0x13, 0x10 and 0x14 all include it, so a full pass re-reads walletInfo, rewires
                // the clicks and resets the load-more listener.
                mDirtyFlags = 0x10L;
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
            setViewModel((com.raltetix.wallet.viewmodel.WalletViewModel) variable);
        }
        else if (BR.loadMoreListener == variableId) {
            setLoadMoreListener((com.scwang.smartrefresh.layout.listener.OnLoadMoreListener) variable);
        }
        else if (BR.listener == variableId) {
            setListener((com.raltetix.wallet.activity.MyWalletActivity.WalletClickHandler) variable);
        }
        else {
            // Unknown ids return false, so the caller can tell that this layout has no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.raltetix.wallet.viewmodel.WalletViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is in mask 0x13, so the next pass reads walletInfo from the new model and
            // moves the LiveData observation to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setLoadMoreListener(@Nullable com.scwang.smartrefresh.layout.listener.OnLoadMoreListener LoadMoreListener) {
        this.loadMoreListener = LoadMoreListener;
        synchronized(this) {
            // Only mask 0x14 tests this bit, so a new listener updates the refresh layout and no
            // other view.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.loadMoreListener);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.raltetix.wallet.activity.MyWalletActivity.WalletClickHandler Listener) {
        this.listener = Listener;
        synchronized(this) {
            // No binding step tests 0x8; clicks read this.listener when they happen, so the
            // requested pass changes no view.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the walletInfo LiveData registered in executeBindings; returning true
        // makes the base class request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelWalletInfo((androidx.lifecycle.MutableLiveData<com.raltetix.wallet.http.bean.WalletInfoBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelWalletInfo(androidx.lifecycle.MutableLiveData<com.raltetix.wallet.http.bean.WalletInfoBean> ViewModelWalletInfo, int fieldId) {
        // LiveData reports its changes as BR._all, which marks walletInfo dirty; any other field
        // id is ignored.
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
            // Because the mask is copied and zeroed under the lock, changes arriving during this
            // pass set fresh bits and trigger another pass instead of being lost.
            mDirtyFlags = 0;
        }
        com.raltetix.wallet.viewmodel.WalletViewModel viewModel = this.viewModel;
        com.scwang.smartrefresh.layout.listener.OnLoadMoreListener loadMoreListener = this.loadMoreListener;
        boolean viewModelWalletInfoGetStatusEquals1 = false;
        androidx.lifecycle.LiveData<com.raltetix.wallet.http.bean.WalletInfoBean> viewModelWalletInfo = null;
        boolean viewModelWalletInfoIsEnabledWithdraw = false;
        boolean viewModelWalletInfoIsEnabledRecharge = false;
        com.raltetix.wallet.http.bean.WalletInfoBean viewModelWalletInfoGetValue = null;
        int viewModelWalletInfoGetStatus = 0;

        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x13L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.walletInfo
                        viewModelWalletInfo = viewModel.getWalletInfo();
                    }
                    // Observes the current LiveData in slot 0; when the view model is null this
                    // passes null and observation stops, and otherwise later value changes reach
                    // onFieldChange.
                    updateLiveDataRegistration(0, viewModelWalletInfo);


                    // A null LiveData or a null value leaves both enabled flags false, which
                    // disables both views below.
                    if (viewModelWalletInfoGetValue == null && viewModelWalletInfo != null) {
                        // read viewModel.walletInfo.getValue()
                        viewModelWalletInfoGetValue = viewModelWalletInfo.getValue();
                    }


                    if (viewModelWalletInfoGetValue != null) {
                        // read viewModel.walletInfo.getValue().isEnabledWithdraw()
                        viewModelWalletInfoIsEnabledWithdraw = viewModelWalletInfoGetValue.isEnabledWithdraw();
                        // read viewModel.walletInfo.getValue().isEnabledRecharge()
                        viewModelWalletInfoIsEnabledRecharge = viewModelWalletInfoGetValue.isEnabledRecharge();
                    }

                    // either enabled flag means the status has to be read below
                    if (viewModelWalletInfoIsEnabledWithdraw) {
                        // The bits from 0x20 to 0x100 go only into the local copy to record the
                        // outcomes, and they never reach mDirtyFlags.
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                    if (viewModelWalletInfoIsEnabledRecharge) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
            }
            // Example: withdraw true, recharge false and status 1 give bits 0x100 and 0x20, so
            // status is read, equals 1, and only the withdraw view is enabled. With both flags
            // false, status is never read and stays unequal to 1.
            if ((dirtyFlags & 0x140L) != 0) {


                    if (viewModelWalletInfoGetValue != null) {
                        // read viewModel.walletInfo.getValue().getStatus()
                        viewModelWalletInfoGetStatus = viewModelWalletInfoGetValue.getStatus();
                    }


                    // read viewModel.walletInfo.getValue().getStatus() == 1
                    viewModelWalletInfoGetStatusEquals1 = (viewModelWalletInfoGetStatus) == (1);
            }
        }
        if ((dirtyFlags & 0x13L) != 0) {

            // Each view needs both its own flag and status 1; with status 2, both views are
            // disabled even when both flags are true.
            this.mboundView2.setEnabled(viewModelWalletInfoIsEnabledWithdraw && viewModelWalletInfoGetStatusEquals1);
            this.mboundView3.setEnabled(viewModelWalletInfoIsEnabledRecharge && viewModelWalletInfoGetStatusEquals1);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
            this.mboundView3.setOnClickListener(mCallback3);
            // Header off and footer on, applied only on a full pass, since only invalidateAll sets
            // 0x10.
            com.raltetix.core.binding.ViewBindingAdapters2.bindInitHeader(this.refreshLayout, false);
            com.raltetix.core.binding.ViewBindingAdapters2.bindInitFooter(this.refreshLayout, true);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // Runs on a full pass or after setLoadMoreListener, so the refresh layout gets the
            // last listener given, which may be null.
            com.raltetix.core.binding.ViewBindingAdapters2.bindLoadMoreListener(this.refreshLayout, loadMoreListener);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener
        com.raltetix.wallet.activity.MyWalletActivity.WalletClickHandler listener = this.listener;

        // The ids match those given to ClickCallbacks in the constructor; with no listener set,
        // the click is ignored.
        switch(sourceId) {
            case 2: {
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {



                    listener.openWithdraw();
                }
                break;
            }
            case 3: {
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {



                    listener.openRecharge();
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
        flag 0 (0x1L): viewModel.walletInfo
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): loadMoreListener
        flag 3 (0x8L): listener
        flag 4 (0x10L): null
        flag 5 (0x20L): walletInfo.isEnabledRecharge() false
        flag 6 (0x40L): walletInfo.isEnabledRecharge() true
        flag 7 (0x80L): walletInfo.isEnabledWithdraw() false
        flag 8 (0x100L): walletInfo.isEnabledWithdraw() true
    flag mapping end*/
}
