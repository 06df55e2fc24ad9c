/*
 * Binds the registration screen's views to an AccountViewModel and to a
 * RegisterActivity.ClickHandler. Five EditTexts are two-way bound: executeBindings pushes an
 * ObservableField string into each EditText, and a text watcher, installed only on a full refresh,
 * writes the typed text back into the same field through an InverseBindingListener. Ten observed
 * sources (five ObservableFields and five LiveData values) each own one bit in dirtyFlags, as do
 * the view model, the handler and a full refresh. onFieldChange, the two setters and invalidateAll
 * set these bits, and executeBindings takes and clears them under the object lock, then re-reads
 * only the sources whose bits are set. Seven clickable views share one ClickCallbacks class whose
 * numeric id picks the handler method in _internalCallbackOnClick.
 */
package com.raltetix.modulelogin.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.binding.text.TextBindings;
import com.raltetix.core.binding.ViewBindingAdapters2;
import com.raltetix.modulelogin.BR;
import com.raltetix.modulelogin.R;
import com.raltetix.modulelogin.generated.callback.ClickCallbacks;
import com.raltetix.modulelogin.viewmodel.AccountViewModel;

/**
 * Implementing ClickCallbacks.ClickListener lets each ClickCallbacks built in the constructor call
 * back into _internalCallbackOnClick with its own id, so one dispatcher serves all seven clickable
 * views.
 */
public class ActivityRegisterBindingImpl extends ActivityRegisterBinding implements ClickCallbacks.ClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that need a field but have no binding expression to their slot in the bindings
     * array that mapBindings fills.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout includes no other layouts, so there is nothing for mapBindings to resolve as
        // an include.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // cl_title is found by id and stored at index 13, which the private constructor hands to
        // the superclass as its first view.
        sViewsWithIds.put(R.id.cl_title, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.ImageView backButton;
    @NonNull
    private final android.widget.ImageView consentIcon;
    @NonNull
    private final android.widget.TextView submitButton;
    @NonNull
    private final android.widget.TextView loginButton;
    @NonNull
    private final android.widget.ImageView captchaImage;
    @NonNull
    private final android.widget.TextView sendCodeButton;
    @NonNull
    private final android.widget.TextView consentButton;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener submitClickListener;
    /**
     * Each click listener is a ClickCallbacks whose id, not the field name, picks the handler
     * call; for example this one has id 1 and ends in handler.onBackClick, while
     * submitClickListener has id 6 and ends in handler.onOpenPrivacy.
     */
    @Nullable
    private final android.view.View.OnClickListener backClickListener;
    @Nullable
    private final android.view.View.OnClickListener loginClickListener;
    @Nullable
    private final android.view.View.OnClickListener captchaClickListener;
    @Nullable
    private final android.view.View.OnClickListener agreementClickListener;
    @Nullable
    private final android.view.View.OnClickListener sendCodeClickListener;
    @Nullable
    private final android.view.View.OnClickListener consentClickListener;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener accountTextListener = new androidx.databinding.InverseBindingListener() {
        // Called by the watcher set on phoneEdit after each text change; copies the text into
        // viewModel.captcha and does nothing when the view model or that field is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.captcha.get()
            //         is viewModel.captcha.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phoneEdit);
            // localize variables for thread safety
            // viewModel
            AccountViewModel viewModel = ActivityRegisterBindingImpl.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.captcha
            androidx.databinding.ObservableField<java.lang.String> viewModelCaptcha = null;
            // viewModel.captcha.set((java.lang.String) callbackArg_0)
            boolean viewModelCaptchaJavaLangObjectNull = false;



            // The view model is read once into a local, so a setViewModel call made during this
            // method cannot swap the object between the null check and the write.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelCaptcha = viewModel.getCaptcha();

                viewModelCaptchaJavaLangObjectNull = (viewModelCaptcha) != (null);
                if (viewModelCaptchaJavaLangObjectNull) {




                    // Setting the field notifies slot 3, so onAccountChanged raises bit 0x8 and
                    // the next pass sets phoneEdit's text from the field again.
                    viewModelCaptcha.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Called by the watcher on codeEdit; copies its text into viewModel.confirmPassword, skipping
     * when the view model or that field is null.
     */
    private androidx.databinding.InverseBindingListener phoneTextListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.confirmPassword.get()
            //         is viewModel.confirmPassword.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(codeEdit);
            // localize variables for thread safety
            // viewModel
            AccountViewModel viewModel = ActivityRegisterBindingImpl.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.confirmPassword
            androidx.databinding.ObservableField<java.lang.String> viewModelConfirmPassword = null;
            // viewModel.confirmPassword.set((java.lang.String) callbackArg_0)
            boolean viewModelConfirmPasswordJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelConfirmPassword = viewModel.getConfirmPassword();

                viewModelConfirmPasswordJavaLangObjectNull = (viewModelConfirmPassword) != (null);
                if (viewModelConfirmPasswordJavaLangObjectNull) {




                    // This write notifies slot 4, raising bit 0x10, and that bit drives the
                    // setText on codeEdit in executeBindings.
                    viewModelConfirmPassword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Called by the watcher on passwordEdit; copies its text into viewModel.imageCaptcha, skipping
     * when the view model or that field is null.
     */
    private androidx.databinding.InverseBindingListener emailTextListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.imageCaptcha.get()
            //         is viewModel.imageCaptcha.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(passwordEdit);
            // localize variables for thread safety
            // viewModel
            AccountViewModel viewModel = ActivityRegisterBindingImpl.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.imageCaptcha
            androidx.databinding.ObservableField<java.lang.String> viewModelImageCaptcha = null;
            // viewModel.imageCaptcha.set((java.lang.String) callbackArg_0)
            boolean viewModelImageCaptchaJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelImageCaptcha = viewModel.getImageCaptcha();

                viewModelImageCaptchaJavaLangObjectNull = (viewModelImageCaptcha) != (null);
                if (viewModelImageCaptchaJavaLangObjectNull) {




                    // This write notifies slot 1 (bit 0x2), which refreshes passwordEdit on the
                    // next pass.
                    viewModelImageCaptcha.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Called by the watcher on confirmEdit; copies its text into viewModel.mobilePhone, skipping
     * when the view model or that field is null.
     */
    private androidx.databinding.InverseBindingListener passwordTextListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.mobilePhone.get()
            //         is viewModel.mobilePhone.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(confirmEdit);
            // localize variables for thread safety
            // viewModel
            AccountViewModel viewModel = ActivityRegisterBindingImpl.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.mobilePhone
            androidx.databinding.ObservableField<java.lang.String> viewModelMobilePhone = null;
            // viewModel.mobilePhone.set((java.lang.String) callbackArg_0)
            boolean viewModelMobilePhoneJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelMobilePhone = viewModel.getMobilePhone();

                viewModelMobilePhoneJavaLangObjectNull = (viewModelMobilePhone) != (null);
                if (viewModelMobilePhoneJavaLangObjectNull) {




                    // This write notifies slot 2 (bit 0x4), which refreshes confirmEdit on the
                    // next pass.
                    viewModelMobilePhone.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Called by the watcher on inviteEdit; copies its text into viewModel.password, skipping when
     * the view model or that field is null.
     */
    private androidx.databinding.InverseBindingListener confirmTextListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.password.get()
            //         is viewModel.password.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inviteEdit);
            // localize variables for thread safety
            // viewModel
            AccountViewModel viewModel = ActivityRegisterBindingImpl.this.viewModel;
            // viewModel.password
            androidx.databinding.ObservableField<java.lang.String> viewModelPassword = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.password.set((java.lang.String) callbackArg_0)
            boolean viewModelPasswordJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelPassword = viewModel.getPassword();

                viewModelPasswordJavaLangObjectNull = (viewModelPassword) != (null);
                if (viewModelPasswordJavaLangObjectNull) {




                    // This write notifies slot 7 (bit 0x80), which refreshes inviteEdit on the
                    // next pass.
                    viewModelPassword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public ActivityRegisterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns a 14-element array of the tagged views
        // plus cl_title at index 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityRegisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 reserves one observer slot for each observed source, numbered 0 to 9 as used by
        // updateRegistration and updateLiveDataRegistration; slots 13, 5, 8, 3, 2 and 7 become the
        // superclass view fields.
        super(bindingComponent, root, 10
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[7]
            );
        // Clears the tags the layout used to mark bound views, leaving each view's tag free once
        // its binding slot is known.
        this.phoneEdit.setTag(null);
        this.codeEdit.setTag(null);
        this.passwordEdit.setTag(null);
        this.confirmEdit.setTag(null);
        this.inviteEdit.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backButton = (android.widget.ImageView) bindings[1];
        this.backButton.setTag(null);
        this.consentIcon = (android.widget.ImageView) bindings[10];
        this.consentIcon.setTag(null);
        this.submitButton = (android.widget.TextView) bindings[11];
        this.submitButton.setTag(null);
        this.loginButton = (android.widget.TextView) bindings[12];
        this.loginButton.setTag(null);
        this.captchaImage = (android.widget.ImageView) bindings[4];
        this.captchaImage.setTag(null);
        this.sendCodeButton = (android.widget.TextView) bindings[6];
        this.sendCodeButton.setTag(null);
        this.consentButton = (android.widget.TextView) bindings[9];
        this.consentButton.setTag(null);
        // Attaches this binding to the root view so the root can later be mapped back to it.
        setRootTag(root);
        // listeners
        submitClickListener = new ClickCallbacks(this, 6);
        // Ids 1 to 7 must match the cases in _internalCallbackOnClick; changing one here without
        // the switch sends that click to another handler method.
        backClickListener = new ClickCallbacks(this, 1);
        loginClickListener = new ClickCallbacks(this, 7);
        captchaClickListener = new ClickCallbacks(this, 2);
        agreementClickListener = new ClickCallbacks(this, 4);
        sendCodeClickListener = new ClickCallbacks(this, 3);
        consentClickListener = new ClickCallbacks(this, 5);
        // Runs last, after every listener field is assigned, because the first pass it schedules
        // installs those listeners on the views.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs bit 0x1000; every mask tested in executeBindings contains 0x1000, so
     * one full pass refreshes every view and installs every listener.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    /**
     * Any set bit, including the handler bit 0x800 alone, counts as pending.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for an id this layout does not declare, so the caller can tell the variable
     * was not applied.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((AccountViewModel) variable);
        }
        else if (BR.handler == variableId) {
            setHandler((com.raltetix.modulelogin.activity.RegisterActivity.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x400 appears in every per-source mask in executeBindings, so a new view model makes
     * each source be re-read and re-registered. The watchers are not reinstalled, because they
     * read this.viewModel at each text change.
     */
    @Override
    public void setViewModel(@Nullable AccountViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    /**
     * Bit 0x800 lies outside 0x17ff and outside every view mask, so the rebind touches no view;
     * _internalCallbackOnClick reads this.handler at click time, so the new handler takes effect
     * on the next click.
     */
    @Override
    public void setHandler(@Nullable com.raltetix.modulelogin.activity.RegisterActivity.ClickHandler Handler) {
        this.handler = Handler;
        synchronized(this) {
            dirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot passed to updateRegistration or updateLiveDataRegistration, so each
     * case casts to the type registered in that slot; for example slot 1 holds
     * viewModel.imageCaptcha. Returning true tells the caller a bit was raised and a rebind is
     * needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onLoadingChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onEmailChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onPasswordChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onAccountChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onPhoneChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onAgreementChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onCountdownChanged((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 7 :
                return onConfirmChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onButtonEnabledChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onCaptchaChanged((androidx.lifecycle.MutableLiveData<android.graphics.Bitmap>) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0 holds viewModel.registerLoading; bit 0x1 re-reads it and updates consentButton's
     * enabled state. fieldIds other than BR._all are ignored.
     */
    private boolean onLoadingChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelRegisterLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 holds viewModel.imageCaptcha; bit 0x2 re-reads it and refreshes passwordEdit's text.
     */
    private boolean onEmailChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelImageCaptcha, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 holds viewModel.mobilePhone; bit 0x4 re-reads it and refreshes confirmEdit.
     */
    private boolean onPasswordChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelMobilePhone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 holds viewModel.captcha; bit 0x8 re-reads it and refreshes phoneEdit.
     */
    private boolean onAccountChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelCaptcha, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 holds viewModel.confirmPassword; bit 0x10 re-reads it and refreshes codeEdit.
     */
    private boolean onPhoneChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelConfirmPassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 holds viewModel.submitting; bit 0x20 re-reads it and swaps consentIcon's drawable.
     */
    private boolean onAgreementChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelAgreement, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 holds viewModel.sendCaptchaStatus; bit 0x40 re-reads it and re-renders
     * sendCodeButton's countdown text.
     */
    private boolean onCountdownChanged(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelCountdown, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 holds viewModel.password; bit 0x80 re-reads it and refreshes inviteEdit.
     */
    private boolean onConfirmChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelPassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8 holds viewModel.captchaLoading; bit 0x100 re-reads it and updates sendCodeButton's
     * enabled state.
     */
    private boolean onButtonEnabledChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelButtonEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9 holds viewModel.captchaBitmap; bit 0x200 re-reads it and rebinds captchaImage.
     */
    private boolean onCaptchaChanged(androidx.lifecycle.MutableLiveData<android.graphics.Bitmap> ViewModelCaptchaBitmap, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared in one locked step, so a change that arrives during
        // this pass sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelRegisterLoading = null;
        boolean viewModelRegisterLoadingNot = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelCaptchaLoading = null;
        boolean viewModelCaptchaLoadingNot = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelSubmitting = null;
        boolean viewModelSubmittingSafeUnbox = false;
        android.graphics.drawable.Drawable consentIconAndroidDrawableDrawableConsentIconGetContextDrawableBooleanSafeUnboxViewModelSubmittingContentDrawableCheckedConsentManualContentDrawableUncheckedConsentManual = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelImageCaptcha = null;
        java.lang.String viewModelImageCaptchaGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMobilePhone = null;
        java.lang.String viewModelMobilePhoneGet = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelSendCaptchaStatus = null;
        java.lang.Integer viewModelCountdown = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCaptcha = null;
        java.lang.String viewModelCaptchaGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelConfirmPassword = null;
        java.lang.String viewModelConfirmPasswordGet = null;
        androidx.lifecycle.LiveData<android.graphics.Bitmap> viewModelCaptchaBitmap = null;
        android.graphics.Bitmap viewModelCaptchaBitmapGetValue = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPassword = null;
        java.lang.String viewModelPasswordGet = null;
        AccountViewModel viewModel = this.viewModel;

        // 0x17ff covers the ten source bits, the view-model bit and the full-refresh bit; the
        // handler bit 0x800 alone skips all reads.
        if ((dirtyFlags & 0x17ffL) != 0) {


            // Each read block uses its source bit plus 0x400 and 0x1000; for example, a
            // registerLoading change alone gives flags 0x1, which passes 0x1401 here and fails the
            // other masks.
            if ((dirtyFlags & 0x1401L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.registerLoading
                        viewModelRegisterLoading = viewModel.getRegisterLoading();
                    }
                    // Moves observer slot 0 onto the current LiveData, or drops it when the value
                    // is null, so later changes reach onLoadingChanged.
                    updateLiveDataRegistration(0, viewModelRegisterLoading);


                    // read !viewModel.registerLoading.safeUnbox()
                    viewModelRegisterLoadingNot = ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(!ViewDataBinding.safeUnbox(viewModelRegisterLoading != null ? viewModelRegisterLoading.getValue() : null)));
            }
            if ((dirtyFlags & 0x1500L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.captchaLoading
                        viewModelCaptchaLoading = viewModel.getCaptchaLoading();
                    }
                    // Slot 8 and bit 0x100 belong to captchaLoading, matching case 8 in
                    // onFieldChange.
                    updateLiveDataRegistration(8, viewModelCaptchaLoading);


                    // read !viewModel.captchaLoading.safeUnbox()
                    viewModelCaptchaLoadingNot = ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(!ViewDataBinding.safeUnbox(viewModelCaptchaLoading != null ? viewModelCaptchaLoading.getValue() : null)));
            }
            if ((dirtyFlags & 0x1402L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.imageCaptcha
                        viewModelImageCaptcha = viewModel.getImageCaptcha();
                    }
                    // Registers slot 1 on the current ObservableField, or on nothing when the view
                    // model or field is null, replacing any earlier one.
                    updateRegistration(1, viewModelImageCaptcha);


                    // With a null field the local stays null, and that null is what setText later
                    // writes into passwordEdit.
                    if (viewModelImageCaptcha != null) {
                        // read viewModel.imageCaptcha.get()
                        viewModelImageCaptchaGet = viewModelImageCaptcha.get();
                    }
            }
            if ((dirtyFlags & 0x1404L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.mobilePhone
                        viewModelMobilePhone = viewModel.getMobilePhone();
                    }
                    updateRegistration(2, viewModelMobilePhone);


                    if (viewModelMobilePhone != null) {
                        // read viewModel.mobilePhone.get()
                        viewModelMobilePhoneGet = viewModelMobilePhone.get();
                    }
            }
            if ((dirtyFlags & 0x1440L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.sendCaptchaStatus
                        viewModelSendCaptchaStatus = viewModel.getSendCaptchaStatus();
                    }
                    updateLiveDataRegistration(6, viewModelSendCaptchaStatus);


                    // read viewModel.sendCaptchaStatus.getValue()
                    viewModelCountdown = viewModelSendCaptchaStatus != null ? viewModelSendCaptchaStatus.getValue() : null;
            }
            if ((dirtyFlags & 0x1408L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.captcha
                        viewModelCaptcha = viewModel.getCaptcha();
                    }
                    updateRegistration(3, viewModelCaptcha);


                    if (viewModelCaptcha != null) {
                        // read viewModel.captcha.get()
                        viewModelCaptchaGet = viewModelCaptcha.get();
                    }
            }
            if ((dirtyFlags & 0x1420L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.submitting
                        viewModelSubmitting = viewModel.getSubmitting();
                    }
                    updateLiveDataRegistration(5, viewModelSubmitting);


                    // read viewModel.submitting.safeUnbox()
                    viewModelSubmittingSafeUnbox = ViewDataBinding.safeUnbox(viewModelSubmitting != null ? viewModelSubmitting.getValue() : null);
                // The inner test repeats the outer mask, so it always holds here; it only marks
                // the chosen branch in the local flags as 0x4000 (true) or 0x2000 (false).
                if((dirtyFlags & 0x1420L) != 0) {
                    if(viewModelSubmittingSafeUnbox) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read viewModel.submitting.safeUnbox() ? R.drawable.ic_checked_consent_manual : R.drawable.ic_unchecked_consent_manual
                    consentIconAndroidDrawableDrawableConsentIconGetContextDrawableBooleanSafeUnboxViewModelSubmittingContentDrawableCheckedConsentManualContentDrawableUncheckedConsentManual = androidx.appcompat.content.res.AppCompatResources.getDrawable(consentIcon.getContext(), viewModelSubmittingSafeUnbox ? R.drawable.ic_checked_consent_manual : R.drawable.ic_unchecked_consent_manual);
            }
            if ((dirtyFlags & 0x1410L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.confirmPassword
                        viewModelConfirmPassword = viewModel.getConfirmPassword();
                    }
                    updateRegistration(4, viewModelConfirmPassword);


                    if (viewModelConfirmPassword != null) {
                        // read viewModel.confirmPassword.get()
                        viewModelConfirmPasswordGet = viewModelConfirmPassword.get();
                    }
            }
            if ((dirtyFlags & 0x1600L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.captchaBitmap
                        viewModelCaptchaBitmap = viewModel.getCaptchaBitmap();
                    }
                    updateLiveDataRegistration(9, viewModelCaptchaBitmap);


                    // read viewModel.captchaBitmap.getValue()
                    viewModelCaptchaBitmapGetValue = viewModelCaptchaBitmap != null ? viewModelCaptchaBitmap.getValue() : null;
            }
            if ((dirtyFlags & 0x1480L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.password
                        viewModelPassword = viewModel.getPassword();
                    }
                    updateRegistration(7, viewModelPassword);


                    if (viewModelPassword != null) {
                        // read viewModel.password.get()
                        viewModelPasswordGet = viewModelPassword.get();
                    }
            }
        }
        // Each view update uses the same mask as the block that read its value, so the local it
        // writes holds the value just read and not its null default.
        if ((dirtyFlags & 0x1408L) != 0) {

            // phoneEdit shows viewModel.captcha, and its watcher below writes back into the same
            // field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneEdit, viewModelCaptchaGet);
        }
        // Watchers and click listeners are installed only on a full refresh; every watcher fetches
        // the current view model on each change, so swapping the model needs no reinstall.
        if ((dirtyFlags & 0x1000L) != 0) {

            // Each watcher pairs an EditText with the listener that writes to the same field that
            // feeds its setText: codeEdit with confirmPassword, confirmEdit with mobilePhone,
            // inviteEdit with password, passwordEdit with imageCaptcha and phoneEdit with captcha.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.codeEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneTextListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.confirmEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordTextListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inviteEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, confirmTextListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, emailTextListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, accountTextListener);
            this.backButton.setOnClickListener(this.backClickListener);
            this.captchaImage.setOnClickListener(this.captchaClickListener);
            // consentButton gets id 4, which calls onRegisterClick, and consentIcon gets id 5,
            // which calls onToggleAgreement.
            this.consentButton.setOnClickListener(this.agreementClickListener);
            this.consentIcon.setOnClickListener(this.consentClickListener);
            this.loginButton.setOnClickListener(this.loginClickListener);
            this.sendCodeButton.setOnClickListener(this.sendCodeClickListener);
            this.submitButton.setOnClickListener(this.submitClickListener);
        }
        if ((dirtyFlags & 0x1410L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.codeEdit, viewModelConfirmPasswordGet);
        }
        if ((dirtyFlags & 0x1402L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordEdit, viewModelImageCaptchaGet);
        }
        if ((dirtyFlags & 0x1404L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.confirmEdit, viewModelMobilePhoneGet);
        }
        if ((dirtyFlags & 0x1480L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inviteEdit, viewModelPasswordGet);
        }
        if ((dirtyFlags & 0x1420L) != 0) {

            // Applies the drawable chosen from submitting in the same pass.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.consentIcon, consentIconAndroidDrawableDrawableConsentIconGetContextDrawableBooleanSafeUnboxViewModelSubmittingContentDrawableCheckedConsentManualContentDrawableUncheckedConsentManual);
        }
        if ((dirtyFlags & 0x1600L) != 0) {

            ViewBindingAdapters2.bindImageBitmap(this.captchaImage, viewModelCaptchaBitmapGetValue);
        }
        if ((dirtyFlags & 0x1500L) != 0) {

            // sendCodeButton is enabled only while captchaLoading is not true.
            this.sendCodeButton.setEnabled(viewModelCaptchaLoadingNot);
        }
        if ((dirtyFlags & 0x1440L) != 0) {

            // The adapter receives the send_auth_code string together with the countdown value,
            // which may be null.
            TextBindings.bindTextWithCountdown(this.sendCodeButton, this.sendCodeButton.getResources().getString(R.string.send_auth_code), viewModelCountdown);
        }
        if ((dirtyFlags & 0x1401L) != 0) {

            // consentButton is enabled only while registerLoading is not true.
            this.consentButton.setEnabled(viewModelRegisterLoadingNot);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler
        com.raltetix.modulelogin.activity.RegisterActivity.ClickHandler handler = this.handler;



        // sourceId is the id given to ClickCallbacks in the constructor; a null handler makes
        // every click a no-op.
        switch(sourceId) {
            // Id 6 comes from submitButton and calls onOpenPrivacy.
            case 6: {
                // handler != null
                boolean handlerJavaLangObjectNull = false;


                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {

                    handler.onOpenPrivacy();
                }
                break;
            }
            // Id 1 comes from backButton.
            case 1: {
                // handler != null
                boolean handlerJavaLangObjectNull = false;


                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {

                    handler.onBackClick();
                }
                break;
            }
            // Id 2 comes from captchaImage and calls onResendClick.
            case 2: {
                // handler != null
                boolean handlerJavaLangObjectNull = false;


                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {

                    handler.onResendClick();
                }
                break;
            }
            // Id 7 comes from loginButton and calls onOpenUserAgreement.
            case 7: {
                // handler != null
                boolean handlerJavaLangObjectNull = false;


                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {

                    handler.onOpenUserAgreement();
                }
                break;
            }
            // Id 4 comes from consentButton and calls onRegisterClick.
            case 4: {
                // handler != null
                boolean handlerJavaLangObjectNull = false;


                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {

                    handler.onRegisterClick();
                }
                break;
            }
            // Id 3 comes from sendCodeButton.
            case 3: {
                // handler != null
                boolean handlerJavaLangObjectNull = false;


                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {

                    handler.onGetCodeClick();
                }
                break;
            }
            // Id 5 comes from consentIcon.
            case 5: {
                // handler != null
                boolean handlerJavaLangObjectNull = false;


                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {

                    handler.onToggleAgreement();
                }
                break;
            }
        }
    }
    // dirty flag
    private long dirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): viewModel.registerLoading
        flag 1 (0x2L): viewModel.imageCaptcha
        flag 2 (0x4L): viewModel.mobilePhone
        flag 3 (0x8L): viewModel.captcha
        flag 4 (0x10L): viewModel.confirmPassword
        flag 5 (0x20L): viewModel.submitting
        flag 6 (0x40L): viewModel.sendCaptchaStatus
        flag 7 (0x80L): viewModel.password
        flag 8 (0x100L): viewModel.captchaLoading
        flag 9 (0x200L): viewModel.captchaBitmap
        flag 10 (0x400L): viewModel
        flag 11 (0x800L): handler
        flag 12 (0x1000L): invalidateAll
        flag 13 (0x2000L): !viewModel.submitting.safeUnbox()
        flag 14 (0x4000L): viewModel.submitting.safeUnbox()
    flag mapping end*/
}
