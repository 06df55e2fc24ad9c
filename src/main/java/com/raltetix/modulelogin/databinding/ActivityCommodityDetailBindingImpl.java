/*
 * Drives the commodity detail screen from a view model that exposes two LiveData values: the
 * commodity detail and the selected count. Setting the view model or click handler, or a change in
 * either LiveData, sets a bit in mDirtyFlags and requests a rebind. executeBindings later
 * snapshots and clears those bits, rereads the LiveData values and updates only the views whose
 * inputs changed. Four click listeners are built once in the constructor; they route through
 * _internalCallbackOnClick to whatever click handler is current when the click happens.
 */
package com.raltetix.modulelogin.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.raltetix.core.binding.ViewBindingAdapters2;
import com.raltetix.modulelogin.BR;
import com.raltetix.modulelogin.R;
import com.raltetix.modulelogin.activity.CommodityDetailActivity;
import com.raltetix.modulelogin.generated.callback.ClickCallbacks;
import com.raltetix.modulelogin.viewmodel.CommodityDetailViewModel;
import com.raltetix.request.bean.CommodityDetailBean;

public class ActivityCommodityDetailBindingImpl extends ActivityCommodityDetailBinding implements ClickCallbacks.ClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final ImageView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback5;
    @Nullable
    private final View.OnClickListener mCallback7;
    @Nullable
    private final View.OnClickListener mCallback6;
    @Nullable
    private final View.OnClickListener mCallback8;

    public ActivityCommodityDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityCommodityDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 reserves observer slots 0 and 1 for the detail and count LiveData,
        // which are registered in executeBindings.
        super(bindingComponent, root, 2
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            , (TextView) bindings[10]
            , (TextView) bindings[9]
            , (TextView) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.btnAdd.setTag(null);
        this.btnSubtract.setTag(null);
        this.btnExchange.setTag(null);
        this.tvCount.setTag(null);
        this.tvPrice.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new ClickCallbacks(this, 1);
        // The numbers passed here are the ids _internalCallbackOnClick switches on: 1 back (root
        // image), 2 subtract, 3 add, 4 exchange; the field suffixes do not match these ids.
        mCallback7 = new ClickCallbacks(this, 4);
        mCallback6 = new ClickCallbacks(this, 2);
        mCallback8 = new ClickCallbacks(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-rebind bit; every mask tested in executeBindings includes it,
                // so the first pass sets all views and attaches the click listeners.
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
        // Unknown ids return false so the caller can tell the variable is not part of this layout.
        if (BR.viewModel == variableId) {
            setViewModel((CommodityDetailViewModel) variable);
        }
        else if (BR.clickHandler == variableId) {
            setClickHandler((CommodityDetailActivity.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CommodityDetailViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in masks 0x17, 0x15 and 0x16, so a new view model re-reads both LiveData and
            // refreshes every dependent view.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setClickHandler(@Nullable CommodityDetailActivity.ClickHandler ClickHandler) {
        this.clickHandler = ClickHandler;
        synchronized(this) {
            // 0x8 appears in no mask in executeBindings; the listeners read the handler when
            // clicked, so swapping it needs no view update.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the updateLiveDataRegistration slots: 0 is detail, 1 is count.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDetail((MutableLiveData<CommodityDetailBean>) object, fieldId);
            case 1 :
                return onChangeViewModelCount((MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDetail(MutableLiveData<CommodityDetailBean> ViewModelDetail, int fieldId) {
        // LiveData changes are reported with BR._all; returning true tells the base class to
        // schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCount(MutableLiveData<Integer> ViewModelCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock lets a change that arrives during this pass set
            // new bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CommodityDetailViewModel viewModel = this.viewModel;
        String viewModelDetailDisplayName = null;
        String viewModelDetailDescription = null;
        String viewModelDetailImage = null;
        String viewModelDetailPriceAndroidStringIntegral = null;
        String limitBuyCountText = null;
        String exchangeText = null;
        String countText = null;
        boolean viewModelDetailLimitBuyCount0 = false;
        boolean viewModelDetailInventoryGt0 = false;
        boolean countGt1 = false;
        boolean inventoryGtCount = false;

        // 0x17 means detail, count, viewModel or full rebind; any of these requires re-reading the
        // LiveData.
        if ((dirtyFlags & 0x17L) != 0) {
                LiveData<CommodityDetailBean> viewModelDetail = null;
                LiveData<Integer> viewModelCount = null;

                if (viewModel != null) {
                    // read viewModel.detail
                    viewModelDetail = viewModel.getDetail();
                    // read viewModel.count
                    viewModelCount = viewModel.getCount();
                }
                // Registering again on each pass moves the observer to the new LiveData when the
                // view model changes, and drops it when the view model is null.
                updateLiveDataRegistration(0, viewModelDetail);
                updateLiveDataRegistration(1, viewModelCount);

                CommodityDetailBean viewModelDetailValue = null;
                if (viewModelDetail != null) {
                    viewModelDetailValue = viewModelDetail.getValue();
                }
                // With no view model or an unset value, both values stay null, so the results
                // below fall back to 0 and null strings.
                Integer viewModelCountValue = viewModelCount != null ? viewModelCount.getValue() : null;

            // 0x15 means detail, viewModel or full rebind; only detail-derived text is recomputed
            // here.
            if ((dirtyFlags & 0x15L) != 0) {
                int viewModelDetailLimitBuyCount = 0;
                int viewModelDetailPrice = 0;
                if (viewModelDetailValue != null) {
                    viewModelDetailLimitBuyCount = viewModelDetailValue.getLimitBuyCount();
                    viewModelDetailDescription = viewModelDetailValue.getDescription();
                    viewModelDetailDisplayName = viewModelDetailValue.getDisplayName();
                    viewModelDetailImage = viewModelDetailValue.getImage();
                    viewModelDetailPrice = viewModelDetailValue.getPrice();
                }
                // For a limit of 5 the text becomes the limit_buy_count string, then 5, then the
                // ge string; it is built even for a limit of 0, in which case the view is hidden.
                String limitBuyCountPrefix = mboundView6.getResources().getString(R.string.limit_buy_count) + viewModelDetailLimitBuyCount;
                viewModelDetailLimitBuyCount0 = viewModelDetailLimitBuyCount > 0;
                // A price of 300 gives 300 followed by the integral string.
                viewModelDetailPriceAndroidStringIntegral = viewModelDetailPrice + tvPrice.getResources().getString(R.string.integral);
                limitBuyCountText = limitBuyCountPrefix + mboundView6.getResources().getString(R.string.ge);
            }

                int viewModelDetailInventory = 0;
                if (viewModelDetailValue != null) {
                    viewModelDetailInventory = viewModelDetailValue.getInventory();
                }
                // safeUnbox turns a null count into 0, so the count text then shows 0.
                int viewModelCountUnboxed = ViewDataBinding.safeUnbox(viewModelCountValue);

            if ((dirtyFlags & 0x15L) != 0) {
                viewModelDetailInventoryGt0 = viewModelDetailInventory > 0;
                if(viewModelDetailInventoryGt0) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
                // Inventory 0 shows the goods_stockout string and, further down, disables the
                // exchange button; any positive inventory shows the exchange string.
                exchangeText = viewModelDetailInventoryGt0
                        ? btnExchange.getResources().getString(R.string.exchange)
                        : btnExchange.getResources().getString(R.string.goods_stockout);
            }
            // 0x16 means count, viewModel or full rebind.
            if ((dirtyFlags & 0x16L) != 0) {
                // Count 1 disables subtract; count 2 or more enables it.
                countGt1 = viewModelCountUnboxed > 1;
                countText = String.valueOf(viewModelCountUnboxed);
            }
                // Computed on every pass of this block because it depends on both detail and
                // count; inventory 10 with count 3 enables add, while count 10 disables it.
                inventoryGtCount = viewModelDetailInventory > viewModelCountUnboxed;
        }
        // The listener objects never change, so they are attached only on a full rebind.
        if ((dirtyFlags & 0x10L) != 0) {
            this.mboundView1.setOnClickListener(mCallback5);
            this.btnAdd.setOnClickListener(mCallback8);
            this.btnSubtract.setOnClickListener(mCallback6);
            this.btnExchange.setOnClickListener(mCallback7);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            ViewBindingAdapters2.bindImageUrl(this.mboundView2, viewModelDetailImage, null, null);
            TextViewBindingAdapter.setText(this.mboundView3, viewModelDetailDisplayName);
            TextViewBindingAdapter.setText(this.mboundView5, viewModelDetailDescription);
            // The limit line is visible only for a positive limit.
            ViewBindingAdapters2.bindVisible(this.mboundView6, viewModelDetailLimitBuyCount0);
            TextViewBindingAdapter.setText(this.mboundView6, limitBuyCountText);
            TextViewBindingAdapter.setText(this.btnExchange, exchangeText);
            this.btnExchange.setEnabled(viewModelDetailInventoryGt0);
            TextViewBindingAdapter.setText(this.tvPrice, viewModelDetailPriceAndroidStringIntegral);
        }
        if ((dirtyFlags & 0x17L) != 0) {
            // Add is refreshed under the wider mask because a change in either detail or count can
            // flip its state.
            this.btnAdd.setEnabled(inventoryGtCount);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            this.btnSubtract.setEnabled(countGt1);
            TextViewBindingAdapter.setText(this.tvCount, countText);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int callbackId, View callbackArg_0) {
        // Each case reads clickHandler when the click happens; a null handler makes the click a
        // no-op.
        switch(callbackId) {
            case 1: {
                CommodityDetailActivity.ClickHandler clickHandler = this.clickHandler;

                if (clickHandler != null) {
                    clickHandler.back();
                }
                return;
            }
            case 2: {
                CommodityDetailActivity.ClickHandler clickHandler = this.clickHandler;

                if (clickHandler != null) {
                    clickHandler.subtract();
                }
                return;
            }
            case 3: {
                CommodityDetailActivity.ClickHandler clickHandler = this.clickHandler;

                if (clickHandler != null) {
                    clickHandler.add();
                }
                return;
            }
            case 4: {
                CommodityDetailActivity.ClickHandler clickHandler = this.clickHandler;

                if (clickHandler != null) {
                    clickHandler.exchange();
                }
                return;
            }
        }
    }
    // dirty flag: 0x1 detail, 0x2 count, 0x4 viewModel, 0x8 clickHandler, 0x10 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
