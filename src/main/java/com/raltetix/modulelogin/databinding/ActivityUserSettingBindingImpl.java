/*
 * Wires activity_user_setting to a UserSettingViewModel and a SettingActions receiver. The view
 * model's userInfo LiveData is watched through slot 0; when it or the view model changes,
 * executeBindings fills the nickname and phone texts from the current UserInfoBean. Ten views get
 * click callbacks once, on the first pass, and each click asks the current actions object for the
 * matching action, so actions can be swapped without touching views. Dirty bits shared by the
 * setters, onFieldChange and executeBindings: 0x1 view model, 0x2 actions, 0x4 listener install,
 * 0x8 userInfo change.
 */
package com.raltetix.modulelogin.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raltetix.modulelogin.BR;
import com.raltetix.modulelogin.R;

/**
 * Binding for activity_user_setting: maps its views and stores the variables that its screen hands over.
 */
public class ActivityUserSettingBindingImpl extends ActivityUserSettingBinding implements com.raltetix.modulelogin.generated.callback.ClickCallbacks.ClickListener {

    /**
     * Null because this layout includes no other binding layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each id maps to the array slot the constructor reads; slot 0 is the root LinearLayout,
        // hence the numbering from 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.back_image, 1);
        sViewsWithIds.put(R.id.avatar_image, 2);
        sViewsWithIds.put(R.id.nickname_text, 3);
        sViewsWithIds.put(R.id.gender_text, 4);
        sViewsWithIds.put(R.id.phone_text, 5);
        sViewsWithIds.put(R.id.address_text, 6);
        sViewsWithIds.put(R.id.password_text, 7);
        sViewsWithIds.put(R.id.info_text, 8);
        sViewsWithIds.put(R.id.bind_qq_layout, 9);
        sViewsWithIds.put(R.id.bind_wechat_layout, 10);
        sViewsWithIds.put(R.id.bind_weibo_layout, 11);
        sViewsWithIds.put(R.id.logout_text, 12);
        sViewsWithIds.put(R.id.cancel_account_text, 13);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * One callback per clickable view, all final and created once in the constructor.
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
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityUserSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: the root plus the thirteen ids in the table, so the highest slot read below is
        // 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityUserSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of these casts must match the parameter order of the base constructor; the 1
        // reserves the slot for userInfo.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // mapBindings has already located the root, so its tag is cleared.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so later lookups of that view find it.
        setRootTag(root);
        // listeners
        mCallback1 = new com.raltetix.modulelogin.generated.callback.ClickCallbacks(this, 1);
        // Each callback carries the number that _internalCallbackOnClick switches on, from 1 for
        // the back image to 10 for the cancel-account text.
        mCallback2 = new com.raltetix.modulelogin.generated.callback.ClickCallbacks(this, 2);
        mCallback3 = new com.raltetix.modulelogin.generated.callback.ClickCallbacks(this, 3);
        mCallback4 = new com.raltetix.modulelogin.generated.callback.ClickCallbacks(this, 4);
        mCallback5 = new com.raltetix.modulelogin.generated.callback.ClickCallbacks(this, 5);
        mCallback6 = new com.raltetix.modulelogin.generated.callback.ClickCallbacks(this, 6);
        mCallback7 = new com.raltetix.modulelogin.generated.callback.ClickCallbacks(this, 7);
        mCallback8 = new com.raltetix.modulelogin.generated.callback.ClickCallbacks(this, 8);
        mCallback9 = new com.raltetix.modulelogin.generated.callback.ClickCallbacks(this, 9);
        mCallback10 = new com.raltetix.modulelogin.generated.callback.ClickCallbacks(this, 10);
        // Called after all ten callbacks exist, so the pass it schedules can install them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0xc is 0x8 plus 0x4: 0x8 falls inside the 0x9 mask, so the first pass reads
                // userInfo, and 0x4 installs the listeners.
                mDirtyFlags = 0xcL;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings clears the flags, and again after any
            // setter or userInfo change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An id from neither branch returns false; a value of the wrong type throws
        // ClassCastException from the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.raltetix.modulelogin.viewmodel.UserSettingViewModel) variable);
        }
        else if (BR.actions == variableId) {
            setActions((com.raltetix.modulelogin.activity.UserSettingActivity.SettingActions) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.raltetix.modulelogin.viewmodel.UserSettingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 lies in the 0x9 mask, so the next pass moves slot 0 onto the new view model's
            // userInfo and refreshes both texts.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setActions(@Nullable com.raltetix.modulelogin.activity.UserSettingActivity.SettingActions Actions) {
        this.mActions = Actions;
        synchronized(this) {
            // 0x2 is in neither mask, so a new actions object schedules a pass that writes
            // nothing; clicks pick it up by reading mActions.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.actions);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // slot 0 is the view model's user LiveData
        if (localFieldId == 0 && fieldId == BR._all) {
            // 0x8 is the bit the 0x9 mask picks up for the text refresh, and returning true makes
            // the binding schedule that pass.
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // Any other slot or field id is ignored and requests no pass.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags under one lock; bits set after this point wait for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass uses one view model even if setViewModel runs
        // meanwhile.
        com.raltetix.modulelogin.viewmodel.UserSettingViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<com.raltetix.core.bean.UserInfoBean> viewModelUserInfo = null;
        com.raltetix.core.bean.UserInfoBean user = null;
        // Example: setActions alone gives 0x2, and 0x2 & 0x9 is 0, so the texts are left alone;
        // setViewModel gives 0x1, 0x1 & 0x9 is non-zero, and both texts are redone.
        if ((dirtyFlags & 0x9L) != 0) {
            if (viewModel != null) {
                // read viewModel.userInfo
                viewModelUserInfo = viewModel.getUserInfo();
            }
            // Called even with a null view model so slot 0 stops observing the previous LiveData;
            // updates arrive only while a lifecycle owner is set on the binding.
            updateLiveDataRegistration(0, viewModelUserInfo);
            if (viewModelUserInfo != null) {
                // The LiveData may hold no value yet, in which case user stays null.
                user = viewModelUserInfo.getValue();
            }
            // With no user, both texts are set from null and end up empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nicknameText, user != null ? user.getNickName() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneText, user != null ? user.getMobilePhone() : null);
        }
        // Only invalidateAll sets 0x4, so the listeners are installed on the first pass and again
        // only after another invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {
            this.backImage.setOnClickListener(mCallback1);
            this.avatarImage.setOnClickListener(mCallback2);
            // nicknameText and phoneText also receive text above; their click listeners are
            // independent of that text.
            this.nicknameText.setOnClickListener(mCallback3);
            this.genderText.setOnClickListener(mCallback4);
            this.phoneText.setOnClickListener(mCallback5);
            this.addressText.setOnClickListener(mCallback6);
            this.passwordText.setOnClickListener(mCallback7);
            this.infoText.setOnClickListener(mCallback8);
            this.logoutText.setOnClickListener(mCallback9);
            this.cancelAccountText.setOnClickListener(mCallback10);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies mActions to a local before the null check, so the check and the call
        // use the same object; a null actions object makes the click do nothing, and an unknown
        // source id matches no case.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.raltetix.modulelogin.activity.UserSettingActivity.SettingActions handler = mActions;
                if (handler != null) {
                    // Source 1 comes from backImage.
                    handler.closeActivity();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.raltetix.modulelogin.activity.UserSettingActivity.SettingActions handler = mActions;
                if (handler != null) {
                    // Source 2 comes from avatarImage.
                    handler.showAvatarDialog();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.raltetix.modulelogin.activity.UserSettingActivity.SettingActions handler = mActions;
                if (handler != null) {
                    // Source 3 comes from nicknameText, the same view whose text shows the user's
                    // nickname.
                    handler.openNicknameEdit();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                com.raltetix.modulelogin.activity.UserSettingActivity.SettingActions handler = mActions;
                if (handler != null) {
                    handler.showGenderDialog();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                com.raltetix.modulelogin.activity.UserSettingActivity.SettingActions handler = mActions;
                if (handler != null) {
                    // Source 5 comes from phoneText, which also shows the mobile phone number.
                    handler.openPhoneEdit();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                com.raltetix.modulelogin.activity.UserSettingActivity.SettingActions handler = mActions;
                if (handler != null) {
                    handler.openShippingAddress();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                com.raltetix.modulelogin.activity.UserSettingActivity.SettingActions handler = mActions;
                if (handler != null) {
                    handler.openChangePassword();
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                com.raltetix.modulelogin.activity.UserSettingActivity.SettingActions handler = mActions;
                if (handler != null) {
                    handler.openInfoEdit();
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                com.raltetix.modulelogin.activity.UserSettingActivity.SettingActions handler = mActions;
                if (handler != null) {
                    // Sources 9 and 10 come from logoutText and cancelAccountText and follow the
                    // same null check as the other cases.
                    handler.showLogoutDialog();
                }
                break;
            }
            case 10: {
                // localize variables for thread safety
                com.raltetix.modulelogin.activity.UserSettingActivity.SettingActions handler = mActions;
                if (handler != null) {
                    handler.showCancelAccountDialog();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
