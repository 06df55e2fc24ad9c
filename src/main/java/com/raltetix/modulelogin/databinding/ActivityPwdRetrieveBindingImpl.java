/*
 * Binds the password-retrieval screen's views to an AccountViewModel and a click handler. Five
 * EditTexts are two-way bound to string ObservableFields, one ImageView shows a LiveData bitmap,
 * one TextView shows a countdown label driven by a LiveData integer, and four views forward clicks
 * to the handler. Setters and observable change callbacks only OR bits into mDirtyFlags and
 * request a rebind. executeBindings later snapshots those bits, re-reads and re-registers only the
 * observables they cover, and pushes the values into the views. Text the user types flows back
 * through the inverse listeners into the same fields, which marks those fields dirty again.
 */
package com.raltetix.modulelogin.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.binding.text.TextBindings;
import com.raltetix.modulelogin.BR;
import com.raltetix.modulelogin.R;
import com.raltetix.modulelogin.generated.callback.ClickCallbacks;

/**
 * This binding is passed as the listener to each ClickCallbacks made in the constructor, and
 * _internalCallbackOnClick receives the source id given to that callback.
 */
public class ActivityPwdRetrieveBindingImpl extends ActivityPwdRetrieveBinding implements ClickCallbacks.ClickListener {

    /**
     * Always null here because the layout has no included bindings for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps views that need an id lookup but have no binding expression to slots in the bindings
     * array; cl_title is the only entry.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Root ConstraintLayout, taken from slot 0 of the mapped bindings.
     */
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Each callback wraps this binding with a fixed id from 1 to 4. They are created once in the
     * constructor and attached to views only on a full rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    // notifies us that etInput1's text property changed
    private androidx.databinding.InverseBindingListener phoneListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs when etInput1's text changes. It reads the current text and writes it into
            // viewModel.getCaptcha(), the same field that executeBindings shows in etInput1.
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etInput1);
            // localize variables for thread safety
            // viewModel
            com.raltetix.modulelogin.viewmodel.AccountViewModel viewModel = mViewModel;
            // viewModel.getCaptcha()
            androidx.databinding.ObservableField<java.lang.String> viewModelCaptcha = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            // If there is no view model, or the field is null, the typed text is dropped rather
            // than stored anywhere.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelCaptcha = viewModel.getCaptcha();

                if (viewModelCaptcha != null) {
                    // Setting the field fires onChangeViewModelCaptcha, which sets bit 0x20. The
                    // next pass writes the same string back into etInput1, and setText skips it
                    // because the content is unchanged.
                    viewModelCaptcha.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies etInput2's text into viewModel.getConfirmPassword(). The one-way side of that field
     * is bound under mask 0x2c0, so both directions meet on the same ObservableField.
     */
    private androidx.databinding.InverseBindingListener accountListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etInput2);
            // localize variables for thread safety
            // viewModel
            com.raltetix.modulelogin.viewmodel.AccountViewModel viewModel = mViewModel;
            // viewModel.getConfirmPassword()
            androidx.databinding.ObservableField<java.lang.String> viewModelConfirmPassword = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelConfirmPassword = viewModel.getConfirmPassword();

                if (viewModelConfirmPassword != null) {
                    viewModelConfirmPassword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies etInput3's text into viewModel.getImageCaptcha(), which is the field etInput3
     * displays under mask 0x282.
     */
    private androidx.databinding.InverseBindingListener passwordListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etInput3);
            // localize variables for thread safety
            // viewModel
            com.raltetix.modulelogin.viewmodel.AccountViewModel viewModel = mViewModel;
            // viewModel.getImageCaptcha()
            androidx.databinding.ObservableField<java.lang.String> viewModelImageCaptcha = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelImageCaptcha = viewModel.getImageCaptcha();

                if (viewModelImageCaptcha != null) {
                    viewModelImageCaptcha.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies etInput4's text into viewModel.getMobilePhone(), which is the field etInput4 displays
     * under mask 0x288.
     */
    private androidx.databinding.InverseBindingListener confirmListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etInput4);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getMobilePhone()
            androidx.databinding.ObservableField<java.lang.String> viewModelMobilePhone = null;
            // viewModel
            com.raltetix.modulelogin.viewmodel.AccountViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelMobilePhone = viewModel.getMobilePhone();

                if (viewModelMobilePhone != null) {
                    viewModelMobilePhone.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies etInput5's text into viewModel.getPassword(), which is the field etInput5 displays
     * under mask 0x284.
     */
    private androidx.databinding.InverseBindingListener codeListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etInput5);
            // localize variables for thread safety
            // viewModel.getPassword()
            androidx.databinding.ObservableField<java.lang.String> viewModelPassword = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.raltetix.modulelogin.viewmodel.AccountViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelPassword = viewModel.getPassword();

                if (viewModelPassword != null) {
                    viewModelPassword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Holds one bit per tracked source, as in the flag mapping at the end of the class. It starts
     * with every bit set, but the constructor's invalidateAll replaces it with 0x200. After
     * construction, every read and write in this class holds the lock on this.
     */
    private long mDirtyFlags = -1L;

    static {
        // No included layouts, so mapBindings receives null for includes.
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        // cl_title has an id but no expression, so it is found by id and stored in slot 10, the
        // last of the 11 slots mapBindings fills.
        sViewsWithIds.put(R.id.cl_title, 10);
    }

    // views
    @NonNull
    private final android.widget.ImageView mboundView1;
    /**
     * mboundView4 both shows the captcha bitmap and handles clicks with id 2. mboundView6 shows
     * the countdown label and handles id 3.
     */
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView9;

    /**
     * mapBindings walks root and fills an 11-slot array of views: slots 0 to 9 come from binding
     * tags and slot 10 comes from sViewsWithIds. The array is then handed to the private
     * constructor.
     */
    public ActivityPwdRetrieveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ActivityPwdRetrieveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 7 matches the seven observables registered in executeBindings under
        // slots 0 to 6, which are the same slots onFieldChange dispatches on. Slot 10 becomes the
        // title layout.
        super(bindingComponent, root, 7
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
                , (android.widget.EditText) bindings[5]
                , (android.widget.EditText) bindings[8]
                , (android.widget.EditText) bindings[3]
                , (android.widget.EditText) bindings[2]
                , (android.widget.EditText) bindings[7]
        );
        // initialize components
        this.etInput1.setTag(null);
        // Clearing each tag removes the marker mapBindings used to locate the view, so the tag is
        // free once binding is set up.
        this.etInput2.setTag(null);
        this.etInput3.setTag(null);
        this.etInput4.setTag(null);
        this.etInput5.setTag(null);
        mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback4 = new com.raltetix.modulelogin.generated.callback.ClickCallbacks(this, 4);
        // The id, not the view, decides which handler method runs: 1 is back, 2 is resend, 3 is
        // get code and 4 is submit.
        mCallback2 = new com.raltetix.modulelogin.generated.callback.ClickCallbacks(this, 2);
        mCallback3 = new com.raltetix.modulelogin.generated.callback.ClickCallbacks(this, 3);
        mCallback1 = new com.raltetix.modulelogin.generated.callback.ClickCallbacks(this, 1);
        // Sets only bit 0x200, so the first executeBindings attaches watchers and click listeners
        // and reads every field.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns instead of ORing. That is enough because every mask tested in executeBindings
        // contains 0x200, so any earlier pending bits are covered by this single bit.
        synchronized(this) {
            mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any dirty bit is set, including the click-handler bit 0x100, which
        // executeBindings never tests. There are no child bindings to ask.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than viewModel and clickHandler, so callers can tell the
        // variable is not part of this layout. A value of the wrong type fails the cast with
        // ClassCastException.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.raltetix.modulelogin.viewmodel.AccountViewModel) variable);
        }
        else if (BR.clickHandler == variableId) {
            setClickHandler((com.raltetix.modulelogin.activity.PwdRetrieveActivity.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.raltetix.modulelogin.viewmodel.AccountViewModel ViewModel) {
        // The field is written before the bit is set, so the rebind reads the new model. Bit 0x80
        // is in every per-field mask, so a new model re-reads and re-registers all seven
        // observables.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setClickHandler(@Nullable com.raltetix.modulelogin.activity.PwdRetrieveActivity.ClickHandler ClickHandler) {
        // Bit 0x100 is set, but no block in executeBindings tests it. The handler is read from
        // mClickHandler when a click happens, so a new handler takes effect on the next click
        // without rebinding any view.
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration or updateLiveDataRegistration in
        // executeBindings, and each cast matches the type registered in that slot. Returning true
        // makes the base class schedule a rebind, while unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSendCaptchaStatus((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelImageCaptcha((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelMobilePhone((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelCaptchaBitmap((androidx.lifecycle.MutableLiveData<android.graphics.Bitmap>) object, fieldId);
            case 5 :
                return onChangeViewModelCaptcha((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelConfirmPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSendCaptchaStatus(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelSendCaptchaStatus, int fieldId) {
        // Only a whole-object change (BR._all) sets the bit; any other property id returns false
        // and nothing is rebound. For example, a new status value sets 0x1, and only the blocks
        // whose mask contains it (0x281) run on the next pass.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelImageCaptcha(androidx.databinding.ObservableField<java.lang.String> ViewModelImageCaptcha, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPassword(androidx.databinding.ObservableField<java.lang.String> ViewModelPassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMobilePhone(androidx.databinding.ObservableField<java.lang.String> ViewModelMobilePhone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCaptchaBitmap(androidx.lifecycle.MutableLiveData<android.graphics.Bitmap> ViewModelCaptchaBitmap, int fieldId) {
        // Bit 0x10 is tested only by the 0x290 blocks, so a new bitmap re-reads captchaBitmap and
        // updates mboundView4 alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCaptcha(androidx.databinding.ObservableField<java.lang.String> ViewModelCaptcha, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelConfirmPassword(androidx.databinding.ObservableField<java.lang.String> ViewModelConfirmPassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock means a change that arrives while the
            // views are being updated sets a fresh bit and gets its own pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each value stays null unless its read block runs. It is consumed only by the write block
        // guarded by the same mask, so a skipped read never feeds a write.
        java.lang.Integer viewModelSendCaptchaStatusGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelSendCaptchaStatus = null;
        java.lang.String viewModelConfirmPasswordGet = null;
        com.raltetix.modulelogin.viewmodel.AccountViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelConfirmPassword = null;
        java.lang.String viewModelImageCaptchaGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelImageCaptcha = null;
        java.lang.String viewModelPasswordGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPassword = null;
        android.graphics.Bitmap viewModelCaptchaBitmapGetValue = null;
        java.lang.String viewModelMobilePhoneGet = null;
        androidx.lifecycle.MutableLiveData<android.graphics.Bitmap> viewModelCaptchaBitmap = null;
        java.lang.String viewModelCaptchaGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCaptcha = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMobilePhone = null;

        // 0x2ff covers bits 0 to 7 and bit 9, which is everything except the click handler. When
        // only 0x100 is pending, the whole read phase is skipped.
        if ((dirtyFlags & 0x2ffL) != 0) {


            // For example, 0x281 matches a full invalidate (0x200), a new view model (0x80) or a
            // status change (0x1). With a null view model the observable is null, slot 0's
            // registration is dropped, and the value passed on stays null.
            if ((dirtyFlags & 0x281L) != 0) {
                    // read viewModel.sendCaptchaStatus
                    viewModelSendCaptchaStatus = (viewModel != null) ? viewModel.getSendCaptchaStatus() : null;
                    // Re-registering moves observation from any previous LiveData to the current
                    // one, so LiveData from a replaced view model no longer marks this binding
                    // dirty.
                    updateLiveDataRegistration(0, viewModelSendCaptchaStatus);


                if (viewModelSendCaptchaStatus != null) {
                    // read viewModel.sendCaptchaStatus.getValue()
                    viewModelSendCaptchaStatusGetValue = viewModelSendCaptchaStatus.getValue();
                }
            }
            if ((dirtyFlags & 0x2c0L) != 0) {

                    // read viewModel.confirmPassword
                    viewModelConfirmPassword = (viewModel != null) ? viewModel.getConfirmPassword() : null;
                    // ObservableFields use updateRegistration and LiveData uses
                    // updateLiveDataRegistration. The slot numbers here must stay in step with the
                    // cases in onFieldChange and the flag bits.
                    updateRegistration(6, viewModelConfirmPassword);


                if (viewModelConfirmPassword != null) {
                    // read viewModel.confirmPassword.get()
                    viewModelConfirmPasswordGet = viewModelConfirmPassword.get();
                }
            }
            if ((dirtyFlags & 0x282L) != 0) {

                    // read viewModel.imageCaptcha
                    viewModelImageCaptcha = (viewModel != null) ? viewModel.getImageCaptcha() : null;
                    updateRegistration(1, viewModelImageCaptcha);


                if (viewModelImageCaptcha != null) {
                    // read viewModel.imageCaptcha.get()
                    viewModelImageCaptchaGet = viewModelImageCaptcha.get();
                }
            }
            if ((dirtyFlags & 0x284L) != 0) {

                    // read viewModel.password
                    viewModelPassword = (viewModel != null) ? viewModel.getPassword() : null;
                    updateRegistration(2, viewModelPassword);


                if (viewModelPassword != null) {
                    // read viewModel.password.get()
                    viewModelPasswordGet = viewModelPassword.get();
                }
            }
            if ((dirtyFlags & 0x290L) != 0) {

                    // read viewModel.captchaBitmap
                    viewModelCaptchaBitmap = (viewModel != null) ? viewModel.getCaptchaBitmap() : null;
                    updateLiveDataRegistration(4, viewModelCaptchaBitmap);


                if (viewModelCaptchaBitmap != null) {
                    // read viewModel.captchaBitmap.getValue()
                    viewModelCaptchaBitmapGetValue = viewModelCaptchaBitmap.getValue();
                }
            }
            if ((dirtyFlags & 0x288L) != 0) {

                    // read viewModel.mobilePhone
                    viewModelMobilePhone = (viewModel != null) ? viewModel.getMobilePhone() : null;
                    updateRegistration(3, viewModelMobilePhone);


                if (viewModelMobilePhone != null) {
                    // read viewModel.mobilePhone.get()
                    viewModelMobilePhoneGet = viewModelMobilePhone.get();
                }
            }
            if ((dirtyFlags & 0x2a0L) != 0) {

                    // read viewModel.captcha
                    viewModelCaptcha = (viewModel != null) ? viewModel.getCaptcha() : null;
                    updateRegistration(5, viewModelCaptcha);


                if (viewModelCaptcha != null) {
                    // read viewModel.captcha.get()
                    viewModelCaptchaGet = viewModelCaptcha.get();
                }
            }
        }
        // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged. This
        // keeps the value echoed back from phoneListener from resetting the cursor or looping
        // between the two directions.
        if ((dirtyFlags & 0x2a0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etInput1, viewModelCaptchaGet);
        }
        // Watchers and click listeners are attached only on a full invalidate. They read
        // mViewModel and mClickHandler when they fire, so later model or handler swaps need no
        // reattachment.
        if ((dirtyFlags & 0x200L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etInput1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etInput2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, accountListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etInput3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etInput4, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, confirmListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etInput5, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, codeListener);



            // mboundView1 leads to back, mboundView4 to resend, mboundView6 to get code and
            // mboundView9 to submit, through the ids given to each callback.
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView4.setOnClickListener(mCallback2);
            this.mboundView6.setOnClickListener(mCallback3);
            this.mboundView9.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x2c0L) != 0) {

            // etInput2 mirrors confirmPassword, the field accountListener writes, so a new view
            // model or a change to that field refreshes it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etInput2, viewModelConfirmPasswordGet);
        }
        if ((dirtyFlags & 0x282L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etInput3, viewModelImageCaptchaGet);
        }
        if ((dirtyFlags & 0x288L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etInput4, viewModelMobilePhoneGet);
        }
        if ((dirtyFlags & 0x284L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etInput5, viewModelPasswordGet);
        }
        if ((dirtyFlags & 0x290L) != 0) {

                // The bitmap may be null when there is no view model or the LiveData holds no
                // value yet, and it is passed on as is.
                com.raltetix.core.binding.ViewBindingAdapters2.bindImageBitmap(this.mboundView4, viewModelCaptchaBitmapGetValue);
        }
        if ((dirtyFlags & 0x281L) != 0) {

                // The label is loaded from resources on each pass and handed over with the status
                // value, which may be null for the same reasons as the bitmap.
                TextBindings.bindTextWithCountdown(this.mboundView6, this.mboundView6.getResources().getString(R.string.send_auth_code), viewModelSendCaptchaStatusGetValue);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id each ClickCallbacks was built with; an id without a case does
        // nothing.
        switch(sourceId) {
            case 4: {
                // localize variables for thread safety
                // clickHandler
                com.raltetix.modulelogin.activity.PwdRetrieveActivity.ClickHandler clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;



                // A null handler turns the click into a no-op instead of a NullPointerException.
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {

                    clickHandler.onSubmitClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // clickHandler
                com.raltetix.modulelogin.activity.PwdRetrieveActivity.ClickHandler clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {

                    clickHandler.onResendClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // clickHandler
                com.raltetix.modulelogin.activity.PwdRetrieveActivity.ClickHandler clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {

                    clickHandler.onGetCodeClick();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // clickHandler
                com.raltetix.modulelogin.activity.PwdRetrieveActivity.ClickHandler clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {

                    clickHandler.onBackClick();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.sendCaptchaStatus
        flag 1 (0x2L): viewModel.imageCaptcha
        flag 2 (0x4L): viewModel.password
        flag 3 (0x8L): viewModel.mobilePhone
        flag 4 (0x10L): viewModel.captchaBitmap
        flag 5 (0x20L): viewModel.captcha
        flag 6 (0x40L): viewModel.confirmPassword
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): clickHandler
        flag 9 (0x200L): null
    flag mapping end*/
}
