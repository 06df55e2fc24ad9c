/*
 * Binds the verification detail layout to a VerificationViewModel and a click handler. Setters and
 * LiveData changes set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the lock, reads the current VerificationDetailBean from the view model's
 * LiveData, and pushes its fields into one image view and four text views. Three ClickCallback
 * objects are built once in the constructor and attached on a full invalidation. They route clicks
 * by source id into _internalCallbackOnClick, which forwards each click to the handler held at the
 * moment of the click.
 */
package com.raltetix.modulehome.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raltetix.modulehome.BR;
import com.raltetix.modulehome.R;

public class ActivityVerificationDetailBindingImpl extends ActivityVerificationDetailBinding implements com.raltetix.modulehome.generated.callback.ClickCallback.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression are placed by id into slots 9 and 10 of
        // the bindings array; the other slots are filled from the views' binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 9);
        sViewsWithIds.put(R.id.iv_state, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    // click listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback47;
    /**
     * Each callback carries the source id that _internalCallbackOnClick switches on: mCallback45
     * is id 1, mCallback47 is id 2 and mCallback46 is id 3.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback45;
    @Nullable
    private final android.view.View.OnClickListener mCallback46;

    public ActivityVerificationDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for an 11-slot array, indices 0 to 10, and hands it to the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityVerificationDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: only the view model's LiveData, watched as
        // local id 0. The array slots given here fill the public view fields of the base class.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the binding tag each bound view was found by, so the tag is free again once
        // mapping is done.
        this.rootLayout.setTag(null);
        this.imageViewLeft.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.tipTextView.setTag(null);
        this.descriptionTextView.setTag(null);
        this.contentTextView.setTag(null);
        this.reasonTextView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback47 = new com.raltetix.modulehome.generated.callback.ClickCallback(this, 2);
        mCallback45 = new com.raltetix.modulehome.generated.callback.ClickCallback(this, 1);
        mCallback46 = new com.raltetix.modulehome.generated.callback.ClickCallback(this, 3);
        // Sets only flag 0x8, and 0xb includes 0x8, so the first pass runs both the listener block
        // and the data block.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags, because 0x8 alone already selects every
                // block in executeBindings.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one set by a LiveData change, means a rebind is still
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any variable id this layout does not declare, so the caller can tell
        // it was ignored; BR.handler is routed to setActions.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.raltetix.modulehome.viewmodel.VerificationViewModel) variable);
        }
        else if (BR.handler == variableId) {
            setActions((com.raltetix.modulehome.activity.VerificationDetailActivity.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.raltetix.modulehome.viewmodel.VerificationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x2 falls inside the 0xb mask, so the next pass re-reads the LiveData and moves
            // the observer to the new view model's data.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setActions(@Nullable com.raltetix.modulehome.activity.VerificationDetailActivity.ClickHandler Actions) {
        this.mActions = Actions;
        synchronized(this) {
            // Flag 0x4 is in neither mask of executeBindings. The click callbacks read mActions at
            // click time, so a new handler needs no view updates.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local id 0 is the LiveData registered in executeBindings; any other id is not
                // observed and yields false.
                return onChangeViewModelData((androidx.lifecycle.MutableLiveData<com.raltetix.request.bean.VerificationDetailBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelData(androidx.lifecycle.MutableLiveData<com.raltetix.request.bean.VerificationDetailBean> ViewModelData, int fieldId) {
        // A new value of the LiveData arrives as _all and marks the binding dirty. Returning false
        // for other field ids avoids a needless rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the lock, so a change that arrives while binding
            // sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelInfoTime = null;
        java.lang.String viewModelInfoSource = null;
        java.lang.String viewModelInfoImgCoverUrl = null;
        com.raltetix.modulehome.viewmodel.VerificationViewModel viewModel = mViewModel;
        java.lang.String viewModelInfoTitle = null;
        java.lang.String viewModelInfoUserName = null;
        androidx.lifecycle.LiveData<com.raltetix.request.bean.VerificationDetailBean> viewModelData = null;
        com.raltetix.request.bean.VerificationDetailBean viewModelDataValue = null;

        // 0xb is flags 0x1, 0x2 and 0x8: a new LiveData value, a new view model or a full
        // invalidation. For example, after setViewModel only 0x2 is set, so the texts are rebound
        // but the listeners are not reattached.
        if ((dirtyFlags & 0xbL) != 0) {

                if (viewModel != null) {
                    viewModelData = viewModel.getVerificationDetail();
                }
                // Runs even when viewModelData is null, which drops the observer on any previous
                // LiveData. With a LiveData, it registers it as local field 0 so that later values
                // reach onChangeViewModelData.
                updateLiveDataRegistration(0, viewModelData);

                if (viewModelData != null) {
                    viewModelDataValue = viewModelData.getValue();
                }

                // With no view model, no LiveData or no value yet, all five strings stay null and
                // the views below receive null.
                if (viewModelDataValue != null) {
                    viewModelInfoTime = viewModelDataValue.getUpdateTime();
                    viewModelInfoSource = viewModelDataValue.getContent();
                    viewModelInfoImgCoverUrl = viewModelDataValue.getArticleImg();
                    viewModelInfoTitle = viewModelDataValue.getTitle();
                    viewModelInfoUserName = viewModelDataValue.getArticleTitle();
                }
        }
        // Listeners are attached only on a full invalidation, since the callback objects never
        // change after construction.
        if ((dirtyFlags & 0x8L) != 0) {
            this.rootLayout.setOnClickListener(mCallback46);
            this.mboundView1.setOnClickListener(mCallback45);
            this.mboundView2.setOnClickListener(mCallback47);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // The cover image from getArticleImg goes to imageViewLeft, and the adapter's last two
            // arguments are null. The text views then get the content, article title, update time
            // and title, in that order.
            com.raltetix.core.binding.ViewBindingAdapters2.bindImageUrl(this.imageViewLeft, viewModelInfoImgCoverUrl, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tipTextView, viewModelInfoSource);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionTextView, viewModelInfoUserName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentTextView, viewModelInfoTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.reasonTextView, viewModelInfoTitle);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids match the ClickCallback ids set in the constructor: 1 is mboundView1 (left
        // icon), 2 is mboundView2 (right icon) and 3 is rootLayout (avatar). A null handler or an
        // unknown id makes the click a no-op.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.raltetix.modulehome.activity.VerificationDetailActivity.ClickHandler actions = mActions;
                if (actions != null) {
                    actions.onLeftIconClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.raltetix.modulehome.activity.VerificationDetailActivity.ClickHandler actions = mActions;
                if (actions != null) {
                    actions.onRightIconClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.raltetix.modulehome.activity.VerificationDetailActivity.ClickHandler actions = mActions;
                if (actions != null) {
                    actions.onAvatarClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.data
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): handler
        flag 3 (0x8L): null
    flag mapping end*/
}
