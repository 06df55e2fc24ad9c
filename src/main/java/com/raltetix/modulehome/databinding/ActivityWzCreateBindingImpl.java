/*
 * Binds the create screen's layout to a WZCreateViewModel and a click handler in both directions.
 * Three InverseBindingListeners copy edited text from three EditTexts into the view model's
 * LiveData, and executeBindings pushes LiveData values out to the views. Changes are recorded as
 * bits in mDirtyFlags: the setters and onFieldChange set bits under a lock, requestRebind
 * schedules executeBindings, and that pass snapshots and clears the bits, then updates only the
 * views whose bits are set. Five ClickCallback objects route clicks by id to
 * _internalCallbackOnClick, which forwards each click to the handler held at the moment of the
 * click.
 */
package com.raltetix.modulehome.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.raltetix.modulehome.BR;
import com.raltetix.modulehome.R;

public class ActivityWzCreateBindingImpl extends ActivityWzCreateBinding implements com.raltetix.modulehome.generated.callback.ClickCallback.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Installed on nameEdit during the first full pass, so every edit of nameEdit lands in the
     * contact LiveData; when the view model or that LiveData is null, the edit is dropped.
     */
    private InverseBindingListener titleWatcher =  new InverseBindingListener() {
        @Override
        public void onChange() {
            // Pushes the edited text back into viewModel.getContact()
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(nameEdit);
            // localize variables for thread safety
            // viewModel.getContact()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelContact = null;
            // viewModel
            com.raltetix.modulehome.viewmodel.WZCreateViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelContact = viewModel.getContact();

                if (viewModelContact != null) {
                    // setValue notifies the binding's own observer in slot 4, which sets 0x10 and
                    // rebinds nameEdit with the same string; TextViewBindingAdapter.setText leaves
                    // the view alone when the text already matches, so the round trip ends there.
                    viewModelContact.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Installed on contentEdit and feeds the contentText LiveData, which is observed in slot 0
     * under flag 0x1.
     */
    private InverseBindingListener subjectWatcher =  new InverseBindingListener() {
        @Override
        public void onChange() {
            // Pushes the edited text back into viewModel.getContentText()
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(contentEdit);
            // localize variables for thread safety
            // viewModel.getContentText()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelContentText = null;
            // viewModel
            com.raltetix.modulehome.viewmodel.WZCreateViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelContentText = viewModel.getContentText();

                if (viewModelContentText != null) {
                    viewModelContentText.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Installed on titleInput and feeds the title LiveData, which is observed in slot 3 under flag
     * 0x8.
     */
    private InverseBindingListener contentWatcher =  new InverseBindingListener() {
        @Override
        public void onChange() {
            // Pushes the edited text back into viewModel.getTitle()
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(titleInput);
            // localize variables for thread safety
            // viewModel.getTitle()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTitle = null;
            // viewModel
            com.raltetix.modulehome.viewmodel.WZCreateViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelTitle = viewModel.getTitle();

                if (viewModelTitle != null) {
                    viewModelTitle.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    static {
        // The layout has no included layouts.
        sIncludes = null;

        // Views that have ids but no binding expressions take the slots after the bound views, 12
        // to 15 of the 16-slot bindings array, and reach the superclass constructor without any
        // tag or listener work.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 12);
        sViewsWithIds.put(R.id.rv_medias, 13);
        sViewsWithIds.put(R.id.switch_anonymous, 14);
        sViewsWithIds.put(R.id.tv_notice, 15);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * Bound views the superclass does not expose are filled from their bindings slots in the
     * private constructor and are never reassigned.
     */
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout columnLayout;
    @androidx.annotation.NonNull
    private final android.widget.TextView columnNameText;
    @androidx.annotation.NonNull
    private final android.widget.TextView linkText;
    @androidx.annotation.NonNull
    private final android.widget.TextView departmentText;
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout departmentLayout;
    @androidx.annotation.NonNull
    private final android.widget.TextView columnText;
    @androidx.annotation.NonNull
    private final android.widget.EditText titleInput;
    // click callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    /**
     * mapBindings walks root's view tree and fills a 16-slot array: layout tags locate the views
     * that carry expressions, and sViewsWithIds locates the rest.
     */
    public ActivityWzCreateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityWzCreateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of LiveData observer slots, one for each case in onFieldChange.
        super(bindingComponent, root, 7
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.Switch) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            );
        // Clearing the tags that mapBindings used to find each view leaves the views' own tags
        // free for other code.
        this.nameEdit.setTag(null);
        this.contentEdit.setTag(null);
        this.addImageButton.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.columnLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.columnLayout.setTag(null);
        this.columnNameText = (android.widget.TextView) bindings[10];
        this.columnNameText.setTag(null);
        this.linkText = (android.widget.TextView) bindings[11];
        this.linkText.setTag(null);
        this.departmentText = (android.widget.TextView) bindings[2];
        this.departmentText.setTag(null);
        this.departmentLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.departmentLayout.setTag(null);
        this.columnText = (android.widget.TextView) bindings[4];
        this.columnText.setTag(null);
        this.titleInput = (android.widget.EditText) bindings[5];
        this.titleInput.setTag(null);
        this.infoView.setTag(null);
        // Stores this binding on root so a later bind call on the same view returns this instance
        // instead of mapping again.
        setRootTag(root);
        // listeners
        mCallback4 = new com.raltetix.modulehome.generated.callback.ClickCallback(this, 4);
        // Each id given here comes back as sourceId in _internalCallbackOnClick: 1 columnLayout
        // opens organization select, 2 departmentLayout loads columns, 3 addImageButton toggles
        // agreed, 4 columnNameText calls placeholder, 5 linkText submits.
        mCallback1 = new com.raltetix.modulehome.generated.callback.ClickCallback(this, 1);
        mCallback5 = new com.raltetix.modulehome.generated.callback.ClickCallback(this, 5);
        mCallback3 = new com.raltetix.modulehome.generated.callback.ClickCallback(this, 3);
        mCallback2 = new com.raltetix.modulehome.generated.callback.ClickCallback(this, 2);
        // Schedules the first full pass, which is also the pass that installs the text watchers
        // and click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 is the full-rebind bit, and every update mask in executeBindings includes
                // it. Assigning rather than OR-ing replaces the all-ones starting value of
                // mDirtyFlags, so the first pass refreshes every view and installs listeners once.
                mDirtyFlags = 0x200L;
        }
        // Only schedules executeBindings, so several changes made in a row are folded into one
        // pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still due; bits are cleared only at the start of
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids this layout does not declare, so a caller can try the variable on
        // another binding.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.raltetix.modulehome.viewmodel.WZCreateViewModel) variable);
        }
        else if (BR.handler == variableId) {
            setHandler((com.raltetix.modulehome.activity.WZCreateActivity.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.raltetix.modulehome.viewmodel.WZCreateViewModel ViewModel) {
        // The field is assigned before the flag is set, so the scheduled pass reads the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x80 is part of all seven read masks in executeBindings, so a new view model makes
            // every LiveData source be read again and re-registered.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setHandler(@Nullable com.raltetix.modulehome.activity.WZCreateActivity.ClickHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // No mask in executeBindings tests 0x100; the click callbacks read mHandler when a
            // click happens, so a new handler takes effect from the next click.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration; returning true lets the
        // base class schedule a pass, and an unknown slot returns false so nothing is scheduled.
        switch (localFieldId) {
            case 0 :
                return onChangeSubjectTextLive((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeColumn((androidx.lifecycle.MutableLiveData<com.raltetix.request.bean.WZHomeColumnItem>) object, fieldId);
            case 2 :
                return onChangeDepartment((androidx.lifecycle.MutableLiveData<com.raltetix.request.bean.WZDepartmentItem>) object, fieldId);
            case 3 :
                return onChangeTitleLive((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeNameLive((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeSummaryLive((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeCheckedLive((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSubjectTextLive(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelContentText, int fieldId) {
        // LiveData observers report changes with BR._all, so that is the only fieldId that sets
        // the bit; any other id is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeColumn(androidx.lifecycle.MutableLiveData<com.raltetix.request.bean.WZHomeColumnItem> ViewModelColumn, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDepartment(androidx.lifecycle.MutableLiveData<com.raltetix.request.bean.WZDepartmentItem> ViewModelDepartment, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleLive(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNameLive(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelContact, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 holds the location LiveData; its bit 0x20 drives infoView's text.
     */
    private boolean onChangeSummaryLive(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelLocation, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 holds the loading LiveData; its bit 0x40 drives the addImageButton drawable.
     */
    private boolean onChangeCheckedLive(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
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
        // The flags are copied and cleared under the same lock the setters use, so a change that
        // arrives during this pass sets fresh bits and triggers a later pass instead of being
        // lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSubjectTextLive = null;
        androidx.lifecycle.MutableLiveData<com.raltetix.request.bean.WZHomeColumnItem> viewModelColumn = null;
        java.lang.String viewModelColumnNameItemTitle = null;
        java.lang.String viewModelDepartmentNameItemDisplayName = null;
        com.raltetix.request.bean.WZHomeColumnItem viewModelColumnNameItem = null;
        androidx.lifecycle.MutableLiveData<com.raltetix.request.bean.WZDepartmentItem> viewModelDepartment = null;
        java.lang.String viewModelTitleLive = null;
        java.lang.String viewModelNameLive = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLocation = null;
        boolean viewModelCheckedLiveGetValue = false;
        java.lang.Boolean viewModelCheckedLiveValue = null;
        com.raltetix.request.bean.WZDepartmentItem viewModelDepartmentNameItem = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelCheckedLive = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTitle = null;
        // Reading mViewModel once keeps every branch of this pass on the same model even if
        // setViewModel runs meanwhile.
        com.raltetix.modulehome.viewmodel.WZCreateViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNameLive_ = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelContentText = null;
        java.lang.String viewModelLocationGetValue = null;

        // 0x2ff covers bits 0 to 7 and bit 9, meaning every source, the view model and the full
        // rebind, but not the handler bit 0x100; a handler-only change skips all reads.
        if ((dirtyFlags & 0x2ffL) != 0) {


            // Each block's mask is its own bit plus 0x80 and 0x200. For example, a contentText
            // change sets 0x1: 0x1 & 0x281 is nonzero, while 0x1 & 0x282 is zero, so only
            // contentEdit is read and rebound.
            if ((dirtyFlags & 0x281L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getContentText()
                        viewModelContentText = viewModel.getContentText();
                    }
                    // Runs even when viewModelContentText is null, which removes the observer from
                    // the previous LiveData; a swapped LiveData instance is then followed in slot
                    // 0.
                    updateLiveDataRegistration(0, viewModelContentText);


                    if (viewModelContentText != null) {
                        // read viewModel.getContentText().getValue()
                        viewModelSubjectTextLive = viewModelContentText.getValue();
                    }
            }
            if ((dirtyFlags & 0x282L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getColumn()
                        viewModelColumn = viewModel.getColumn();
                    }
                    updateLiveDataRegistration(1, viewModelColumn);


                    if (viewModelColumn != null) {
                        // read viewModel.getColumn().getValue()
                        viewModelColumnNameItem = viewModelColumn.getValue();
                    }


                    // A null column item leaves the name null, so columnText is given null text
                    // rather than keeping the old name.
                    if (viewModelColumnNameItem != null) {
                        // read viewModel.getColumn().getValue().getName()
                        viewModelColumnNameItemTitle = viewModelColumnNameItem.getName();
                    }
            }
            if ((dirtyFlags & 0x284L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getDepartment()
                        viewModelDepartment = viewModel.getDepartment();
                    }
                    updateLiveDataRegistration(2, viewModelDepartment);


                    if (viewModelDepartment != null) {
                        // read viewModel.getDepartment().getValue()
                        viewModelDepartmentNameItem = viewModelDepartment.getValue();
                    }


                    // Likewise, a missing department item clears departmentText.
                    if (viewModelDepartmentNameItem != null) {
                        // read viewModel.getDepartment().getValue().getDisplayName()
                        viewModelDepartmentNameItemDisplayName = viewModelDepartmentNameItem.getDisplayName();
                    }
            }
            if ((dirtyFlags & 0x288L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getTitle()
                        viewModelTitle = viewModel.getTitle();
                    }
                    updateLiveDataRegistration(3, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.getTitle().getValue()
                        viewModelTitleLive = viewModelTitle.getValue();
                    }
            }
            if ((dirtyFlags & 0x290L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getContact()
                        viewModelNameLive_ = viewModel.getContact();
                    }
                    updateLiveDataRegistration(4, viewModelNameLive_);


                    if (viewModelNameLive_ != null) {
                        // read viewModel.getContact().getValue()
                        viewModelNameLive = viewModelNameLive_.getValue();
                    }
            }
            if ((dirtyFlags & 0x2a0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getLocation()
                        viewModelLocation = viewModel.getLocation();
                    }
                    updateLiveDataRegistration(5, viewModelLocation);


                    if (viewModelLocation != null) {
                        // read viewModel.getLocation().getValue()
                        viewModelLocationGetValue = viewModelLocation.getValue();
                    }
            }
            if ((dirtyFlags & 0x2c0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getLoading()
                        viewModelCheckedLive = viewModel.getLoading();
                    }
                    updateLiveDataRegistration(6, viewModelCheckedLive);


                    // A null LiveData or a null value leaves viewModelCheckedLiveValue null, and
                    // safeUnbox then turns it into false.
                    if (viewModelCheckedLive != null) {
                        // read viewModel.getLoading().getValue()
                        viewModelCheckedLiveValue = viewModelCheckedLive.getValue();
                    }


                    // read safeUnbox(viewModel.getLoading().getValue())
                    viewModelCheckedLiveGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCheckedLiveValue);
                if((dirtyFlags & 0x2c0L) != 0) {
                    if(viewModelCheckedLiveGetValue) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
            }
        }

        // Each view update below repeats its read block's mask, so a view is written only in a
        // pass where its source was read.
        if ((dirtyFlags & 0x290L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameEdit, viewModelNameLive);
        }
        // This block runs only on a full rebind. The watchers and listeners read mViewModel and
        // mHandler when they fire, so a later setViewModel or setHandler needs no reinstall.
        if ((dirtyFlags & 0x200L) != 0) {

            // The before, on and after TextWatcher slots are null; only the InverseBindingListener
            // is called when the text changes.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameEdit, null, null, null, titleWatcher);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.contentEdit, null, null, null, subjectWatcher);
            this.addImageButton.setOnClickListener(mCallback3);
            this.columnLayout.setOnClickListener(mCallback1);
            this.columnNameText.setOnClickListener(mCallback4);
            this.linkText.setOnClickListener(mCallback5);
            this.departmentLayout.setOnClickListener(mCallback2);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.titleInput, null, null, null, contentWatcher);
        }
        if ((dirtyFlags & 0x281L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentEdit, viewModelSubjectTextLive);
        }
        if ((dirtyFlags & 0x2c0L) != 0) {

            // For example, loading true shows ic_checked, while false or no value shows
            // ic_uncheck; both drawables are loaded through addImageButton's own context.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.addImageButton, viewModelCheckedLiveGetValue?(androidx.appcompat.content.res.AppCompatResources.getDrawable(addImageButton.getContext(), R.drawable.ic_checked)):(androidx.appcompat.content.res.AppCompatResources.getDrawable(addImageButton.getContext(), R.drawable.ic_uncheck)));
        }
        if ((dirtyFlags & 0x284L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.departmentText, viewModelDepartmentNameItemDisplayName);
        }
        if ((dirtyFlags & 0x282L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.columnText, viewModelColumnNameItemTitle);
        }
        if ((dirtyFlags & 0x288L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleInput, viewModelTitleLive);
        }
        if ((dirtyFlags & 0x2a0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.infoView, viewModelLocationGetValue);
        }
    }
    /**
     * Reads mHandler once per click; when no handler is set, the click is ignored.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler
        com.raltetix.modulehome.activity.WZCreateActivity.ClickHandler handler = mHandler;


        // Ids other than 1 to 5 match no case and do nothing.
        switch(sourceId) {
            case 4: {
                // handler.placeholder()
                boolean handlerJavaLangObjectNull = false;
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.placeholder();
                }
                break;
            }
            case 1: {
                // handler.openOrganizationSelect()
                boolean handlerJavaLangObjectNull = false;
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.openOrganizationSelect();
                }
                break;
            }
            case 5: {
                // handler.submit()
                boolean handlerJavaLangObjectNull = false;
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.submit();
                }
                break;
            }
            case 3: {
                // handler.toggleAgreed()
                boolean handlerJavaLangObjectNull = false;
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.toggleAgreed();
                }
                break;
            }
            case 2: {
                // handler.loadColumns()
                boolean handlerJavaLangObjectNull = false;
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.loadColumns();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.contentText
        flag 1 (0x2L): viewModel.column
        flag 2 (0x4L): viewModel.department
        flag 3 (0x8L): viewModel.title
        flag 4 (0x10L): viewModel.contact
        flag 5 (0x20L): viewModel.location
        flag 6 (0x40L): viewModel.loading
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): handler
        flag 9 (0x200L): null
        flag 10 (0x400L): viewModel.loading is false
        flag 11 (0x800L): viewModel.loading is true
    flag mapping end*/
}
