/*
 * Binds the activity_third_data_improvement layout to a ThirdDataImprovementViewModel and a click
 * handler. Five EditTexts are two-way: executeBindings copies each view-model string field into
 * its input, and an InverseBindingListener per input copies typed text back into the same field. A
 * long of dirty bits, always changed while synchronized on this binding, records which of the
 * eight observed fields, the view model, the handler, or everything needs refreshing.
 * executeBindings takes a snapshot of those bits, clears them and updates only the views whose
 * masks match. Clicks carry a numeric id that _internalCallbackOnClick turns into a handler call,
 * reading the handler at click time.
 */
package com.raltetix.modulelogin.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.raltetix.core.binding.ViewBindingAdapters2;
import com.raltetix.modulelogin.BR;
import com.raltetix.modulelogin.R;
import com.raltetix.modulelogin.viewmodel.ThirdDataImprovementViewModel;

public class ActivityThirdDataImprovementBindingImpl extends ActivityThirdDataImprovementBinding implements com.raltetix.modulelogin.generated.callback.ClickCallbacks.ClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These views are found by id, not by binding tag; cl_title lands in slot 14 of the
        // 15-slot array built in the constructor, and that slot becomes the base class's
        // rootLayout.
        sViewsWithIds.put(com.raltetix.modulelogin.R.id.cl_title, 14);
    }
    /**
     * There is one ClickCallbacks per clickable view, each built in the constructor with this
     * binding and an id from 1 to 8 that matches a case in _internalCallbackOnClick. They are
     * created once, so the full rebind reuses the same objects.
     */
    @Nullable
    private final android.view.View.OnClickListener thirdLabelClickListener;
    @Nullable
    private final android.view.View.OnClickListener actionButtonClickListener;
    @Nullable
    private final android.view.View.OnClickListener firstIconClickListener;
    @Nullable
    private final android.view.View.OnClickListener secondIconClickListener;
    @Nullable
    private final android.view.View.OnClickListener consentIconClickListener;
    @Nullable
    private final android.view.View.OnClickListener firstLabelClickListener;
    @Nullable
    private final android.view.View.OnClickListener secondLabelClickListener;
    @Nullable
    private final android.view.View.OnClickListener sendCodeClickListener;
    // listeners
    private InverseBindingListener firstInputListener = new InverseBindingListener() {
        // Copies the first input's current text into viewModel.captcha. If no view model is bound,
        // or its captcha field is null, the text is not stored anywhere.
        @Override
        public void onChange() {
            // Inverse of viewModel.captcha.get()
            String captchaGet =TextViewBindingAdapter.getTextString(firstInput);
            // The view model is read at the moment of the edit, so text typed before setViewModel
            // is called is kept only in the EditText.
            ThirdDataImprovementViewModel viewModel = ActivityThirdDataImprovementBindingImpl.this.viewModel;
            if (viewModel != null) {
                // viewModel.captcha
                androidx.databinding.ObservableField<java.lang.String> viewModelCaptcha = viewModel.getCaptcha();
                if (viewModelCaptcha != null) {
                    // If the value differs, ObservableField.set notifies slot 2, whose handler
                    // sets bit 0x4 and schedules a rebind that writes the field back into
                    // firstInput.
                    viewModelCaptcha.set(((java.lang.String) (captchaGet)));
                }
            }
        }
    };
    private InverseBindingListener secondInputListener = new InverseBindingListener() {
        // Same pattern for the second input: the text goes into viewModel.captchaKey, which is
        // registered in slot 3 with dirty bit 0x8.
        @Override
        public void onChange() {
            // Inverse of viewModel.captchaKey.get()
            String captchaKeyGet =TextViewBindingAdapter.getTextString(secondInput);
            ThirdDataImprovementViewModel viewModel = ActivityThirdDataImprovementBindingImpl.this.viewModel;
            if (viewModel != null) {
                // viewModel.captchaKey
                androidx.databinding.ObservableField<java.lang.String> viewModelCaptchaKey = viewModel.getCaptchaKey();
                if (viewModelCaptchaKey != null) {
                    viewModelCaptchaKey.set(((java.lang.String) (captchaKeyGet)));
                }
            }
        }
    };
    private InverseBindingListener thirdInputListener = new InverseBindingListener() {
        // The third input feeds viewModel.imageCaptcha, which is registered in slot 0 with dirty
        // bit 0x1.
        @Override
        public void onChange() {
            // Inverse of viewModel.imageCaptcha.get()
            String imageCaptchaGet =TextViewBindingAdapter.getTextString(thirdInput);
            ThirdDataImprovementViewModel viewModel = ActivityThirdDataImprovementBindingImpl.this.viewModel;
            if (viewModel != null) {
                // viewModel.imageCaptcha
                androidx.databinding.ObservableField<java.lang.String> viewModelImageCaptcha = viewModel.getImageCaptcha();
                if (viewModelImageCaptcha != null) {
                    viewModelImageCaptcha.set(((java.lang.String) (imageCaptchaGet)));
                }
            }
        }
    };
    private InverseBindingListener fourthInputListener = new InverseBindingListener() {
        // The fourth input feeds viewModel.mobilePhone, which is registered in slot 1 with dirty
        // bit 0x2.
        @Override
        public void onChange() {
            // Inverse of viewModel.mobilePhone.get()
            String mobilePhoneGet =TextViewBindingAdapter.getTextString(fourthInput);
            ThirdDataImprovementViewModel viewModel = ActivityThirdDataImprovementBindingImpl.this.viewModel;
            if (viewModel != null) {
                // viewModel.mobilePhone
                androidx.databinding.ObservableField<java.lang.String> viewModelMobilePhone = viewModel.getMobilePhone();
                if (viewModelMobilePhone != null) {
                    viewModelMobilePhone.set(((java.lang.String) (mobilePhoneGet)));
                }
            }
        }
    };
    private InverseBindingListener fifthInputListener = new InverseBindingListener() {
        // The fifth input feeds viewModel.password, which is registered in slot 6 with dirty bit
        // 0x40.
        @Override
        public void onChange() {
            // Inverse of viewModel.password.get()
            String passwordGet =TextViewBindingAdapter.getTextString(fifthInput);
            ThirdDataImprovementViewModel viewModel = ActivityThirdDataImprovementBindingImpl.this.viewModel;
            if (viewModel != null) {
                // viewModel.password
                androidx.databinding.ObservableField<java.lang.String> viewModelPassword = viewModel.getPassword();
                if (viewModelPassword != null) {
                    viewModelPassword.set(((java.lang.String) (passwordGet)));
                }
            }
        }
    };
    /**
     * Dirty bit layout: 0x1 imageCaptcha, 0x2 mobilePhone, 0x4 captcha, 0x8 captchaKey, 0x10
     * loading, 0x20 resultCode, 0x40 password, 0x80 captchaImage, 0x100 viewModel, 0x200 handler,
     * 0x400 full rebind. The field starts at -1, with every bit set, until the constructor's
     * invalidateAll replaces it with 0x400.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    @NonNull
    private final android.widget.ImageView firstIcon;
    @NonNull
    private final android.widget.TextView firstLabel;
    @NonNull
    private final android.widget.ImageView consentIcon;
    @NonNull
    private final android.widget.TextView secondLabel;
    @NonNull
    private final android.widget.TextView thirdLabel;
    @NonNull
    private final android.widget.ImageView secondIcon;
    @NonNull
    private final android.widget.TextView sendCodeButton;
    /**
     * mapBindings walks the view tree from root and fills a 15-slot array, indices 0 to 14, with
     * tagged views and with the id-mapped views from sViewsWithIds. A null sIncludes means no
     * included layouts are expanded.
     */
    public ActivityThirdDataImprovementBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityThirdDataImprovementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of observable slots, 0 to 7, used by updateRegistration and
        // updateLiveDataRegistration. The array indices fix which view each public field refers
        // to: for example, slot 5 is firstInput and slot 9 is actionButton.
        super(bindingComponent, root, 8
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[7]
            , (android.widget.TextView) bindings[9]
            );
        // Clears the layout tags that mapBindings used to find each view once the view is captured
        // in a field.
        this.firstInput.setTag(null);
        this.secondInput.setTag(null);
        this.thirdInput.setTag(null);
        this.fourthInput.setTag(null);
        this.fifthInput.setTag(null);
        this.contentLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.firstIcon = (android.widget.ImageView) bindings[1];
        this.firstIcon.setTag(null);
        this.firstLabel = (android.widget.TextView) bindings[10];
        this.firstLabel.setTag(null);
        this.consentIcon = (android.widget.ImageView) bindings[11];
        this.consentIcon.setTag(null);
        this.secondLabel = (android.widget.TextView) bindings[12];
        this.secondLabel.setTag(null);
        this.thirdLabel = (android.widget.TextView) bindings[13];
        this.thirdLabel.setTag(null);
        this.secondIcon = (android.widget.ImageView) bindings[4];
        this.secondIcon.setTag(null);
        this.sendCodeButton = (android.widget.TextView) bindings[6];
        this.sendCodeButton.setTag(null);
        this.actionButton.setTag(null);
        // Stores this binding on the root view so later lookups from that view return this same
        // instance.
        setRootTag(root);
        // listeners
        thirdLabelClickListener = new com.raltetix.modulelogin.generated.callback.ClickCallbacks(this, 8);
        actionButtonClickListener = new com.raltetix.modulelogin.generated.callback.ClickCallbacks(this, 4);
        firstIconClickListener = new com.raltetix.modulelogin.generated.callback.ClickCallbacks(this, 1);
        secondIconClickListener = new com.raltetix.modulelogin.generated.callback.ClickCallbacks(this, 2);
        consentIconClickListener = new com.raltetix.modulelogin.generated.callback.ClickCallbacks(this, 6);
        firstLabelClickListener = new com.raltetix.modulelogin.generated.callback.ClickCallbacks(this, 5);
        secondLabelClickListener = new com.raltetix.modulelogin.generated.callback.ClickCallbacks(this, 7);
        sendCodeClickListener = new com.raltetix.modulelogin.generated.callback.ClickCallbacks(this, 3);
        // Must run last, after every view and listener field is assigned, because the first
        // executeBindings reads them all to attach watchers and listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400L;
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
            setViewModel((com.raltetix.modulelogin.viewmodel.ThirdDataImprovementViewModel) variable);
        }
        else if (BR.handler == variableId) {
            setHandler((com.raltetix.modulelogin.activity.ThirdDataImprovementActivity.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.raltetix.modulelogin.viewmodel.ThirdDataImprovementViewModel ViewModel) {
        // Bit 0x100 is part of every per-field mask, so the next pass rereads all eight fields
        // from the new model and moves each registration to the new model's observables. With
        // null, every input is given null text and the bitmap and result code become null.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setHandler(@Nullable com.raltetix.modulelogin.activity.ThirdDataImprovementActivity.ClickHandler Handler) {
        // Bit 0x200 is in no mask in executeBindings. The handler is read only when a click
        // arrives, so a new handler takes effect without any view being rewritten.
        this.handler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelImageCaptcha((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelMobilePhone((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelCaptcha((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelCaptchaKey((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelResultCode((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeViewModelPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelCaptchaImage((androidx.lifecycle.MutableLiveData<android.graphics.Bitmap>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCaptcha(androidx.databinding.ObservableField<java.lang.String> ViewModelCaptcha, int fieldId) {
        // Only a whole-object change (BR._all) marks the slot dirty. Any other fieldId is ignored
        // and false is returned, so no rebind is requested for it.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same BR._all rule as the captcha handler; each of these methods differs only in the bit it
     * sets, which must match the mask of the block that rereads its field.
     */
    private boolean onChangeViewModelCaptchaKey(androidx.databinding.ObservableField<java.lang.String> ViewModelCaptchaKey, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelImageCaptcha(androidx.databinding.ObservableField<java.lang.String> ViewModelImageCaptcha, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMobilePhone(androidx.databinding.ObservableField<java.lang.String> ViewModelMobilePhone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * The LiveData slots use the same rule. Bit 0x10 drives the consent icon, 0x20 drives the
     * send-code text and 0x80 drives the captcha bitmap.
     */
    private boolean onChangeViewModelLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelResultCode(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelResultCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPassword(androidx.databinding.ObservableField<java.lang.String> ViewModelPassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCaptchaImage(androidx.lifecycle.MutableLiveData<android.graphics.Bitmap> ViewModelCaptchaImage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking a snapshot and clearing the bits under the lock means a change that arrives while
        // views are being written sets fresh bits for the next pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts as null. A read block that is skipped leaves its value null, but the
        // matching view write uses the same mask and is skipped too, so no stale null reaches a
        // view.
        java.lang.String viewModelCaptchaGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPassword = null;
        java.lang.Boolean viewModelLoadingGetValue = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCaptchaKey = null;
        android.graphics.drawable.Drawable viewModelLoadingConsentDrawable = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCaptcha = null;
        java.lang.String viewModelMobilePhoneGet = null;
        java.lang.String viewModelCaptchaKeyGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelLoading = null;
        java.lang.Integer ViewModelResultCodeGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelResultCode = null;
        // Reads the view model once into a local so every block in this pass sees the same
        // instance, even if setViewModel runs concurrently.
        com.raltetix.modulelogin.viewmodel.ThirdDataImprovementViewModel viewModel = this.viewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelMobilePhone = null;
        androidx.lifecycle.MutableLiveData<android.graphics.Bitmap> viewModelCaptchaImage = null;
        java.lang.String viewModelPasswordGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelImageCaptcha = null;
        java.lang.String viewModelImageCaptchaGet = null;
        android.graphics.Bitmap ViewModelCaptchaImageGetValue = null;

        // 0x5ff is every bit except the handler's 0x200. If only setHandler ran, the dirty value
        // is 0x200, so no field is read and no view is touched.
        if ((dirtyFlags & 0x5ffL) != 0) {


            // Each block mask is the field's bit OR 0x100 OR 0x400. For example, typing into the
            // third input sets 0x1, which matches 0x501 but not 0x502, so only imageCaptcha is
            // reread.
            if ((dirtyFlags & 0x501L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.imageCaptcha
                        viewModelImageCaptcha = viewModel.getImageCaptcha();
                    }
                    // A null argument drops the slot's listener, and a different object replaces
                    // it. Once a new view model is bound, changes to the old one's field no longer
                    // reach onFieldChange.
                    updateRegistration(0, viewModelImageCaptcha);


                    if (viewModelImageCaptcha != null) {
                        // read viewModel.imageCaptcha.get()
                        viewModelImageCaptchaGet = viewModelImageCaptcha.get();
                    }
            }
            if ((dirtyFlags & 0x502L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mobilePhone
                        viewModelMobilePhone = viewModel.getMobilePhone();
                    }
                    updateRegistration(1, viewModelMobilePhone);


                    if (viewModelMobilePhone != null) {
                        // read viewModel.mobilePhone.get()
                        viewModelMobilePhoneGet = viewModelMobilePhone.get();
                    }
            }
            if ((dirtyFlags & 0x504L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.captcha
                        viewModelCaptcha = viewModel.getCaptcha();
                    }
                    updateRegistration(2, viewModelCaptcha);


                    if (viewModelCaptcha != null) {
                        // read viewModel.captcha.get()
                        viewModelCaptchaGet = viewModelCaptcha.get();
                    }
            }
            if ((dirtyFlags & 0x508L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.captchaKey
                        viewModelCaptchaKey = viewModel.getCaptchaKey();
                    }
                    updateRegistration(3, viewModelCaptchaKey);


                    if (viewModelCaptchaKey != null) {
                        // read viewModel.captchaKey.get()
                        viewModelCaptchaKeyGet = viewModelCaptchaKey.get();
                    }
            }
            if ((dirtyFlags & 0x510L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.getLoading();
                    }
                    // Observing a LiveData slot requires a lifecycle owner on the binding. Without
                    // one, the value is read here, but later postValue or setValue calls do not
                    // schedule a rebind.
                    updateLiveDataRegistration(4, viewModelLoading);


                    if (viewModelLoading != null) {
                        // read viewModel.loading.getValue()
                        viewModelLoadingGetValue = viewModelLoading.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loading.getValue())
                    boolean viewModelLoadingSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingGetValue);
                    if ((dirtyFlags & 0x510L) != 0) {
                        if(viewModelLoadingSafeUnbox) {
                            dirtyFlags |= 0x1000L;
                        } else {
                            dirtyFlags |= 0x800L;
                        }
                    }


                    // checked or unchecked consent icon, depending on viewModel.loading
                    viewModelLoadingConsentDrawable = AppCompatResources.getDrawable(consentIcon.getContext(), viewModelLoadingSafeUnbox ? R.drawable.ic_checked_consent_manual : R.drawable.ic_unchecked_consent_manual);
            }
            if ((dirtyFlags & 0x520L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.resultCode
                        viewModelResultCode = viewModel.getResultCode();
                    }
                    updateLiveDataRegistration(5, viewModelResultCode);


                    if (viewModelResultCode != null) {
                        // read viewModel.resultCode.getValue()
                        ViewModelResultCodeGetValue = viewModelResultCode.getValue();
                    }
            }
            if ((dirtyFlags & 0x540L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.password
                        viewModelPassword = viewModel.getPassword();
                    }
                    updateRegistration(6, viewModelPassword);


                    if (viewModelPassword != null) {
                        // read viewModel.password.get()
                        viewModelPasswordGet = viewModelPassword.get();
                    }
            }
            if ((dirtyFlags & 0x580L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.captchaImage
                        viewModelCaptchaImage = viewModel.getCaptchaImage();
                    }
                    updateLiveDataRegistration(7, viewModelCaptchaImage);


                    if (viewModelCaptchaImage != null) {
                        // read viewModel.captchaImage.getValue()
                        ViewModelCaptchaImageGetValue = viewModelCaptchaImage.getValue();
                    }
            }
        }
        // Each view write uses the same mask as its read above, so a view changes only when its
        // own field, the view model, or everything is dirty.
        if ((dirtyFlags & 0x504L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstInput, viewModelCaptchaGet);
        }
        // Text watchers and click listeners are attached only on a full rebind, in practice the
        // constructor's first pass. Later model or handler changes need no reattachment because
        // the listeners look up viewModel and handler when they fire.
        if ((dirtyFlags & 0x400L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.firstInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, firstInputListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.secondInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, secondInputListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.thirdInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, thirdInputListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.fourthInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, fourthInputListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.fifthInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, fifthInputListener);
            this.firstIcon.setOnClickListener(firstIconClickListener);
            this.firstLabel.setOnClickListener(firstLabelClickListener);
            this.consentIcon.setOnClickListener(consentIconClickListener);
            this.secondLabel.setOnClickListener(secondLabelClickListener);
            this.thirdLabel.setOnClickListener(thirdLabelClickListener);
            this.secondIcon.setOnClickListener(secondIconClickListener);
            this.sendCodeButton.setOnClickListener(sendCodeClickListener);
            this.actionButton.setOnClickListener(actionButtonClickListener);
        }
        if ((dirtyFlags & 0x508L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondInput, viewModelCaptchaKeyGet);
        }
        if ((dirtyFlags & 0x501L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thirdInput, viewModelImageCaptchaGet);
        }
        if ((dirtyFlags & 0x502L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fourthInput, viewModelMobilePhoneGet);
        }
        if ((dirtyFlags & 0x540L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fifthInput, viewModelPasswordGet);
        }
        if ((dirtyFlags & 0x510L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.consentIcon, viewModelLoadingConsentDrawable);
        }
        if ((dirtyFlags & 0x580L) != 0) {

            // The bitmap is null when captchaImage has no value or no view model is bound, and it
            // is passed unchanged to bindImageBitmap.
            ViewBindingAdapters2.bindImageBitmap(this.secondIcon, ViewModelCaptchaImageGetValue);
        }
        if ((dirtyFlags & 0x520L) != 0) {

            // Looks up the send_auth_code string each time the resultCode bit or a full rebind is
            // dirty and passes it along with the possibly null code.
            app.binding.text.TextBindings.bindTextWithCountdown(this.sendCodeButton, this.sendCodeButton.getResources().getString(R.string.send_auth_code), ViewModelResultCodeGetValue);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        switch(sourceId) {
            case 1: {
                com.raltetix.modulelogin.activity.ThirdDataImprovementActivity.ClickHandler handler = this.handler;
                if (handler != null) {
                    handler.onFirstIconClick();
                }
                break;
            }
            case 2: {
                com.raltetix.modulelogin.activity.ThirdDataImprovementActivity.ClickHandler handler = this.handler;
                if (handler != null) {
                    handler.onSecondIconClick();
                }
                break;
            }
            case 3: {
                com.raltetix.modulelogin.activity.ThirdDataImprovementActivity.ClickHandler handler = this.handler;
                if (handler != null) {
                    handler.onSendCodeClick();
                }
                break;
            }
            case 4: {
                com.raltetix.modulelogin.activity.ThirdDataImprovementActivity.ClickHandler handler = this.handler;
                if (handler != null) {
                    handler.onActionButtonClick();
                }
                break;
            }
            case 5: {
                com.raltetix.modulelogin.activity.ThirdDataImprovementActivity.ClickHandler handler = this.handler;
                if (handler != null) {
                    handler.onFirstLabelClick();
                }
                break;
            }
            case 6: {
                com.raltetix.modulelogin.activity.ThirdDataImprovementActivity.ClickHandler handler = this.handler;
                if (handler != null) {
                    handler.onConsentIconClick();
                }
                break;
            }
            case 7: {
                com.raltetix.modulelogin.activity.ThirdDataImprovementActivity.ClickHandler handler = this.handler;
                if (handler != null) {
                    handler.onSecondLabelClick();
                }
                break;
            }
            case 8: {
                com.raltetix.modulelogin.activity.ThirdDataImprovementActivity.ClickHandler handler = this.handler;
                if (handler != null) {
                    handler.onThirdLabelClick();
                }
                break;
            }
        }
    }
}
