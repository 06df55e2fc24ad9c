/*
 * Connects the account-login layout to a LoginViewModel and an AccountActions listener. Observable
 * slots 0 to 3 track the username and password ObservableFields and the protocol-checked and
 * logging-in LiveData. Their bits, together with the view model (0x10), listener (0x20) and full
 * invalidation (0x40) bits, fill mDirtyFlags, which executeBindings drains under the lock to
 * update only the affected views. Text flows both ways: the view model's fields fill the two
 * inputs, and two inverse listeners write typed text back. Eleven ClickCallbacks carry ids 1 to
 * 11, the ids that _internalCallbackOnClick dispatches on using the listener current at click
 * time.
 */
package com.raltetix.modulelogin.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raltetix.modulelogin.BR;
import com.raltetix.modulelogin.R;

/**
 * Implements ClickListener so that the ClickCallbacks objects built in the constructor can hand
 * clicks back to _internalCallbackOnClick.
 */
public class FragmentLoginOnAccountBindingImpl extends FragmentLoginOnAccountBinding implements com.raltetix.modulelogin.generated.callback.ClickCallbacks.ClickListener{

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have ids but no binding expressions. Each gets a fixed slot, 14 to 16, after the
     * tagged views at 0 to 13.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.cl_title, 14);
        sViewsWithIds.put(R.id.line_pwd, 15);
        sViewsWithIds.put(R.id.ll_protocol, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView11;
    @NonNull
    private final android.widget.ImageView mboundView12;
    @NonNull
    private final android.widget.ImageView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * Shows the checked or unchecked consent drawable and sends click id 4.
     */
    @NonNull
    private final android.widget.ImageView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener usernameInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Fires when the username input's text changes, because executeBindings registers this
        // object as that input's text watcher.
        @Override
        public void onChange() {
            // writes the typed text back to viewModel.username
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(usernameInput);
            com.raltetix.modulelogin.viewmodel.LoginViewModel viewModel = mViewModel;
            // With no view model, or a null field, the typed text is simply not stored.
            if (viewModel != null) {
                // The text goes into the field returned by getMobilePhone(), the same field
                // observed in slot 0, so it comes back as bit 0x1 and is set on the input again.
                androidx.databinding.ObservableField<java.lang.String> viewModelUsername = viewModel.getMobilePhone();
                if (viewModelUsername != null) {
                    viewModelUsername.set(callbackArg_0);
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener passwordInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Works like the username path, but writes into getPassword(), which is observed in slot 2
        // (bit 0x4).
        @Override
        public void onChange() {
            // writes the typed text back to viewModel.password
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(passwordInput);
            com.raltetix.modulelogin.viewmodel.LoginViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.databinding.ObservableField<java.lang.String> viewModelPassword = viewModel.getPassword();
                if (viewModelPassword != null) {
                    viewModelPassword.set(callbackArg_0);
                }
            }
        }
    };

    public FragmentLoginOnAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots: indices 0 to 13 come from binding tags and 14 to 16 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentLoginOnAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observable slots. rootLayout receives the view with id cl_title from slot 14,
        // passwordLine gets line_pwd from 15 and protocolLayout gets ll_protocol from 16.
        // registerText is slot 4, loginButton 9 and protocolText 10.
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.view.View) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (android.widget.ImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.ImageView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.ImageView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only the tagged base-class views have their tags cleared; the three id-only views at 14
        // to 16 keep theirs.
        this.passwordInput.setTag(null);
        this.usernameInput.setTag(null);
        this.loginButton.setTag(null);
        this.protocolText.setTag(null);
        this.registerText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.raltetix.modulelogin.generated.callback.ClickCallbacks(this, 3);
        // Field mCallbackN is built with this binding and id N. Which view receives which callback
        // is decided in executeBindings, not here.
        mCallback11 = new com.raltetix.modulelogin.generated.callback.ClickCallbacks(this, 11);
        mCallback2 = new com.raltetix.modulelogin.generated.callback.ClickCallbacks(this, 2);
        mCallback1 = new com.raltetix.modulelogin.generated.callback.ClickCallbacks(this, 1);
        mCallback8 = new com.raltetix.modulelogin.generated.callback.ClickCallbacks(this, 8);
        mCallback4 = new com.raltetix.modulelogin.generated.callback.ClickCallbacks(this, 4);
        mCallback9 = new com.raltetix.modulelogin.generated.callback.ClickCallbacks(this, 9);
        mCallback7 = new com.raltetix.modulelogin.generated.callback.ClickCallbacks(this, 7);
        mCallback10 = new com.raltetix.modulelogin.generated.callback.ClickCallbacks(this, 10);
        mCallback5 = new com.raltetix.modulelogin.generated.callback.ClickCallbacks(this, 5);
        mCallback6 = new com.raltetix.modulelogin.generated.callback.ClickCallbacks(this, 6);
        // Called after every callback field is assigned, so the pass it schedules installs real
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is in every mask that executeBindings tests, so this single bit forces
                // every block, including the AppConfig reads and the listener setup that run only
                // on invalidation.
                mDirtyFlags = 0x40L;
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
        // Any other variable id returns false and changes nothing.
        if (BR.viewModel == variableId) {
            setViewModel((com.raltetix.modulelogin.viewmodel.LoginViewModel) variable);
        }
        else if (BR.listener == variableId) {
            setListener((com.raltetix.modulelogin.fragment.LoginOnAccountFragment.AccountActions) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.raltetix.modulelogin.viewmodel.LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 appears in all four data masks (0x51, 0x52, 0x54, 0x58), so a new view model
            // re-reads every observable, but it does not trigger the 0x40-only block.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.raltetix.modulelogin.fragment.LoginOnAccountFragment.AccountActions Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // No mask in executeBindings includes 0x20, so setting a listener changes no view;
            // clicks still use the new listener because _internalCallbackOnClick reads mListener
            // on each click.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Slots 0 to 3 set dirty bits 0x1,
        // 0x2, 0x4 and 0x8 respectively, and only on BR._all.
        switch (localFieldId) {
            case 0 :
                return onUsernameChange((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onProtocolCheckedChange((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onPasswordChange((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onLoggingInChange((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onUsernameChange(androidx.databinding.ObservableField<java.lang.String> Username, int fieldId) {
        // ObservableField.set notifies with BR._all, so each set of the username field arrives
        // here and marks 0x1.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onProtocolCheckedChange(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ProtocolChecked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onPasswordChange(androidx.databinding.ObservableField<java.lang.String> Password, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onLoggingInChange(androidx.lifecycle.MutableLiveData<java.lang.Boolean> LoggingIn, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the pending bits in one locked step, so bits set while the views are
        // being updated start another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.raltetix.modulelogin.viewmodel.LoginViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> liveDataProtocolChecked = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelUsername = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPassword = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> liveDataLoggingIn = null;
        boolean aheadingCoreUtilsAppConfigINSTANCEIsQqLoginEnabled = false;
        java.lang.String loginButtonText = null;
        boolean aheadingCoreUtilsAppConfigINSTANCEIsWeiboLoginEnabled = false;
        java.lang.String viewModelUsernameGet = null;
        android.graphics.drawable.Drawable protocolCheckedDrawable = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxLiveDataProtocolCheckedGetValue = false;
        java.lang.String viewModelPasswordGet = null;
        boolean aheadingCoreUtilsAppConfigINSTANCEIsWechatLoginEnabled = false;
        boolean aheadingCoreUtilsAppConfigINSTANCEIsSmsCaptchaLoginEnabled = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelLoggingInGetValue = false;
        boolean loginButtonEnabled = false;

        // 0x5f covers every bit except the listener bit 0x20.
        if ((dirtyFlags & 0x5fL) != 0) {

				// 0x51 means a full invalidation, a new view model or a change to the username
				// field.
				if ((dirtyFlags & 0x51L) != 0) {
					if (viewModel != null) {
						// read viewModel.username
						viewModelUsername = viewModel.getMobilePhone();
					}
					// Points slot 0 at the current field so its later set calls mark 0x1; passing
					// null drops the earlier observation.
					updateRegistration(0, viewModelUsername);


					if (viewModelUsername != null) {
						// read viewModel.username.get()
						viewModelUsernameGet = viewModelUsername.get();
					}
				}

				// 0x52 means invalidation, a new view model or a change in the protocol value.
				// safeUnbox turns a missing LiveData or a null value into false, so a LiveData
				// with no value shows ic_unchecked_consent_manual, while true shows
				// ic_checked_consent_manual, loaded through mboundView6's context.
				if ((dirtyFlags & 0x52L) != 0) {
					if (viewModel != null) {
						// read viewModel.protocolChecked
						liveDataProtocolChecked = viewModel.getInitialized();
					}
					updateLiveDataRegistration(1, liveDataProtocolChecked);


					// read safeUnbox(viewModel.protocolChecked.getValue())
					androidxDatabindingViewDataBindingSafeUnboxLiveDataProtocolCheckedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(((liveDataProtocolChecked != null) ? (liveDataProtocolChecked.getValue()) : (null)));
					if((dirtyFlags & 0x52L) != 0) {
						if(androidxDatabindingViewDataBindingSafeUnboxLiveDataProtocolCheckedGetValue) {
								dirtyFlags |= 0x100L;
						}
						else {
								dirtyFlags |= 0x80L;
						}
					}


						// read (safeUnbox(viewModel.protocolChecked.getValue())) ? (R.drawable.ic_checked_consent_manual) : (R.drawable.ic_unchecked_consent_manual)
						protocolCheckedDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView6.getContext(), ((androidxDatabindingViewDataBindingSafeUnboxLiveDataProtocolCheckedGetValue) ? (com.raltetix.modulelogin.R.drawable.ic_checked_consent_manual) : (com.raltetix.modulelogin.R.drawable.ic_unchecked_consent_manual)));
				}

				if ((dirtyFlags & 0x54L) != 0) {
					if (viewModel != null) {
						// read viewModel.password
						viewModelPassword = viewModel.getPassword();
					}
					// Slot 2 follows the current password field, so its set calls mark 0x4.
					updateRegistration(2, viewModelPassword);


					if (viewModelPassword != null) {
						// read viewModel.password.get()
						viewModelPasswordGet = viewModelPassword.get();
					}
				}

				// 0x58 means invalidation, a new view model or a change in the loading value. For
				// example, true gives the R.string.logining text and a disabled button, while
				// false or null gives R.string.login and an enabled button.
				if ((dirtyFlags & 0x58L) != 0) {
					if (viewModel != null) {
						// read viewModel.loggingIn
						liveDataLoggingIn = viewModel.getLoading();
					}
					updateLiveDataRegistration(3, liveDataLoggingIn);


					// read safeUnbox(viewModel.loggingIn.getValue())
					androidxDatabindingViewDataBindingSafeUnboxViewModelLoggingInGetValue = androidx.databinding.ViewDataBinding.safeUnbox(((liveDataLoggingIn != null) ? (liveDataLoggingIn.getValue()) : (null)));
					if((dirtyFlags & 0x58L) != 0) {
						if(androidxDatabindingViewDataBindingSafeUnboxViewModelLoggingInGetValue) {
								dirtyFlags |= 0x400L;
						}
						else {
								dirtyFlags |= 0x200L;
						}
					}


						// read (safeUnbox(viewModel.loggingIn.getValue())) ? (@string/logining) : (@string/login)
						loginButtonText = this.loginButton.getResources().getString(((androidxDatabindingViewDataBindingSafeUnboxViewModelLoggingInGetValue) ? (com.raltetix.modulelogin.R.string.logining) : (com.raltetix.modulelogin.R.string.login)));
						// read safeUnbox(!safeUnbox(viewModel.loggingIn.getValue()))
						loginButtonEnabled = androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(!androidxDatabindingViewDataBindingSafeUnboxViewModelLoggingInGetValue));
				}
        }
        // AppConfig is read only on a full invalidation, so later changes to its flags show only
        // after another invalidateAll.
        if ((dirtyFlags & 0x40L) != 0) {
            com.raltetix.core.utils.AppConfig appConfig = com.raltetix.core.utils.AppConfig.INSTANCE;
            // read AppConfig.INSTANCE.isWechatLoginEnabled()
            aheadingCoreUtilsAppConfigINSTANCEIsWechatLoginEnabled = appConfig.isWechatLoginEnabled();
            // read AppConfig.INSTANCE.isQqLoginEnabled()
            aheadingCoreUtilsAppConfigINSTANCEIsQqLoginEnabled = appConfig.isQqLoginEnabled();
            // read AppConfig.INSTANCE.isSmsCaptchaLoginEnabled()
            aheadingCoreUtilsAppConfigINSTANCEIsSmsCaptchaLoginEnabled = appConfig.isSmsCaptchaLoginEnabled();
            // read AppConfig.INSTANCE.isWeiboLoginEnabled()
            aheadingCoreUtilsAppConfigINSTANCEIsWeiboLoginEnabled = appConfig.isWeiboLoginEnabled();
        }
        // batch finished
        if ((dirtyFlags & 0x51L) != 0) {

            // The binding library's setText leaves the input alone when its content is unchanged,
            // so text written back by the inverse listener and read here again does not reset the
            // cursor.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.usernameInput, viewModelUsernameGet);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // The text watchers and every click listener are attached only on a full invalidation;
            // they need no rebinding when data changes, because they read mViewModel and mListener
            // when they fire.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.usernameInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, usernameInputandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordInputandroidTextAttrChanged);
            // Click ids per view: mboundView1 1, registerText 2, mboundView5 3, mboundView6 4,
            // mboundView7 5, mboundView8 6, loginButton 7, protocolText 8, mboundView11 9,
            // mboundView12 10, mboundView13 11.
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView11.setOnClickListener(mCallback9);
            // The three social-login images take their visibility from the Weibo, WeChat and QQ
            // flags, and protocolText takes it from the SMS captcha flag.
            com.raltetix.core.binding.ViewBindingAdapters2.bindVisible(this.mboundView11, aheadingCoreUtilsAppConfigINSTANCEIsWeiboLoginEnabled);
            this.mboundView12.setOnClickListener(mCallback10);
            com.raltetix.core.binding.ViewBindingAdapters2.bindVisible(this.mboundView12, aheadingCoreUtilsAppConfigINSTANCEIsWechatLoginEnabled);
            this.mboundView13.setOnClickListener(mCallback11);
            com.raltetix.core.binding.ViewBindingAdapters2.bindVisible(this.mboundView13, aheadingCoreUtilsAppConfigINSTANCEIsQqLoginEnabled);
            this.mboundView5.setOnClickListener(mCallback3);
            this.mboundView6.setOnClickListener(mCallback4);
            this.mboundView7.setOnClickListener(mCallback5);
            this.mboundView8.setOnClickListener(mCallback6);
            this.loginButton.setOnClickListener(mCallback7);
            com.raltetix.core.binding.ViewBindingAdapters2.bindVisible(this.protocolText, aheadingCoreUtilsAppConfigINSTANCEIsSmsCaptchaLoginEnabled);
            this.protocolText.setOnClickListener(mCallback8);
            this.registerText.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x54L) != 0) {

            // Runs on invalidation, a new view model or a password field change.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordInput, viewModelPasswordGet);
        }
        if ((dirtyFlags & 0x52L) != 0) {

            // The drawable was resolved above from the same protocol value.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView6, protocolCheckedDrawable);
        }
        if ((dirtyFlags & 0x58L) != 0) {

            // The text and the enabled state always change together, since both come from the same
            // loading value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loginButton, loginButtonText);
            this.loginButton.setEnabled(loginButtonEnabled);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // A null listener turns every case into a no-op, and ids outside 1 to 11 match no case and
        // do nothing.
        switch(sourceId) {
            // Id 11 comes from mboundView13, which is shown only when QQ login is enabled.
            case 11: {
                // localize variables for thread safety
                com.raltetix.modulelogin.fragment.LoginOnAccountFragment.AccountActions _listenerListener = mListener;
                // listener != null
                boolean _listenerListenerJavaLangObjectNull = false;

                _listenerListenerJavaLangObjectNull = (_listenerListener) != (null);
                if (_listenerListenerJavaLangObjectNull) {

                    _listenerListener.loginWithQq();
                }
                break;
            }
            // Id 3 comes from mboundView5; it makes the same call as id 4.
            case 3: {
                // localize variables for thread safety
                com.raltetix.modulelogin.fragment.LoginOnAccountFragment.AccountActions _listenerListener = mListener;
                // listener != null
                boolean _listenerListenerJavaLangObjectNull = false;

                _listenerListenerJavaLangObjectNull = (_listenerListener) != (null);
                if (_listenerListenerJavaLangObjectNull) {

                    _listenerListener.toggleSecureMode();
                }
                break;
            }
            // Id 6 comes from mboundView8.
            case 6: {
                // localize variables for thread safety
                com.raltetix.modulelogin.fragment.LoginOnAccountFragment.AccountActions _listenerListener = mListener;
                // listener != null
                boolean _listenerListenerJavaLangObjectNull = false;

                _listenerListenerJavaLangObjectNull = (_listenerListener) != (null);
                if (_listenerListenerJavaLangObjectNull) {

                    _listenerListener.openUserAgreement();
                }
                break;
            }
            // Id 2 comes from registerText, and it calls goToPwdRetrieve.
            case 2: {
                // localize variables for thread safety
                com.raltetix.modulelogin.fragment.LoginOnAccountFragment.AccountActions _listenerListener = mListener;
                // listener != null
                boolean _listenerListenerJavaLangObjectNull = false;

                _listenerListenerJavaLangObjectNull = (_listenerListener) != (null);
                if (_listenerListenerJavaLangObjectNull) {

                    _listenerListener.goToPwdRetrieve();
                }
                break;
            }
            // Id 4 comes from the consent image mboundView6; it makes the same call as id 3.
            case 4: {
                // localize variables for thread safety
                com.raltetix.modulelogin.fragment.LoginOnAccountFragment.AccountActions _listenerListener = mListener;
                // listener != null
                boolean _listenerListenerJavaLangObjectNull = false;

                _listenerListenerJavaLangObjectNull = (_listenerListener) != (null);
                if (_listenerListenerJavaLangObjectNull) {

                    _listenerListener.toggleSecureMode();
                }
                break;
            }
            // Id 1 comes from mboundView1.
            case 1: {
                // localize variables for thread safety
                com.raltetix.modulelogin.fragment.LoginOnAccountFragment.AccountActions _listenerListener = mListener;
                // listener != null
                boolean _listenerListenerJavaLangObjectNull = false;

                _listenerListenerJavaLangObjectNull = (_listenerListener) != (null);
                if (_listenerListenerJavaLangObjectNull) {

                    _listenerListener.finishActivity();
                }
                break;
            }
            // Id 8 comes from protocolText, which is shown only when SMS captcha login is enabled.
            case 8: {
                // localize variables for thread safety
                com.raltetix.modulelogin.fragment.LoginOnAccountFragment.AccountActions _listenerListener = mListener;
                // listener != null
                boolean _listenerListenerJavaLangObjectNull = false;

                _listenerListenerJavaLangObjectNull = (_listenerListener) != (null);
                if (_listenerListenerJavaLangObjectNull) {

                    _listenerListener.openAuthCodeLogin();
                }
                break;
            }
            // Id 9 comes from mboundView11, which is shown only when Weibo login is enabled.
            case 9: {
                // localize variables for thread safety
                com.raltetix.modulelogin.fragment.LoginOnAccountFragment.AccountActions _listenerListener = mListener;
                // listener != null
                boolean _listenerListenerJavaLangObjectNull = false;

                _listenerListenerJavaLangObjectNull = (_listenerListener) != (null);
                if (_listenerListenerJavaLangObjectNull) {

                    _listenerListener.loginWithWeibo();
                }
                break;
            }
            // Id 5 comes from mboundView7.
            case 5: {
                // localize variables for thread safety
                com.raltetix.modulelogin.fragment.LoginOnAccountFragment.AccountActions _listenerListener = mListener;
                // listener != null
                boolean _listenerListenerJavaLangObjectNull = false;

                _listenerListenerJavaLangObjectNull = (_listenerListener) != (null);
                if (_listenerListenerJavaLangObjectNull) {

                    _listenerListener.openPrivacyPolicy();
                }
                break;
            }
            // Id 7 comes from loginButton, which is disabled while the loading value is true, so
            // taps do not reach this case then.
            case 7: {
                // localize variables for thread safety
                com.raltetix.modulelogin.fragment.LoginOnAccountFragment.AccountActions _listenerListener = mListener;
                // listener != null
                boolean _listenerListenerJavaLangObjectNull = false;

                _listenerListenerJavaLangObjectNull = (_listenerListener) != (null);
                if (_listenerListenerJavaLangObjectNull) {

                    _listenerListener.login();
                }
                break;
            }
            // Id 10 comes from mboundView12, which is shown only when WeChat login is enabled.
            case 10: {
                // localize variables for thread safety
                com.raltetix.modulelogin.fragment.LoginOnAccountFragment.AccountActions _listenerListener = mListener;
                // listener != null
                boolean _listenerListenerJavaLangObjectNull = false;

                _listenerListenerJavaLangObjectNull = (_listenerListener) != (null);
                if (_listenerListenerJavaLangObjectNull) {

                    _listenerListener.loginWithWechat();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
