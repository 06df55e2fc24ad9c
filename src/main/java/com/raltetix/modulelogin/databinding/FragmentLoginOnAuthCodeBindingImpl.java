/*
 * Wires the auth-code login layout to an AccountViewModel and a click handler. Each observable
 * field or LiveData read from the view model owns one bit in mDirtyFlags. Setters and change
 * callbacks set bits and request a rebind; executeBindings then takes a snapshot of the bits and
 * refreshes only the views whose masks match. Three inverse listeners copy edited text back into
 * view-model fields. Nine click listeners lead to _internalCallbackOnClick, which calls the
 * matching handler method. Text watchers, click listeners and login-option visibility are
 * installed only on a full invalidate, bit 0x400.
 */
package com.raltetix.modulelogin.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import com.raltetix.modulelogin.BR;
import com.raltetix.modulelogin.R;

/**
 * Implementing ClickCallbacks.ClickListener lets one object serve as the target for all nine click
 * callbacks built in the constructor.
 */
public class FragmentLoginOnAuthCodeBindingImpl extends FragmentLoginOnAuthCodeBinding implements com.raltetix.modulelogin.generated.callback.ClickCallbacks.ClickListener {

    /**
     * Null because the layout includes no other layouts, so mapBindings has no included bindings
     * to create.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views that carry no binding expression to fixed slots 13 to 16 of the bindings
     * array, so mapBindings can place them by id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_title, 13);
        sViewsWithIds.put(R.id.last_line, 14);
        sViewsWithIds.put(R.id.ll_protocol, 15);
        sViewsWithIds.put(R.id.tv_agree_protocol, 16);
    }
    /**
     * The views below are reached only through binding expressions, so they stay private; the
     * number in each name is the view's slot in the array built by mapBindings.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView10;
    @NonNull
    private final android.widget.ImageView mboundView11;
    @NonNull
    private final android.widget.ImageView mboundView12;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.ImageView mboundView7;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    /**
     * Each mCallbackN field is created in the constructor with source id N and set on one view in
     * executeBindings. mCallback3 goes on mboundView6 and ends in sendAuthCode.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    /**
     * Copies accountInput's current text into the view model's captcha field whenever the text
     * changes. It reads this.viewModel afresh on each edit, so it follows view-model swaps. If the
     * view model or its captcha field is null, the edit is not stored anywhere.
     */
    private androidx.databinding.InverseBindingListener phoneWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.captcha.get()
            //         is viewModel.captcha.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(accountInput);
            // localize variables for thread safety
            // viewModel
            com.raltetix.modulelogin.viewmodel.AccountViewModel viewModel = FragmentLoginOnAuthCodeBindingImpl.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.captcha != null
            boolean viewModelCaptchaJavaLangObjectNull = false;
            // viewModel.captcha
            androidx.databinding.ObservableField<java.lang.String> viewModelCaptcha = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelCaptcha = viewModel.getCaptcha();

                viewModelCaptchaJavaLangObjectNull = (viewModelCaptcha) != (null);
                if (viewModelCaptchaJavaLangObjectNull) {




                    // Setting the field fires the change path for registration slot 2, which sets
                    // bit 0x4, and the rebind writes the same string back into accountInput.
                    // TextViewBindingAdapter.setText skips text equal to what is shown, so this
                    // round trip neither loops nor moves the cursor.
                    viewModelCaptcha.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies passwordInput's text into the view model's imageCaptcha field, which is registration
     * slot 0 (bit 0x1). The same null checks apply, so edits are dropped while either the view
     * model or imageCaptcha is null.
     */
    private androidx.databinding.InverseBindingListener passwordWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.imageCaptcha.get()
            //         is viewModel.imageCaptcha.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(passwordInput);
            // localize variables for thread safety
            // viewModel
            com.raltetix.modulelogin.viewmodel.AccountViewModel viewModel = FragmentLoginOnAuthCodeBindingImpl.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.imageCaptcha != null
            boolean viewModelImageCaptchaJavaLangObjectNull = false;
            // viewModel.imageCaptcha
            androidx.databinding.ObservableField<java.lang.String> viewModelImageCaptcha = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelImageCaptcha = viewModel.getImageCaptcha();

                viewModelImageCaptchaJavaLangObjectNull = (viewModelImageCaptcha) != (null);
                if (viewModelImageCaptchaJavaLangObjectNull) {




                    viewModelImageCaptcha.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies authCodeInput's text into the view model's mobilePhone field, which is registration
     * slot 1 (bit 0x2). The same null checks apply, so edits are dropped while either the view
     * model or mobilePhone is null.
     */
    private androidx.databinding.InverseBindingListener authCodeWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.mobilePhone.get()
            //         is viewModel.mobilePhone.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(authCodeInput);
            // localize variables for thread safety
            // viewModel
            com.raltetix.modulelogin.viewmodel.AccountViewModel viewModel = FragmentLoginOnAuthCodeBindingImpl.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.mobilePhone != null
            boolean viewModelMobilePhoneJavaLangObjectNull = false;
            // viewModel.mobilePhone
            androidx.databinding.ObservableField<java.lang.String> viewModelMobilePhone = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelMobilePhone = viewModel.getMobilePhone();

                viewModelMobilePhoneJavaLangObjectNull = (viewModelMobilePhone) != (null);
                if (viewModelMobilePhoneJavaLangObjectNull) {




                    viewModelMobilePhone.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // Dirty flag value for tracking changes to variables
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root view and fills a 17-slot array, indexes 0 to 16. It places views
     * by their binding tags and the four ids in sViewsWithIds; the private constructor then casts
     * each slot to its view type.
     */
    public FragmentLoginOnAuthCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentLoginOnAuthCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Eight local field slots are reserved, one for each observable registered in
        // executeBindings under ids 0 to 7. Slot 13 becomes rootLayout, and slots 5, 3 and 2
        // become accountInput, passwordInput and authCodeInput.
        super(bindingComponent, root, 8
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (android.view.View) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        // Clears the tags that mapBindings used to find each bound view, leaving their tag free
        // for other uses.
        this.accountInput.setTag(null);
        this.passwordInput.setTag(null);
        this.authCodeInput.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.ImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.ImageView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.loginButton.setTag(null);
        this.secondaryButton.setTag(null);
        // Ties the root view to this binding, so that DataBindingUtil can later find the binding
        // from the view.
        setRootTag(root);
        // listeners
        mCallback8 = new com.raltetix.modulelogin.generated.callback.ClickCallbacks(this, 8);
        // Source ids run from 1 to 9 and match the cases in _internalCallbackOnClick. Which view
        // receives which callback is decided only by the setOnClickListener calls in
        // executeBindings.
        mCallback3 = new com.raltetix.modulelogin.generated.callback.ClickCallbacks(this, 3);
        mCallback1 = new com.raltetix.modulelogin.generated.callback.ClickCallbacks(this, 1);
        mCallback9 = new com.raltetix.modulelogin.generated.callback.ClickCallbacks(this, 9);
        mCallback4 = new com.raltetix.modulelogin.generated.callback.ClickCallbacks(this, 4);
        mCallback2 = new com.raltetix.modulelogin.generated.callback.ClickCallbacks(this, 2);
        mCallback5 = new com.raltetix.modulelogin.generated.callback.ClickCallbacks(this, 5);
        mCallback7 = new com.raltetix.modulelogin.generated.callback.ClickCallbacks(this, 7);
        mCallback6 = new com.raltetix.modulelogin.generated.callback.ClickCallbacks(this, 6);
        // Called last, so the first binding pass sees every view field and callback already
        // assigned. It also replaces the initial -1 in mDirtyFlags with 0x400.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs. Every mask tested in executeBindings includes 0x400, so this
        // single bit already forces a refresh of every view and makes any other pending bits
        // redundant.
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        // requestRebind schedules a pass of executeBindings instead of running it at once, so
        // several invalidations in a row lead to a single pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x200 from setClickHandler, until
            // executeBindings clears all flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only the viewModel and clickHandler ids are accepted; any other id returns false and
        // changes nothing. A value of the wrong type fails with a ClassCastException in the cast.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.raltetix.modulelogin.viewmodel.AccountViewModel) variable);
        }
        else if (BR.clickHandler == variableId) {
            setClickHandler((com.raltetix.modulelogin.fragment.LoginOnAuthCodeFragment.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.raltetix.modulelogin.viewmodel.AccountViewModel ViewModel) {
        // The field is stored before the flag is raised, so the next pass reads the new model. Bit
        // 0x100 is in every view-model mask from 0x501 to 0x580, so all eight observables are
        // re-read and re-registered against the new model, while the 0x400-only block is skipped.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        // Tells observers of this binding's bindable viewModel property about the change,
        // separately from the view refresh requested next.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setClickHandler(@Nullable com.raltetix.modulelogin.fragment.LoginOnAuthCodeFragment.ClickHandler ClickHandler) {
        // Bit 0x200 is in no mask tested by executeBindings, so no view changes. The click
        // dispatch reads this.clickHandler at click time, so a new handler takes effect on the
        // next click.
        this.clickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The id is the slot given to updateRegistration or updateLiveDataRegistration in
        // executeBindings: 0 imageCaptcha, 1 mobilePhone, 2 captcha, 3 submitting, 4 the
        // getSendCaptchaStatus LiveData, 5 loginLoading, 6 captchaLoading, 7 captchaBitmap. The
        // handler for slot N sets bit 1 shifted left by N. The casts depend on that registration
        // order.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPhone((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelCaptcha((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelSubmitting((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelCountdown((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeViewModelLoginLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelCaptchaLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelCaptchaBitmap((androidx.lifecycle.MutableLiveData<android.graphics.Bitmap>) object, fieldId);
        }
        // An unknown slot returns false, so the base class requests no rebind for it.
        return false;
    }
    private boolean onChangeViewModelPhone(androidx.databinding.ObservableField<java.lang.String> ViewModelPhone, int fieldId) {
        // Only a whole-value change, signalled as BR._all, marks bit 0x1 (slot 0, imageCaptcha);
        // returning true makes the base class request a rebind, and any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 is slot 1, so a change here leads to re-reading mobilePhone and resetting
     * authCodeInput's text.
     */
    private boolean onChangeViewModelPassword(androidx.databinding.ObservableField<java.lang.String> ViewModelPassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCaptcha(androidx.databinding.ObservableField<java.lang.String> ViewModelCaptcha, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 is slot 3, so a change here leads to re-reading submitting and swapping the consent
     * icon on mboundView7.
     */
    private boolean onChangeViewModelSubmitting(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelSubmitting, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 is slot 4, so a change here leads to re-reading the countdown value and
     * re-rendering mboundView6's text only.
     */
    private boolean onChangeViewModelCountdown(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelCountdown, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoginLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLoginLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCaptchaLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelCaptchaLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 is slot 7, so a change here leads to re-reading captchaBitmap and re-binding
     * mboundView4's image.
     */
    private boolean onChangeViewModelCaptchaBitmap(androidx.lifecycle.MutableLiveData<android.graphics.Bitmap> ViewModelCaptchaBitmap, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit layout: 0x1 to 0x80 are observable slots 0 to 7, 0x100 is the view model, 0x200 the
     * click handler and 0x400 a full invalidate. The flags are copied and zeroed under the lock,
     * so a change that arrives during the pass sets fresh bits and schedules another pass instead
     * of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A local copy, so a setViewModel call during this pass cannot mix values from two view
        // models.
        com.raltetix.modulelogin.viewmodel.AccountViewModel viewModel = this.viewModel;
        boolean passwordVisible = false;
        java.lang.String viewModelImageCaptchaInputString = null;
        java.lang.String viewModelMobilePhoneInputString = null;
        java.lang.String viewModelCaptchaInputString = null;
        android.graphics.drawable.Drawable viewModelSubmittingCheckImageJavaLangObjectNullMboundView7AndroidDrawableIcCheckedConsentManualMboundView7AndroidDrawableIcUncheckedConsentManual = null;
        java.lang.Integer viewModelCountdownValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelSubmitting = null;
        android.graphics.Bitmap viewModelCaptchaBitmapValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelCaptchaLoading = null;
        java.lang.Boolean viewModelCaptchaLoadingValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoginLoading = null;
        java.lang.Boolean viewModelLoginLoadingValue = null;
        boolean viewModelCaptchaLoadingValueJavaLangObjectNullViewModelCaptchaLoadingValueViewModelCountdownJavaLangIntegerNull = false;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelCountdown = null;
        boolean appConfigIsQqLoginEnabled = false;
        boolean appConfigIsWeiboLoginEnabled = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelImageCaptcha = null;
        androidx.lifecycle.LiveData<android.graphics.Bitmap> viewModelCaptchaBitmap = null;
        boolean booleanTrue = false;
        boolean loginButtonEnabled = false;
        java.lang.Boolean viewModelSubmittingValue = null;
        boolean appConfigIsWechatLoginEnabled = false;
        boolean appConfigIsPasswordLoginEnabled = false;
        com.raltetix.core.utils.AppConfig appConfig = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCaptcha = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMobilePhone = null;
        java.lang.String loginButtonLogin = null;

        // 0x5ff covers slots 0 to 7, 0x100 and 0x400 but not 0x200. For example, a countdown tick
        // sets 0x10: 0x10 AND 0x5ff is nonzero, and among the blocks below only the 0x510 one
        // matches, so only the countdown is re-read.
        if ((dirtyFlags & 0x5ffL) != 0) {
            // 0x501 matches a change in imageCaptcha, a new view model or a full invalidate.
            if ((dirtyFlags & 0x501L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.imageCaptcha
                        viewModelImageCaptcha = viewModel.getImageCaptcha();
                    }
                    // Starts listening to the current imageCaptcha under slot 0 and drops any
                    // listener on a previous one. With no view model it registers null, and the
                    // string stays null, so passwordInput is cleared below.
                    updateRegistration(0, viewModelImageCaptcha);


                    if (viewModelImageCaptcha != null) {
                        // read viewModel.imageCaptcha.get()
                        viewModelImageCaptchaInputString = viewModelImageCaptcha.get();
                    }
            }
            // 0x502 reruns on a mobilePhone change, a new view model or a full invalidate; the
            // result feeds authCodeInput.
            if ((dirtyFlags & 0x502L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mobilePhone
                        viewModelMobilePhone = viewModel.getMobilePhone();
                    }
                    updateRegistration(1, viewModelMobilePhone);


                    if (viewModelMobilePhone != null) {
                        // read viewModel.mobilePhone.get()
                        viewModelMobilePhoneInputString = viewModelMobilePhone.get();
                    }
            }
            // 0x504 reruns on a captcha change, a new view model or a full invalidate; the result
            // feeds accountInput.
            if ((dirtyFlags & 0x504L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.captcha
                        viewModelCaptcha = viewModel.getCaptcha();
                    }
                    updateRegistration(2, viewModelCaptcha);


                    if (viewModelCaptcha != null) {
                        // read viewModel.captcha.get()
                        viewModelCaptchaInputString = viewModelCaptcha.get();
                    }
            }
            if ((dirtyFlags & 0x508L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.submitting
                        viewModelSubmitting = viewModel.getSubmitting();
                    }
                    // LiveData registrations deliver updates only while the binding has a
                    // lifecycle owner set. Without one, these values are read only when some other
                    // bit triggers a pass.
                    updateLiveDataRegistration(3, viewModelSubmitting);


                    // A null LiveData or a null value leaves viewModelSubmittingValue null, and
                    // safeUnbox then gives false, so the consent icon falls back to the unchecked
                    // drawable.
                    if (viewModelSubmitting != null) {
                        // read viewModel.submitting.getValue()
                        viewModelSubmittingValue = viewModelSubmitting.getValue();
                    }


                        // read ViewDataBinding.safeUnbox(viewModel.submitting.getValue())
                        passwordVisible = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSubmittingValue);
                    if((dirtyFlags & 0x508L) != 0) {
                        if(passwordVisible) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }


                    // checked or unchecked consent icon
                    viewModelSubmittingCheckImageJavaLangObjectNullMboundView7AndroidDrawableIcCheckedConsentManualMboundView7AndroidDrawableIcUncheckedConsentManual = AppCompatResources.getDrawable(this.mboundView7.getContext(), (passwordVisible) ? (R.drawable.ic_checked_consent_manual) : (R.drawable.ic_unchecked_consent_manual));
            }
            if ((dirtyFlags & 0x510L) != 0) {

                    // The LiveData<Integer> from getSendCaptchaStatus is the value held as
                    // viewModelCountdown and registered in slot 4.
                    if (viewModel != null) {
                        // read viewModel.countdown
                        viewModelCountdown = viewModel.getSendCaptchaStatus();
                    }
                    updateLiveDataRegistration(4, viewModelCountdown);


                    // A missing LiveData or value passes null on to bindTextWithCountdown together
                    // with the send_auth_code string.
                    if (viewModelCountdown != null) {
                        // read viewModel.countdown.getValue()
                        viewModelCountdownValue = viewModelCountdown.getValue();
                    }
            }
            if ((dirtyFlags & 0x520L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loginLoading
                        viewModelLoginLoading = viewModel.getLoginLoading();
                    }
                    updateLiveDataRegistration(5, viewModelLoginLoading);


                    // A null value unboxes to false, giving the R.string.login text and an enabled
                    // button. TRUE gives R.string.logining and a disabled button, so text and
                    // enabled state always come from the same value.
                    if (viewModelLoginLoading != null) {
                        // read viewModel.loginLoading.getValue()
                        viewModelLoginLoadingValue = viewModelLoginLoading.getValue();
                    }


                        // read ViewDataBinding.safeUnbox(viewModel.loginLoading.getValue())
                        booleanTrue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoginLoadingValue);
                    if((dirtyFlags & 0x520L) != 0) {
                        if(booleanTrue) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                    }


                    // read ViewDataBinding.safeUnbox(viewModel.loginLoading.getValue()) ? logining : login
                    loginButtonLogin = this.loginButton.getResources().getString((booleanTrue) ? (R.string.logining) : (R.string.login));
                    // read ViewDataBinding.safeUnbox(!(ViewDataBinding.safeUnbox(viewModel.loginLoading.getValue())))
                    loginButtonEnabled = androidx.databinding.ViewDataBinding.safeUnbox(!booleanTrue);
            }
            if ((dirtyFlags & 0x540L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.captchaLoading
                        viewModelCaptchaLoading = viewModel.getCaptchaLoading();
                    }
                    updateLiveDataRegistration(6, viewModelCaptchaLoading);


                    // The value is unboxed, negated and unboxed again, so mboundView6 is enabled
                    // unless captchaLoading is TRUE. For example, TRUE gives true, then false, so
                    // the view is disabled; null gives false, then true, so the view is enabled.
                    if (viewModelCaptchaLoading != null) {
                        // read viewModel.captchaLoading.getValue()
                        viewModelCaptchaLoadingValue = viewModelCaptchaLoading.getValue();
                    }


                        // read ViewDataBinding.safeUnbox(viewModel.captchaLoading.getValue())
                        viewModelCaptchaLoadingValueJavaLangObjectNullViewModelCaptchaLoadingValueViewModelCountdownJavaLangIntegerNull = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCaptchaLoadingValue);


                        // read !(ViewDataBinding.safeUnbox(viewModel.captchaLoading.getValue()))
                        viewModelCaptchaLoadingValueJavaLangObjectNullViewModelCaptchaLoadingValueViewModelCountdownJavaLangIntegerNull = !(viewModelCaptchaLoadingValueJavaLangObjectNullViewModelCaptchaLoadingValueViewModelCountdownJavaLangIntegerNull);


                        // read ViewDataBinding.safeUnbox(!(ViewDataBinding.safeUnbox(viewModel.captchaLoading.getValue())))
                        viewModelCaptchaLoadingValueJavaLangObjectNullViewModelCaptchaLoadingValueViewModelCountdownJavaLangIntegerNull = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCaptchaLoadingValueJavaLangObjectNullViewModelCaptchaLoadingValueViewModelCountdownJavaLangIntegerNull);
            }
            if ((dirtyFlags & 0x580L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.captchaBitmap
                        viewModelCaptchaBitmap = viewModel.getCaptchaBitmap();
                    }
                    // Slot 7 holds the captcha bitmap shown on mboundView4; a missing LiveData or
                    // value passes null to bindImageBitmap.
                    updateLiveDataRegistration(7, viewModelCaptchaBitmap);


                    if (viewModelCaptchaBitmap != null) {
                        // read viewModel.captchaBitmap.getValue()
                        viewModelCaptchaBitmapValue = viewModelCaptchaBitmap.getValue();
                    }
            }
        }
        // AppConfig is read only on a full invalidate, so the four login flags are not read again
        // when the view model changes, only after the next invalidateAll.
        if ((dirtyFlags & 0x400L) != 0) {

                // read AppConfig
                appConfig = com.raltetix.core.utils.AppConfig.INSTANCE;

                // read AppConfig.isWechatLoginEnabled()
                appConfigIsWechatLoginEnabled = appConfig.isWechatLoginEnabled();
                // read AppConfig.isPasswordLoginEnabled()
                appConfigIsPasswordLoginEnabled = appConfig.isPasswordLoginEnabled();
                // read AppConfig.isQqLoginEnabled()
                appConfigIsQqLoginEnabled = appConfig.isQqLoginEnabled();
                // read AppConfig.isWeiboLoginEnabled()
                appConfigIsWeiboLoginEnabled = appConfig.isWeiboLoginEnabled();
        }
        // accountInput shows the captcha field's text; the result of phoneWatcher feeds this same
        // field.
        if ((dirtyFlags & 0x504L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accountInput, viewModelCaptchaInputString);
        }
        // Listeners and watchers are set only on a full invalidate, so they stay in place across
        // view-model swaps. Each watcher looks up the current view model whenever text changes.
        if ((dirtyFlags & 0x400L) != 0) {

            // Only the inverse listener is supplied, so each text change in accountInput just
            // calls phoneWatcher.onChange.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.accountInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneWatcher);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordWatcher);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.authCodeInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, authCodeWatcher);
            // mboundView1 gets source id 1, which leads to clickHandler.close.
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView10.setOnClickListener(mCallback7);
            // visible only when AppConfig.isWeiboLoginEnabled()
            com.raltetix.core.binding.ViewBindingAdapters2.bindVisible(this.mboundView10, appConfigIsWeiboLoginEnabled);
            this.mboundView11.setOnClickListener(mCallback8);
            // visible only when AppConfig.isWechatLoginEnabled()
            com.raltetix.core.binding.ViewBindingAdapters2.bindVisible(this.mboundView11, appConfigIsWechatLoginEnabled);
            this.mboundView12.setOnClickListener(mCallback9);
            // visible only when AppConfig.isQqLoginEnabled()
            com.raltetix.core.binding.ViewBindingAdapters2.bindVisible(this.mboundView12, appConfigIsQqLoginEnabled);
            // The captcha image mboundView4 gets id 2 (refreshCode), mboundView6 gets id 3
            // (sendAuthCode) and mboundView7 gets id 4 (toggleAgreement).
            this.mboundView4.setOnClickListener(mCallback2);
            this.mboundView6.setOnClickListener(mCallback3);
            this.mboundView7.setOnClickListener(mCallback4);
            // loginButton gets id 5, leading to submitLogin.
            this.loginButton.setOnClickListener(mCallback5);
            // visible only when AppConfig.isPasswordLoginEnabled()
            com.raltetix.core.binding.ViewBindingAdapters2.bindVisible(this.secondaryButton, appConfigIsPasswordLoginEnabled);
            // secondaryButton gets id 6, leading to openAccountLogin.
            this.secondaryButton.setOnClickListener(mCallback6);
        }
        // passwordInput shows the imageCaptcha field's text, the field that passwordWatcher writes
        // to.
        if ((dirtyFlags & 0x501L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordInput, viewModelImageCaptchaInputString);
        }
        // authCodeInput shows the mobilePhone field's text, the field that authCodeWatcher writes
        // to.
        if ((dirtyFlags & 0x502L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.authCodeInput, viewModelMobilePhoneInputString);
        }
        // The bitmap may be null when there is no view model or no value yet.
        if ((dirtyFlags & 0x580L) != 0) {

            com.raltetix.core.binding.ViewBindingAdapters2.bindImageBitmap(this.mboundView4, viewModelCaptchaBitmapValue);
        }
        // mboundView6 takes its enabled state from slot 6 and its text from slot 4 through
        // separate bits, so either one can update without the other.
        if ((dirtyFlags & 0x540L) != 0) {

            this.mboundView6.setEnabled(viewModelCaptchaLoadingValueJavaLangObjectNullViewModelCaptchaLoadingValueViewModelCountdownJavaLangIntegerNull);
        }
        if ((dirtyFlags & 0x510L) != 0) {
            // send-code button text, driven by the countdown value
            app.binding.text.TextBindings.bindTextWithCountdown(this.mboundView6, this.mboundView6.getResources().getString(R.string.send_auth_code), viewModelCountdownValue);
        }
        if ((dirtyFlags & 0x508L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.mboundView7, viewModelSubmittingCheckImageJavaLangObjectNullMboundView7AndroidDrawableIcCheckedConsentManualMboundView7AndroidDrawableIcUncheckedConsentManual);
        }
        // Text and enabled state are applied together from the same loginLoading value.
        if ((dirtyFlags & 0x520L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loginButton, loginButtonLogin);
            this.loginButton.setEnabled(loginButtonEnabled);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // sourceId is the id passed to ClickCallbacks in the constructor, and ids outside 1 to 9
        // do nothing. Each case reads clickHandler once into a local and calls it only when
        // non-null, so clicks before setClickHandler are ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                // clickHandler
                com.raltetix.modulelogin.fragment.LoginOnAuthCodeFragment.ClickHandler clickHandler = this.clickHandler;


                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    // Source id 1 comes from mboundView1.
                    clickHandler.close();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                // clickHandler
                com.raltetix.modulelogin.fragment.LoginOnAuthCodeFragment.ClickHandler clickHandler = this.clickHandler;


                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    // Source id 2 comes from the captcha image mboundView4.
                    clickHandler.refreshCode();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                // clickHandler
                com.raltetix.modulelogin.fragment.LoginOnAuthCodeFragment.ClickHandler clickHandler = this.clickHandler;


                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    // Source id 3 comes from mboundView6. A disabled view does not perform clicks,
                    // so this is not reached while captchaLoading is TRUE.
                    clickHandler.sendAuthCode();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                // clickHandler
                com.raltetix.modulelogin.fragment.LoginOnAuthCodeFragment.ClickHandler clickHandler = this.clickHandler;


                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    // Source id 4 comes from the consent icon mboundView7, whose drawable follows
                    // submitting.
                    clickHandler.toggleAgreement();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                // clickHandler
                com.raltetix.modulelogin.fragment.LoginOnAuthCodeFragment.ClickHandler clickHandler = this.clickHandler;


                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    // Source id 5 comes from loginButton, which is disabled while loginLoading is
                    // TRUE, so this call cannot happen during that time.
                    clickHandler.submitLogin();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                // clickHandler
                com.raltetix.modulelogin.fragment.LoginOnAuthCodeFragment.ClickHandler clickHandler = this.clickHandler;


                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    // Source id 6 comes from secondaryButton.
                    clickHandler.openAccountLogin();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                // clickHandler
                com.raltetix.modulelogin.fragment.LoginOnAuthCodeFragment.ClickHandler clickHandler = this.clickHandler;


                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    // Source id 7 comes from mboundView10.
                    clickHandler.loginWithWeibo();
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                // clickHandler
                com.raltetix.modulelogin.fragment.LoginOnAuthCodeFragment.ClickHandler clickHandler = this.clickHandler;


                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    // Source id 8 comes from mboundView11.
                    clickHandler.loginWithWeChat();
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                // clickHandler
                com.raltetix.modulelogin.fragment.LoginOnAuthCodeFragment.ClickHandler clickHandler = this.clickHandler;


                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    // Source id 9 comes from mboundView12.
                    clickHandler.loginWithQq();
                }
                break;
            }
        }
    }
}
