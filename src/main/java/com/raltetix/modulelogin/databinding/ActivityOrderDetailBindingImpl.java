/*
 * Binds the order-detail layout to an OrderDetailViewModel and a click listener. Setters and the
 * LiveData observer set bits in dirtyFlags and request a rebind. executeBindings later snapshots
 * those bits, reads the current order bean and pushes its image URL and three strings into the
 * views. Click listeners are attached on a full rebind and forward through ClickCallbacks to
 * _internalCallbackOnClick, which reads the listener only when a click happens. Bit 0x1 marks the
 * observed order LiveData, 0x2 the view model, 0x4 the listener and 0x8 a full rebind.
 */
package com.raltetix.modulelogin.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.raltetix.modulelogin.BR;
import com.raltetix.modulelogin.R;
import com.raltetix.modulelogin.generated.callback.ClickCallbacks;

public class ActivityOrderDetailBindingImpl extends ActivityOrderDetailBinding implements ClickCallbacks.ClickListener {

    /**
     * There are no included sub-layouts, so mapBindings resolves only this layout's own views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Assigns slots 7 to 11 of the bindings array to views found by id; slots 0 to 6 hold the root
     * and the views this class binds or clears tags on.
     */
    @Nullable
    private static final android.util.SparseIntArray viewIndexMap;
    /**
     * Pending-change bits, read and written only inside synchronized(this).
     */
    private long dirtyFlags;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.ImageView backIcon;
    @NonNull
    private final android.widget.ImageView goodsImage;
    @NonNull
    private final android.widget.TextView createTimeText;
    /**
     * Both listeners are created once in the constructor, with source ids 1 and 2, and are never
     * replaced. Swapping the listener therefore never requires the views to be re-wired.
     */
    @Nullable
    private final android.view.View.OnClickListener backClickListener;
    @Nullable
    private final android.view.View.OnClickListener copyClickListener;

    static {
        includedLayouts = null;
        viewIndexMap = new android.util.SparseIntArray();
        viewIndexMap.put(R.id.tv_exchange_num, 7);
        viewIndexMap.put(R.id.tv_exchange_fee, 8);
        viewIndexMap.put(R.id.tv_order_status, 9);
        viewIndexMap.put(R.id.tv_logistics_info, 10);
        viewIndexMap.put(R.id.tv_order_info, 11);
    }

    public ActivityOrderDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns a 12-slot array, which the private
        // constructor casts into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includedLayouts, viewIndexMap));
    }

    private ActivityOrderDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count because one observable, the order LiveData in slot 0,
        // is watched. The casts hand the superclass its public views from slots 3, 4 and 6 to 11.
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[9]
        );
        this.dirtyFlags = -1L;
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag mapBindings used to locate each bound view.
        this.rootLayout.setTag(null);
        this.backIcon = (android.widget.ImageView) bindings[1];
        this.backIcon.setTag(null);
        this.goodsImage = (android.widget.ImageView) bindings[2];
        this.goodsImage.setTag(null);
        this.createTimeText = (android.widget.TextView) bindings[5];
        this.createTimeText.setTag(null);
        this.orderNoText.setTag(null);
        this.orderTimeText.setTag(null);
        this.phoneText.setTag(null);
        setRootTag(root);
        // listeners
        backClickListener = new com.raltetix.modulelogin.generated.callback.ClickCallbacks(this, 1);
        copyClickListener = new com.raltetix.modulelogin.generated.callback.ClickCallbacks(this, 2);
        // Replaces the all-ones start value with the full-rebind bit and schedules the first pass,
        // which attaches the click listeners and fills the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned rather than OR-ed. Bit 0x8 alone falls inside both masks
                // in executeBindings (0x8 and 0xb), so the other bits would add nothing.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // With no included layouts, only this binding's own bits can make a rebind pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any id other than viewModel and clickHandler, so a generic caller can
        // tell that the variable is not declared here. The clickHandler id is routed to
        // setListener.
        if (BR.viewModel == variableId) {
            setViewModel((com.raltetix.modulelogin.viewmodel.OrderDetailViewModel) variable);
        }
        else if (BR.clickHandler == variableId) {
            setListener((com.raltetix.modulelogin.activity.OrderDetailActivity.OnOrderDetailActionListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.raltetix.modulelogin.viewmodel.OrderDetailViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is part of mask 0xb, so the next pass re-reads getOrderDetail() and
            // re-registers the observer on whatever LiveData the new view model returns.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.raltetix.modulelogin.activity.OrderDetailActivity.OnOrderDetailActionListener Listener) {
        this.listener = Listener;
        synchronized(this) {
            // Bit 0x4 appears in no mask checked by executeBindings. The click callbacks read the
            // listener field at click time, so a new listener takes effect without touching the
            // views.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field, registered by updateLiveDataRegistration in
        // executeBindings; any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOrderDetail((androidx.lifecycle.MutableLiveData<com.raltetix.request.bean.OrderDetailBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelOrderDetail(androidx.lifecycle.MutableLiveData<com.raltetix.request.bean.OrderDetailBean> ViewModelOrderDetail, int fieldId) {
        // A LiveData change is reported with BR._all. Setting 0x1 and returning true lets the base
        // class schedule a rebind that re-reads the bean.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the bits under the lock. A change that arrives during this pass
            // sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Each string stays null when the view model, its LiveData or the current bean is null,
        // and that null is what the views receive.
        java.lang.String viewModelOrderDetailGetOrderDetailGoodsName = null;
        java.lang.String viewModelOrderDetailGetOrderDetailCreateTime = null;
        java.lang.String viewModelOrderDetailGetOrderDetailGoodsImage = null;
        androidx.lifecycle.LiveData<com.raltetix.request.bean.OrderDetailBean> viewModelOrderDetail = null;
        com.raltetix.request.bean.OrderDetailBean viewModelOrderDetailGetValue = null;
        java.lang.String viewModelOrderDetailGetOrderDetailDescription = null;
        com.raltetix.modulelogin.viewmodel.OrderDetailViewModel viewModel = this.viewModel;

        // 0xb = 0x8 | 0x2 | 0x1. Example: after setViewModel alone the flags are 0x2; 0x2 & 0xb =
        // 0x2, so this block runs, while 0x2 & 0x8 = 0 skips re-attaching the click listeners.
        if ((dirtyFlags & 0xbL) != 0) {

                if (viewModel != null) {
                    // read viewModel.OrderDetail
                    viewModelOrderDetail = viewModel.getOrderDetail();
                }
                // Points observer slot 0 at the LiveData just read, so later changes to its value
                // arrive in onFieldChange with local id 0.
                updateLiveDataRegistration(0, viewModelOrderDetail);

                if (viewModelOrderDetail != null) {
                    // read viewModel.OrderDetail.getValue()
                    viewModelOrderDetailGetValue = viewModelOrderDetail.getValue();
                }

                if (viewModelOrderDetailGetValue != null) {
                    // read viewModel.OrderDetail.goodsName
                    viewModelOrderDetailGetOrderDetailGoodsName = viewModelOrderDetailGetValue.getGoodsName();
                    // read viewModel.OrderDetail.createTime
                    viewModelOrderDetailGetOrderDetailCreateTime = viewModelOrderDetailGetValue.getCreateTime();
                    // read viewModel.OrderDetail.goodsImage
                    viewModelOrderDetailGetOrderDetailGoodsImage = viewModelOrderDetailGetValue.getGoodsImage();
                    // read viewModel.OrderDetail.description
                    viewModelOrderDetailGetOrderDetailDescription = viewModelOrderDetailGetValue.getDescription();
                }
        }
        // The listener objects never change, so they are attached only on a full rebind.
        if ((dirtyFlags & 0x8L) != 0) {

            this.backIcon.setOnClickListener(backClickListener);
            this.orderNoText.setOnClickListener(copyClickListener);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // Pushes the bean's image URL, create time, description and goods name into
            // goodsImage, createTimeText, orderTimeText and phoneText in that order. The two
            // trailing nulls go straight to the core image adapter.
            com.raltetix.core.binding.ViewBindingAdapters2.bindImageUrl(this.goodsImage, viewModelOrderDetailGetOrderDetailGoodsImage, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.createTimeText, viewModelOrderDetailGetOrderDetailCreateTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderTimeText, viewModelOrderDetailGetOrderDetailDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneText, viewModelOrderDetailGetOrderDetailGoodsName);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Id 2 comes from copyClickListener on orderNoText and id 1 from backClickListener on
            // backIcon. The clicked view argument is not used.
            case 2: {
                // localize variables for thread safety
                // listener.onCopyOrderNo()
                com.raltetix.modulelogin.activity.OrderDetailActivity.OnOrderDetailActionListener listener = this.listener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;

                listenerJavaLangObjectNull = (listener) != (null);
                // With no listener set, the click does nothing.
                if (listenerJavaLangObjectNull) {

                    listener.onCopyOrderNo();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // listener.onBack()
                com.raltetix.modulelogin.activity.OrderDetailActivity.OnOrderDetailActionListener listener1 = this.listener;
                // listener != null
                boolean listenerJavaLangObjectNull1 = false;

                listenerJavaLangObjectNull1 = (listener1) != (null);
                if (listenerJavaLangObjectNull1) {

                    listener1.onBack();
                }
                break;
            }
        }
    }
}
