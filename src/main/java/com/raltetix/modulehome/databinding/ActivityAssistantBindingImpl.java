/*
 * Connects the assistant screen to an AssistantViewModel and a ClickProxy. The view model's
 * message and journalist MutableLiveData are registered in observer slots 0 and 1. When either one
 * changes, onFieldChange sets bit 0x1 or 0x2, and executeBindings re-reads the value and writes
 * the message into tvSend or the journalist's display name into the text view at index 5.
 * Replacing the view model sets 0x4, which re-reads and re-registers both. Four click callbacks
 * send taps to the proxy's onBack, showTypeDialog, showColumnDialog and submit.
 */
package com.raltetix.modulehome.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.raltetix.modulehome.BR;
import com.raltetix.modulehome.R;
import com.raltetix.modulehome.generated.callback.ClickCallback;

public class ActivityAssistantBindingImpl extends ActivityAssistantBinding implements ClickCallback.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with ids but no expressions take bindings slots 7 to 11, after the
        // expression-bound views at 0 to 6.
        sViewsWithIds.put(R.id.cl_setting_title, 7);
        sViewsWithIds.put(R.id.iv_more, 8);
        sViewsWithIds.put(R.id.et_text, 9);
        sViewsWithIds.put(R.id.recyclerView, 10);
        sViewsWithIds.put(R.id.tv_num, 11);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.RelativeLayout mboundView2;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    /**
     * The four callbacks map source ids 1 to 4 onto the image at index 1 and the views at indices
     * 2, 4 and 6.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    private long mDirtyFlags = -1L;
    public ActivityAssistantBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: seven tagged views (0 to 6) plus the five ids from sViewsWithIds (7 to 11).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityAssistantBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of LiveData slots used by updateLiveDataRegistration: 0 for message, 1
        // for journalist.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.EditText) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        // tvSend sits at index 3 and receives the message text in executeBindings.
        this.tvSend.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.raltetix.modulehome.generated.callback.ClickCallback(this, 2);
        mCallback1 = new com.raltetix.modulehome.generated.callback.ClickCallback(this, 1);
        mCallback3 = new com.raltetix.modulehome.generated.callback.ClickCallback(this, 3);
        mCallback4 = new com.raltetix.modulehome.generated.callback.ClickCallback(this, 4);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so a LiveData change that arrives during
        // binding sets a new bit for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each local is used only by a view write guarded by the same mask that filled it, so a
        // skipped read never writes a stale null to a view.
        androidx.lifecycle.MutableLiveData<com.raltetix.request.bean.ElegantColumnBean> journalistValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> messageValue = null;
        com.raltetix.modulehome.viewmodel.AssistantViewModel viewModel = mViewModel;
        java.lang.String viewModelDisplayName = null;
        java.lang.String viewModelMessage = null;
        com.raltetix.request.bean.ElegantColumnBean viewModelJournalistValue = null;

        // 0x17 joins message (0x1), journalist (0x2), view model (0x4) and full invalidate (0x10).
        // A listener-only change (0x8) skips all reading.
        if ((dirtyFlags & 0x17L) != 0) {


            // 0x15 means the message changed, the view model was replaced, or everything was
            // invalidated.
            if ((dirtyFlags & 0x15L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.message
                        messageValue = viewModel.getMessage();
                    }
                    // Runs even when messageValue is null. A null value removes whatever LiveData
                    // sat in slot 0, so a replaced or cleared view model no longer sets bit 0x1.
                    updateLiveDataRegistration(0, messageValue);


                if (messageValue != null) {
                    // read viewModel.message.value
                    viewModelMessage = messageValue.getValue();
                }
            }
            // 0x16 means the journalist changed, the view model was replaced, or everything was
            // invalidated.
            if ((dirtyFlags & 0x16L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.journalist
                        journalistValue = viewModel.getJournalist();
                    }
                    updateLiveDataRegistration(1, journalistValue);


                if (journalistValue != null) {
                    // read viewModel.journalist.value
                    viewModelJournalistValue = journalistValue.getValue();
                }


                // A null view model, LiveData or bean leaves the display name null, and that null
                // is then written to the text view.
                if (viewModelJournalistValue != null) {
                    // read viewModel.journalist.value.displayName
                    viewModelDisplayName = viewModelJournalistValue.getDisplayName();
                }
            }
        }
        // Only the full-invalidate bit installs click listeners; a new proxy (0x8) needs no rebind
        // because clicks read mListener directly.
        if ((dirtyFlags & 0x10L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
            this.mboundView4.setOnClickListener(mCallback3);
            this.mboundView6.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelDisplayName);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSend, viewModelMessage);
        }
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.raltetix.modulehome.viewmodel.AssistantViewModel) variable);
        }
        else if (BR.listener == variableId) {
            setListener((com.raltetix.modulehome.activity.AssistantActivity.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.raltetix.modulehome.activity.AssistantActivity.ClickProxy Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.raltetix.modulehome.viewmodel.AssistantViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is message and 1 is
        // journalist. A true return asks the base class to rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMessage((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelJournalist((androidx.lifecycle.MutableLiveData<com.raltetix.request.bean.ElegantColumnBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMessage(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMessage, int fieldId) {
        // A LiveData update is reported with BR._all; any other field id is ignored and causes no
        // rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelJournalist(androidx.lifecycle.MutableLiveData<com.raltetix.request.bean.ElegantColumnBean> ViewModelJournalist, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }


    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids: 1 onBack (image at index 1), 2 showTypeDialog (index 2), 3 showColumnDialog
        // (index 4), 4 submit (index 6). Each case copies mListener once and does nothing when it
        // is null.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // listener
                com.raltetix.modulehome.activity.AssistantActivity.ClickProxy listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {

                    listener.showTypeDialog();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // listener
                com.raltetix.modulehome.activity.AssistantActivity.ClickProxy listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {

                    listener.onBack();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // listener
                com.raltetix.modulehome.activity.AssistantActivity.ClickProxy listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {

                    listener.showColumnDialog();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // listener
                com.raltetix.modulehome.activity.AssistantActivity.ClickProxy listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {

                    listener.submit();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.message
        flag 1 (0x2L): viewModel.journalist
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): listener
        flag 4 (0x10L): null
    flag mapping end*/
}
