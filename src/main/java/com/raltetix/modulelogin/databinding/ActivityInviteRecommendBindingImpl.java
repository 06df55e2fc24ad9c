/*
 * Binds the invite-recommend screen: it maps the inflated views by index, stores the view model,
 * click handler and adapter, and pushes their values into the views on rebind. Each setter or
 * observed LiveData change ORs a bit into mDirtyFlags and requests a rebind. executeBindings then
 * snapshots and clears the flags under the lock and refreshes only the views whose bits are set.
 * Clicks travel through four ClickCallbacks objects, each tagged with a source id, into
 * _internalCallbackOnClick, which forwards them to the current ClickHandler.
 */
package com.raltetix.modulelogin.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raltetix.modulelogin.BR;
import com.raltetix.modulelogin.R;

/**
 * Binding for activity_invite_recommend: the back arrow, my invite code, the red-packet logo (draws
 * the lottery), the fill-in and share buttons, and the list of invited friends
 * (viewModel.inviteInfo.myInviteList through the adapter).
 */
public class ActivityInviteRecommendBindingImpl extends ActivityInviteRecommendBinding implements com.raltetix.modulelogin.generated.callback.ClickCallbacks.ClickListener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These views have ids but no binding expressions, so they get slots 7 and 8 of the
        // bindings array; the constructor casts those slots and hands them to the base class.
        sViewsWithIds.put(R.id.root_layout, 7);
        sViewsWithIds.put(R.id.tv_submit, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView6;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    public ActivityInviteRecommendBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills an array of 9 slots (0 to 8), which the
        // private constructor then casts to the expected view types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityInviteRecommendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves observer slots 0 and 1, which executeBindings fills
        // with inviteInfo and inviteCode. Slots 7, 3 and 8 go to the base class, and slot 3 is the
        // ivLogo view used below.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[8]
            );
        // Clearing the tags removes the markers that mapBindings used to locate these views.
        this.ivLogo.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (androidx.recyclerview.widget.RecyclerView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.raltetix.modulelogin.generated.callback.ClickCallbacks(this, 1);
        // Each callback carries its source id (1 to 4) back into _internalCallbackOnClick.
        // Creating them once here lets executeBindings attach the same objects on the initial
        // pass.
        mCallback2 = new com.raltetix.modulelogin.generated.callback.ClickCallbacks(this, 2);
        mCallback3 = new com.raltetix.modulelogin.generated.callback.ClickCallbacks(this, 3);
        mCallback4 = new com.raltetix.modulelogin.generated.callback.ClickCallbacks(this, 4);
        // Sets the initial-bind bit so that the first executeBindings runs every block and
        // attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than ORing is enough, because every mask tested in
                // executeBindings (0x35, 0x26, 0x20) contains 0x20.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the initial-bind bit and bits that no view
            // reads.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids this layout does not declare. A known id with an object of the
        // wrong type fails the cast with a ClassCastException.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.raltetix.modulelogin.viewmodel.InviteRecommendViewModel) variable);
        }
        else if (BR.clickHandler == variableId) {
            setClickHandler((com.raltetix.modulelogin.activity.InviteRecommendActivity.ClickHandler) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((com.raltetix.modulelogin.adapter.InviteAdpater) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.raltetix.modulelogin.viewmodel.InviteRecommendViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 lies in both masks 0x35 and 0x26, so a new view model makes the next pass
            // re-read both LiveData fields and move the observers onto them.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        // notifyPropertyChanged tells this binding's property observers about the change, and
        // requestRebind schedules executeBindings.
        super.requestRebind();
    }
    @Override
    public void setClickHandler(@Nullable com.raltetix.modulelogin.activity.InviteRecommendActivity.ClickHandler ClickHandler) {
        this.clickHandler = ClickHandler;
        synchronized(this) {
            // No mask in executeBindings contains bit 0x8, because the handler is read at click
            // time; this bit only keeps a rebind pending.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable com.raltetix.modulelogin.adapter.InviteAdpater Adapter) {
        this.adapter = Adapter;
        synchronized(this) {
            // Bit 0x10 lies in mask 0x35, so a new adapter rebinds the invite list with the list
            // currently held by the view model.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the slot given to updateLiveDataRegistration: 0 for inviteInfo and
        // 1 for inviteCode. The return value tells the base class whether a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelInviteInfo((androidx.lifecycle.MutableLiveData<com.raltetix.request.bean.InviteBean>) object, fieldId);
            case 1 :
                return onChangeViewModelInviteCode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelInviteInfo(androidx.lifecycle.MutableLiveData<com.raltetix.request.bean.InviteBean> ViewModelInviteInfo, int fieldId) {
        // Only a whole-value change (BR._all) marks the field dirty. For example, a new InviteBean
        // posted to inviteInfo sets bit 0x1, which is in mask 0x35 only, so just the list is
        // refreshed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInviteCode(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelInviteCode, int fieldId) {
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
        // Copying and then zeroing the flags under the lock means a change that arrives while the
        // views update sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.raltetix.modulelogin.viewmodel.InviteRecommendViewModel viewModel = this.viewModel;
        com.raltetix.modulelogin.adapter.InviteAdpater adapter = this.adapter;
        androidx.lifecycle.MutableLiveData<com.raltetix.request.bean.InviteBean> viewModelInviteInfo = null;
        com.raltetix.request.bean.InviteBean viewModelInviteInfoGetValue = null;
        java.util.List<com.raltetix.request.bean.MyInviteItem> viewModelInviteInfoMyInviteList = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelInviteCode = null;
        java.lang.String viewModelInviteCodeGetValue = null;

        // Mask 0x35 covers inviteInfo (0x1), viewModel (0x4), adapter (0x10) and the initial bind
        // (0x20). A null view model, LiveData or value leaves the list null, and the null list is
        // still bound.
        if ((dirtyFlags & 0x35L) != 0) {

                if (viewModel != null) {
                    // read viewModel.inviteInfo
                    viewModelInviteInfo = viewModel.getInviteInfo();
                }
                // This call runs even when viewModelInviteInfo is null, so a replaced or cleared
                // view model also releases the LiveData previously held in slot 0.
                updateLiveDataRegistration(0, viewModelInviteInfo);

                if (viewModelInviteInfo != null) {
                    // read viewModel.inviteInfo.getValue()
                    viewModelInviteInfoGetValue = viewModelInviteInfo.getValue();
                }
                if (viewModelInviteInfoGetValue != null) {
                    // read viewModel.inviteInfo.getValue().myInviteList
                    viewModelInviteInfoMyInviteList = viewModelInviteInfoGetValue.getMyInviteList();
                }
        }
        // Mask 0x26 covers inviteCode (0x2), viewModel (0x4) and the initial bind (0x20).
        if ((dirtyFlags & 0x26L) != 0) {

                if (viewModel != null) {
                    // read viewModel.inviteCode
                    viewModelInviteCode = viewModel.getInviteCode();
                }
                updateLiveDataRegistration(1, viewModelInviteCode);

                if (viewModelInviteCode != null) {
                    // read viewModel.inviteCode.getValue()
                    viewModelInviteCodeGetValue = viewModelInviteCode.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x20L) != 0) {
            // api target 1

            this.ivLogo.setOnClickListener(mCallback2);
            // The listener objects never change, so they are attached only on the initial-bind
            // pass.
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView4.setOnClickListener(mCallback3);
            this.mboundView5.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x26L) != 0) {

            // The value passed is null when the view model, its inviteCode LiveData or that
            // LiveData's value is missing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelInviteCodeGetValue);
        }
        if ((dirtyFlags & 0x35L) != 0) {

            // The adapter and list are passed exactly as read, and either one may be null; the
            // last argument is always null.
            com.raltetix.core.binding.RecyclerViewBindingAdapters.bindAdapterAndList(this.mboundView6, adapter, viewModelInviteInfoMyInviteList, null);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.raltetix.modulelogin.activity.InviteRecommendActivity.ClickHandler clickHandler = this.clickHandler;
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        // Reading the handler once into a local keeps a concurrent setClickHandler from swapping
        // it partway through. With no handler, every click is ignored.
        if (!clickHandlerJavaLangObjectNull) {
            return;
        }
        switch(sourceId) {
            // The ids match the callbacks attached in executeBindings: 1 is mboundView1, 2 is
            // ivLogo, 3 is mboundView4 and 4 is mboundView5.
            case 1: {
                clickHandler.close();
                break;
            }
            case 2: {
                clickHandler.drawLottery();
                break;
            }
            case 3: {
                clickHandler.fillInviteCode();
                break;
            }
            case 4: {
                clickHandler.onShare();
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.inviteInfo
        flag 1 (0x2L): viewModel.inviteCode
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): clickHandler
        flag 4 (0x10L): adapter
        flag 5 (0x20L): initial bind
    flag mapping end*/
}
