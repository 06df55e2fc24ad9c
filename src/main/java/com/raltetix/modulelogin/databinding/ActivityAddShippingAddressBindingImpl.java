/*
 * Concrete binding for the add-shipping-address layout. It keeps four EditTexts in two-way sync
 * with the view model's phone, address, name and zip code fields, and routes clicks on the image
 * and action views to the click handler. Changes are recorded as bits in mDirtyFlags by the
 * variable setters, the observable-field callbacks or invalidateAll, and executeBindings later
 * reads and clears those bits and refreshes only the matching views. User edits flow back through
 * four InverseBindingListeners that write the typed text into the view model's fields.
 */
package com.raltetix.modulelogin.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raltetix.modulelogin.BR;

public class ActivityAddShippingAddressBindingImpl extends ActivityAddShippingAddressBinding implements com.raltetix.modulelogin.generated.callback.ClickCallbacks.ClickListener {

    /**
     * Both are null, so mapBindings has nothing to collect beyond the tagged views and no included
     * layouts to bind.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final android.util.SparseIntArray VIEWS_WITH_IDS;
    static {
        INCLUDES = null;
        VIEWS_WITH_IDS = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.ImageView imageView;
    @NonNull
    private final android.widget.EditText firstEdit;
    @NonNull
    private final android.widget.EditText secondEdit;
    @NonNull
    private final android.widget.EditText thirdEdit;
    @NonNull
    private final android.widget.EditText fourthEdit;
    @NonNull
    private final android.widget.TextView actionView;
    // click listeners
    @Nullable
    private final android.view.View.OnClickListener actionClickListener;
    @Nullable
    private final android.view.View.OnClickListener imageClickListener;

    public ActivityAddShippingAddressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the number of tagged views mapBindings must collect into the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, INCLUDES, VIEWS_WITH_IDS));
    }
    private ActivityAddShippingAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the count of observable fields this binding registers on, local ids 0 to 3,
        // matching onFieldChange and the updateRegistration calls.
        super(bindingComponent, root, 4
        );
        // The array holds the views in tag order, indexes 0 to 6; each is cast to its known type
        // and its lookup tag is cleared once cached.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView = (android.widget.ImageView) bindings[1];
        this.imageView.setTag(null);
        this.firstEdit = (android.widget.EditText) bindings[2];
        this.firstEdit.setTag(null);
        this.secondEdit = (android.widget.EditText) bindings[3];
        this.secondEdit.setTag(null);
        this.thirdEdit = (android.widget.EditText) bindings[4];
        this.thirdEdit.setTag(null);
        this.fourthEdit = (android.widget.EditText) bindings[5];
        this.fourthEdit.setTag(null);
        this.actionView = (android.widget.TextView) bindings[6];
        this.actionView.setTag(null);
        // Ties this binding to the root view so it can be fetched for that view later.
        setRootTag(root);
        // listeners
        actionClickListener = new com.raltetix.modulelogin.generated.callback.ClickCallbacks(this, 2);
        imageClickListener = new com.raltetix.modulelogin.generated.callback.ClickCallbacks(this, 1);
        // The field initializers for mDirtyFlags and the inverse listeners run before this
        // constructor body, so the listeners exist when the first pass attaches them, and this
        // call replaces the all-ones start value with 0x40.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x40 is part of every mask in executeBindings, so setting it alone makes the
                // next pass reread all four fields and reattach the listeners.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There are no included bindings, so only this binding's own bits count.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false so the caller can tell the layout lacks that variable; a value
        // of the wrong type fails the cast.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.raltetix.modulelogin.viewmodel.ShippingAddressViewModel) variable);
        }
        else if (BR.listener == variableId) {
            setListener((com.raltetix.modulelogin.activity.AddShippingAdressActivity.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.raltetix.modulelogin.viewmodel.ShippingAddressViewModel ViewModel) {
        // Bit 0x10 is in each field mask (0x51, 0x52, 0x54, 0x58), so a new view model rereads all
        // four fields and moves the registrations to its fields.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.raltetix.modulelogin.activity.AddShippingAdressActivity.ClickHandler Listener) {
        // No mask in executeBindings includes bit 0x20; the click callbacks read mListener when
        // clicked, so the new listener is used from the next click on.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration; returning true marks the change as
        // relevant so a rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPhone((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelAddress((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelZipCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAddress(androidx.databinding.ObservableField<java.lang.String> viewModelAddress, int fieldId) {
        // ObservableField.set notifies with BR._all, so setting the address value marks bit 0x2;
        // other field ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelName(androidx.databinding.ObservableField<java.lang.String> viewModelName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhone(androidx.databinding.ObservableField<java.lang.String> viewModelPhone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelZipCode(androidx.databinding.ObservableField<java.lang.String> viewModelZipCode, int fieldId) {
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
        long dirtyFlags = 0;
        // Reading and clearing under the lock means a change that arrives during this pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ViewModelPhoneGet = null;
        java.lang.String ViewModelNameGet = null;
        java.lang.String ViewModelAddressGet = null;
        androidx.databinding.ObservableField<java.lang.String> ViewModelAddress = null;
        androidx.databinding.ObservableField<java.lang.String> ViewModelPhone = null;
        java.lang.String ViewModelZipCodeGet = null;
        androidx.databinding.ObservableField<java.lang.String> ViewModelZipCode = null;
        androidx.databinding.ObservableField<java.lang.String> ViewModelName = null;
        // Read once so the whole pass works on one view model even if it is replaced meanwhile.
        com.raltetix.modulelogin.viewmodel.ShippingAddressViewModel viewModel = mViewModel;

        // 0x5f covers bits 0 to 4 and 6: any field, the view model or a full invalidate.
        if ((dirtyFlags & 0x5fL) != 0) {


            // Example: after only phone.set(...), dirtyFlags is 0x1; 0x1 & 0x51 is nonzero, so
            // phone is reread here, while 0x1 & 0x52, 0x54 and 0x58 are all zero and the other
            // three fields are skipped.
            if ((dirtyFlags & 0x51L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.phone
                        ViewModelPhone = viewModel.getPhone();
                    }
                    // Registers on the phone field under local id 0, replacing the earlier field;
                    // with no view model the value is null and the old registration is dropped.
                    updateRegistration(0, ViewModelPhone);


                    // A missing view model or field leaves the text null, and that null is what
                    // the edit receives below.
                    if (ViewModelPhone != null) {
                        // read viewModel.phone.get()
                        ViewModelPhoneGet = ViewModelPhone.get();
                    }
            }
            if ((dirtyFlags & 0x52L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.address
                        ViewModelAddress = viewModel.getAddress();
                    }
                    // Same pattern as phone, for address under local id 1 and bit 0x2.
                    updateRegistration(1, ViewModelAddress);


                    if (ViewModelAddress != null) {
                        // read viewModel.address.get()
                        ViewModelAddressGet = ViewModelAddress.get();
                    }
            }
            if ((dirtyFlags & 0x54L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.name
                        ViewModelName = viewModel.getName();
                    }
                    updateRegistration(2, ViewModelName);


                    if (ViewModelName != null) {
                        // read viewModel.name.get()
                        ViewModelNameGet = ViewModelName.get();
                    }
            }
            if ((dirtyFlags & 0x58L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.zipCode
                        ViewModelZipCode = viewModel.getZipCode();
                    }
                    updateRegistration(3, ViewModelZipCode);


                    if (ViewModelZipCode != null) {
                        // read viewModel.zipCode.get()
                        ViewModelZipCodeGet = ViewModelZipCode.get();
                    }
            }
        }
        // Only invalidateAll sets 0x40, so click listeners and text watchers are attached once per
        // full invalidate, not on each field change.
        if ((dirtyFlags & 0x40L) != 0) {

            this.imageView.setOnClickListener(imageClickListener);
            // On each text change the watcher calls the matching InverseBindingListener, which
            // pushes the typed text into the view model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.firstEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, firstEditandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.secondEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, secondEditandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.thirdEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, thirdEditandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.fourthEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, fourthEditandroidTextAttrChanged);
            this.actionView.setOnClickListener(actionClickListener);
        }
        if ((dirtyFlags & 0x54L) != 0) {

            // Edits map to fields as first to name, second to phone, third to zip code and fourth
            // to address, so the mask tested for each edit follows its field, not its position.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstEdit, ViewModelNameGet);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            // setText skips text equal to what is already shown, so the value written back by the
            // inverse listener does not reset the edit while the user types.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondEdit, ViewModelPhoneGet);
        }
        if ((dirtyFlags & 0x58L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thirdEdit, ViewModelZipCodeGet);
        }
        if ((dirtyFlags & 0x52L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fourthEdit, ViewModelAddressGet);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int callbackId, android.view.View view) {
        // Both branches read mListener at click time; with no listener set, a click does nothing.
        switch(callbackId) {
            case 1: {
                com.raltetix.modulelogin.activity.AddShippingAdressActivity.ClickHandler listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    listener.onBackClick();
                }
                break;
            }
            case 2: {
                com.raltetix.modulelogin.activity.AddShippingAdressActivity.ClickHandler listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    listener.onSaveClick();
                }
                break;
            }
        }
    }
    // Listeners for bindings
    private androidx.databinding.InverseBindingListener firstEditandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Pushes the edit's current text into viewModel.name; if the view model or its name field
        // is missing, the text is not stored anywhere.
        @Override
        public void onChange() {
            // Inverse of viewModel.name.get()
            //         is viewModel.name.set((java.lang.String) text)
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(firstEdit);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.name != null
            boolean viewModelNameJavaLangObjectNull = false;
            // viewModel
            com.raltetix.modulelogin.viewmodel.ShippingAddressViewModel viewModel = mViewModel;
            // viewModel.name
            androidx.databinding.ObservableField<java.lang.String> viewModelName = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelName = viewModel.getName();

                viewModelNameJavaLangObjectNull = (viewModelName) != (null);
                if (viewModelNameJavaLangObjectNull) {




                    viewModelName.set(((java.lang.String) (text)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener secondEditandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same as the name listener, but writes secondEdit's text into viewModel.phone.
        @Override
        public void onChange() {
            // Inverse of viewModel.phone.get()
            //         is viewModel.phone.set((java.lang.String) text)
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(secondEdit);
            // viewModel.phone != null
            boolean viewModelPhoneJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.phone
            androidx.databinding.ObservableField<java.lang.String> viewModelPhone = null;
            // viewModel
            com.raltetix.modulelogin.viewmodel.ShippingAddressViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelPhone = viewModel.getPhone();

                viewModelPhoneJavaLangObjectNull = (viewModelPhone) != (null);
                if (viewModelPhoneJavaLangObjectNull) {




                    viewModelPhone.set(((java.lang.String) (text)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener thirdEditandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same as the name listener, but writes thirdEdit's text into viewModel.zipCode.
        @Override
        public void onChange() {
            // Inverse of viewModel.zipCode.get()
            //         is viewModel.zipCode.set((java.lang.String) text)
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(thirdEdit);
            // viewModel.zipCode
            androidx.databinding.ObservableField<java.lang.String> viewModelZipCode = null;
            // viewModel
            com.raltetix.modulelogin.viewmodel.ShippingAddressViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.zipCode != null
            boolean viewModelZipCodeJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelZipCode = viewModel.getZipCode();

                viewModelZipCodeJavaLangObjectNull = (viewModelZipCode) != (null);
                if (viewModelZipCodeJavaLangObjectNull) {




                    viewModelZipCode.set(((java.lang.String) (text)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener fourthEditandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same as the name listener, but writes fourthEdit's text into viewModel.address.
        @Override
        public void onChange() {
            // Inverse of viewModel.address.get()
            //         is viewModel.address.set((java.lang.String) text)
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(fourthEdit);
            // viewModel
            com.raltetix.modulelogin.viewmodel.ShippingAddressViewModel viewModel = mViewModel;
            // viewModel.address != null
            boolean viewModelAddressJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.address
            androidx.databinding.ObservableField<java.lang.String> viewModelAddress = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelAddress = viewModel.getAddress();

                viewModelAddressJavaLangObjectNull = (viewModelAddress) != (null);
                if (viewModelAddressJavaLangObjectNull) {




                    viewModelAddress.set(((java.lang.String) (text)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.phone
        flag 1 (0x2L): viewModel.address
        flag 2 (0x4L): viewModel.name
        flag 3 (0x8L): viewModel.zipCode
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): listener
        flag 6 (0x40L): null
    flag mapping end*/
}
