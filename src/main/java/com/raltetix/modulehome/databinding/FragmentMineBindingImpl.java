/*
 * Binds the fragment_mine layout to a MineViewModel, two adapters and a MineActions listener. The
 * setters store a field, set one dirty bit and request a rebind. Five LiveData held by the view
 * model are observed in slots 0 to 4, and a change in one of them sets its own bit.
 * executeBindings takes the accumulated bits and, through bit masks, reads and rebinds only the
 * views whose inputs changed. Nine click callbacks send every tap to _internalCallbackOnClick,
 * which forwards it to whichever listener is current at that moment.
 */
package com.raltetix.modulehome.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raltetix.modulehome.BR;
import com.raltetix.modulehome.R;

/**
 * Concrete binding of R.layout.fragment_mine. Dirty bits: 0x1 userInfo, 0x2 verticalMenus,
 * 0x4 horizontalMenus, 0x8 messageCount, 0x10 city, 0x20 viewModel, 0x40 listener, 0x80 adapter,
 * 0x100 menuAdapter and 0x200 full invalidation.
 */
public class FragmentMineBindingImpl extends FragmentMineBinding implements com.raltetix.modulehome.generated.callback.ClickCallback.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views that are only referenced and never bound take slots 13 to 17; the constructor
        // reads the bound views from slots 0 to 12.
        sViewsWithIds.put(R.id.container_layout, 13);
        sViewsWithIds.put(R.id.top_layout, 14);
        sViewsWithIds.put(R.id.divider, 15);
        sViewsWithIds.put(R.id.bottom_layout, 16);
        sViewsWithIds.put(R.id.first_text, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * mboundView6 shows the city and opens city selection; mboundView10 to mboundView12 only carry
     * click callbacks 7 to 9.
     */
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Each callback carries a fixed source id from 1 to 9, which _internalCallbackOnClick switches
     * on; the callbacks are created once and never replaced.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;

    public FragmentMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 slots hold the 13 bound views and the 5 id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The five local field slots match the five LiveData registrations, 0 to 4, made in
        // executeBindings.
        super(bindingComponent, root, 5
            , (com.raltetix.core.widget.BadgeView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.GridView) bindings[8]
            , (com.raltetix.core.widget.RoundImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[1]
            , (android.view.View) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // Each bound view's tag is cleared once the view is captured.
        this.avatarView.setTag(null);
        this.badgeView.setTag(null);
        this.gridView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.nameText.setTag(null);
        this.recyclerView.setTag(null);
        this.refreshLayout.setTag(null);
        this.secondText.setTag(null);
        this.thirdText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.raltetix.modulehome.generated.callback.ClickCallback(this, 1);
        mCallback2 = new com.raltetix.modulehome.generated.callback.ClickCallback(this, 2);
        mCallback3 = new com.raltetix.modulehome.generated.callback.ClickCallback(this, 3);
        mCallback4 = new com.raltetix.modulehome.generated.callback.ClickCallback(this, 4);
        mCallback5 = new com.raltetix.modulehome.generated.callback.ClickCallback(this, 5);
        mCallback6 = new com.raltetix.modulehome.generated.callback.ClickCallback(this, 6);
        mCallback7 = new com.raltetix.modulehome.generated.callback.ClickCallback(this, 7);
        mCallback8 = new com.raltetix.modulehome.generated.callback.ClickCallback(this, 8);
        mCallback9 = new com.raltetix.modulehome.generated.callback.ClickCallback(this, 9);
        // Starts with a full invalidation, so the first pass binds every view and attaches the
        // click callbacks.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value is assigned, not ORed, and 0x200 alone is enough because every update
                // mask in executeBindings contains 0x200.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock that the setters and executeBindings use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // BR.actions sets the listener, BR.functionAdapter the adapter and
        // BR.horizontalMenuAdapter the menu adapter. An unknown id returns false, and a value of
        // the wrong type fails its cast with ClassCastException.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.raltetix.modulehome.viewmodel.MineViewModel) variable);
        }
        else if (BR.actions == variableId) {
            setListener((com.raltetix.modulehome.fragment.MineFragment.MineActions) variable);
        }
        else if (BR.functionAdapter == variableId) {
            setAdapter((androidx.recyclerview.widget.RecyclerView.Adapter) variable);
        }
        else if (BR.horizontalMenuAdapter == variableId) {
            setMenuAdapter((com.raltetix.modulehome.adapter.HorizontalMenuAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.raltetix.modulehome.viewmodel.MineViewModel ViewModel) {
        // Bit 0x20 is in every read mask, so all five LiveData are read again and re-registered
        // against the new instance; a null view model unregisters them and binds empty values.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    public void setListener(@Nullable com.raltetix.modulehome.fragment.MineFragment.MineActions Listener) {
        // The click callbacks read the listener when a click happens, so no view is rebound.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.actions);
        super.requestRebind();
    }
    public void setAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter Adapter) {
        // Bit 0x80 reruns only the vertical list binding, which pairs the new adapter with the
        // current verticalMenus value.
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.functionAdapter);
        super.requestRebind();
    }
    public void setMenuAdapter(@Nullable com.raltetix.modulehome.adapter.HorizontalMenuAdapter MenuAdapter) {
        // Bit 0x100 reruns only the grid binding, using the current horizontalMenus value.
        this.mMenuAdapter = MenuAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.horizontalMenuAdapter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, so slot 0 (userInfo) maps
        // to 0x1 and so on up to slot 4 (city) at 0x10; any other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelField(0x1L, fieldId);
            case 1 :
                return onChangeViewModelField(0x2L, fieldId);
            case 2 :
                return onChangeViewModelField(0x4L, fieldId);
            case 3 :
                return onChangeViewModelField(0x8L, fieldId);
            case 4 :
                return onChangeViewModelField(0x10L, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelField(long flag, int fieldId) {
        // Only a change to the whole object sets the bit; true tells the caller that this binding
        // now needs a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= flag;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared together under the lock, so a change that arrives
            // during this pass sets fresh bits for a later pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read into locals once, so every view in this pass sees the same view model
        // and adapters.
        com.raltetix.modulehome.viewmodel.MineViewModel viewModel = mViewModel;
        androidx.recyclerview.widget.RecyclerView.Adapter adapter = mAdapter;
        com.raltetix.modulehome.adapter.HorizontalMenuAdapter menuAdapter = mMenuAdapter;
        androidx.lifecycle.MutableLiveData<com.raltetix.core.bean.UserInfoBean> viewModelUserInfo = null;
        com.raltetix.core.bean.UserInfoBean viewModelUserInfoGetValue = null;
        androidx.lifecycle.MutableLiveData<java.util.List<com.raltetix.request.bean.VerticalMenu>> viewModelVerticalMenus = null;
        java.util.List<com.raltetix.request.bean.VerticalMenu> viewModelVerticalMenusGetValue = null;
        androidx.lifecycle.MutableLiveData<java.util.List<com.raltetix.request.bean.HorizontalMenu>> viewModelHorizontalMenus = null;
        java.util.List<com.raltetix.request.bean.HorizontalMenu> viewModelHorizontalMenusGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelMessageCount = null;
        java.lang.Integer viewModelMessageCountGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCity = null;
        java.lang.String viewModelCityGetValue = null;
        com.scwang.smartrefresh.layout.listener.OnRefreshListener viewModelRefreshListener = null;
        java.lang.String userName = null;
        java.lang.String userHeadImage = null;
        java.lang.Boolean userSignIn = null;
        java.lang.Integer userIntegral = null;

        // 0x3bf is every bit except 0x40, the listener, which no read block depends on.
        if ((dirtyFlags & 0x3bfL) != 0) {
            // 0x221 combines userInfo, viewModel and full invalidation; for example, a new view
            // model (0x20) reruns this block even when userInfo itself has not changed.
            if ((dirtyFlags & 0x221L) != 0) {
                if (viewModel != null) {
                    // read viewModel.userInfo
                    viewModelUserInfo = viewModel.getUserInfo();
                }
                // Called even with null, so an observation left over from an earlier view model is
                // dropped.
                updateLiveDataRegistration(0, viewModelUserInfo);
                if (viewModelUserInfo != null) {
                    viewModelUserInfoGetValue = viewModelUserInfo.getValue();
                }
                // A missing user shows the login prompt in place of the nickname.
                if (viewModelUserInfoGetValue != null) {
                    userName = viewModelUserInfoGetValue.getNickName();
                    userHeadImage = viewModelUserInfoGetValue.getHeadImage();
                    userSignIn = viewModelUserInfoGetValue.isSignIn();
                    userIntegral = viewModelUserInfoGetValue.getIntegral();
                } else {
                    userName = "登录 / 注册";
                }
            }
            // 0x2a2 also includes the adapter bit 0x80, so the list is rebound when either the
            // adapter or the menus change.
            if ((dirtyFlags & 0x2a2L) != 0) {
                if (viewModel != null) {
                    // read viewModel.verticalMenus
                    viewModelVerticalMenus = viewModel.getVerticalMenus();
                }
                updateLiveDataRegistration(1, viewModelVerticalMenus);
                if (viewModelVerticalMenus != null) {
                    viewModelVerticalMenusGetValue = viewModelVerticalMenus.getValue();
                }
            }
            // 0x324 also includes the menu adapter bit 0x100, so the grid follows either input.
            if ((dirtyFlags & 0x324L) != 0) {
                if (viewModel != null) {
                    // read viewModel.horizontalMenus
                    viewModelHorizontalMenus = viewModel.getHorizontalMenus();
                }
                updateLiveDataRegistration(2, viewModelHorizontalMenus);
                if (viewModelHorizontalMenus != null) {
                    viewModelHorizontalMenusGetValue = viewModelHorizontalMenus.getValue();
                }
            }
            // 0x228: only a messageCount change, a new view model or full invalidation re-reads
            // the badge count.
            if ((dirtyFlags & 0x228L) != 0) {
                if (viewModel != null) {
                    // read viewModel.messageCount
                    viewModelMessageCount = viewModel.getMessageCount();
                }
                updateLiveDataRegistration(3, viewModelMessageCount);
                if (viewModelMessageCount != null) {
                    viewModelMessageCountGetValue = viewModelMessageCount.getValue();
                }
            }
            if ((dirtyFlags & 0x230L) != 0) {
                if (viewModel != null) {
                    // read viewModel.city
                    viewModelCity = viewModel.getCity();
                }
                updateLiveDataRegistration(4, viewModelCity);
                if (viewModelCity != null) {
                    viewModelCityGetValue = viewModelCity.getValue();
                }
            }
            // The refresh listener comes from a plain getter, not from LiveData, so it is read
            // again only when the view model is replaced or on full invalidation.
            if ((dirtyFlags & 0x220L) != 0) {
                if (viewModel != null) {
                    // read viewModel.refreshListener
                    viewModelRefreshListener = viewModel.getRefreshListener();
                }
            }
        }
        // Views are written only after all reads and with the same masks, so each view is touched
        // only when one of its inputs changed.
        if ((dirtyFlags & 0x221L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, userName);
            com.raltetix.core.binding.ViewBindingAdapters2.bindImageUrl(this.avatarView, userHeadImage, null, null);
            ui.binding.HomeBindingAdapters.bindSignInState(this.secondText, userSignIn);
            ui.binding.HomeBindingAdapters.bindIntegral(this.thirdText, userIntegral);
        }
        if ((dirtyFlags & 0x2a2L) != 0) {
            com.raltetix.core.binding.RecyclerViewBindingAdapters.bindAdapterAndList(this.recyclerView, adapter, viewModelVerticalMenusGetValue, null);
        }
        if ((dirtyFlags & 0x324L) != 0) {
            ui.binding.HomeBindingAdapters.bindGridMenus(this.gridView, menuAdapter, viewModelHorizontalMenusGetValue);
        }
        if ((dirtyFlags & 0x228L) != 0) {
            // A null count, from a missing view model or an unset LiveData, is passed to bindBadge
            // unchanged.
            com.raltetix.core.binding.ViewBindingAdapters2.bindBadge(this.badgeView, viewModelMessageCountGetValue, null);
        }
        if ((dirtyFlags & 0x230L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelCityGetValue);
        }
        if ((dirtyFlags & 0x220L) != 0) {
            com.raltetix.core.binding.ViewBindingAdapters2.bindRefreshListener(this.refreshLayout, viewModelRefreshListener);
        }
        // The callbacks and the refresh header and footer setup never change, so they run only on
        // full invalidation, with the header enabled and the footer disabled.
        if ((dirtyFlags & 0x200L) != 0) {
            this.avatarView.setOnClickListener(mCallback1);
            this.nameText.setOnClickListener(mCallback2);
            this.secondText.setOnClickListener(mCallback3);
            this.thirdText.setOnClickListener(mCallback4);
            this.mboundView6.setOnClickListener(mCallback5);
            this.badgeView.setOnClickListener(mCallback6);
            this.mboundView10.setOnClickListener(mCallback7);
            this.mboundView11.setOnClickListener(mCallback8);
            this.mboundView12.setOnClickListener(mCallback9);
            com.raltetix.core.binding.ViewBindingAdapters2.bindInitHeader(this.refreshLayout, true);
            com.raltetix.core.binding.ViewBindingAdapters2.bindInitFooter(this.refreshLayout, false);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The listener is read into a local first, so a concurrent setListener(null) cannot null
        // it between the check and the call.
        com.raltetix.modulehome.fragment.MineFragment.MineActions listener = mListener;
        // With no listener set, every click is ignored.
        if (listener == null) {
            return;
        }
        // Source ids follow the constructor: 1 avatar, 2 name, 3 second text, 4 third text, 5 city
        // text, 6 badge, and 7 to 9 for mboundView10 to mboundView12; any other id does nothing.
        switch(sourceId) {
            case 1:
            case 2: {
                // The avatar and the name open the user's settings when a user is shown, else the
                // login page.
                com.raltetix.modulehome.viewmodel.MineViewModel viewModel = mViewModel;
                // userInfo is read at click time, not taken from the last bound value, so the
                // choice follows the LiveData's current value.
                if (viewModel != null && viewModel.getUserInfo().getValue() != null) {
                    listener.openUserSettings();
                } else {
                    listener.openLogin();
                }
                break;
            }
            case 3: {
                listener.observeSignIn();
                break;
            }
            case 4: {
                listener.openPointRank();
                break;
            }
            case 5: {
                listener.openCitySelect();
                break;
            }
            case 6: {
                listener.openMsgNotify();
                break;
            }
            case 7: {
                listener.authQq();
                break;
            }
            case 8: {
                listener.authWeixin();
                break;
            }
            case 9: {
                listener.authSina();
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.userInfo
        flag 1 (0x2L): viewModel.verticalMenus
        flag 2 (0x4L): viewModel.horizontalMenus
        flag 3 (0x8L): viewModel.messageCount
        flag 4 (0x10L): viewModel.city
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): listener
        flag 7 (0x80L): adapter
        flag 8 (0x100L): menuAdapter
        flag 9 (0x200L): null
    flag mapping end*/
    //end
}
