/*
 * Connects activity_user_name to a UserSettingViewModel and a ClickHandler. The view model's title
 * LiveData is watched through observation slot 0; a change sets dirty bit 0x1, and executeBindings
 * re-reads the value and writes it to the title TextView. The back arrow and the save button get
 * their click callbacks on the first pass only, and each click looks up the current handler at
 * that moment, so replacing the handler needs no view update. Setters, onFieldChange and
 * executeBindings share mDirtyFlags under the binding's own lock.
 */
package com.raltetix.modulelogin.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raltetix.modulelogin.BR;
import com.raltetix.modulelogin.R;

/**
 * Binding for activity_user_name: the back arrow and the save button call the screen's handler, the
 * title shows viewModel.title.
 */
public class ActivityUserNameBindingImpl extends ActivityUserNameBinding implements com.raltetix.modulelogin.generated.callback.ClickCallbacks.ClickListener {

    /**
     * Null because this layout includes no other binding layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 5 come from this table; slot 0 is the root and slots 6 to 8 are the three
        // views this class writes to, held in the mboundView fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.root_layout, 1);
        sViewsWithIds.put(R.id.name_input, 2);
        sViewsWithIds.put(R.id.name_underline, 3);
        sViewsWithIds.put(R.id.first_label, 4);
        sViewsWithIds.put(R.id.second_label, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ActivityUserNameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root, the five ids above and the three bound views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityUserNameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observation slot, used for viewModel.title.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // mapBindings has already located these views, so their tags are cleared.
        this.mboundView0.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        // Stores this binding on the root view so later lookups of that view find it.
        setRootTag(root);
        // listeners
        mCallback1 = new com.raltetix.modulelogin.generated.callback.ClickCallbacks(this, 1);
        // Callbacks carry the numbers that _internalCallbackOnClick matches: 1 for the back arrow,
        // 2 for save.
        mCallback2 = new com.raltetix.modulelogin.generated.callback.ClickCallbacks(this, 2);
        // Called after both callbacks exist, so the pass it schedules can install them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone marks the first pass; it lies inside the 0xb mask in executeBindings,
                // so the title is read then as well.
                mDirtyFlags = 0x8L;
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
            // A value of the wrong type throws ClassCastException from the cast rather than
            // returning false.
            setViewModel((com.raltetix.modulelogin.viewmodel.UserSettingViewModel) variable);
        }
        else if (BR.handler == variableId) {
            setHandler((com.raltetix.modulelogin.activity.UseInfoEditActivity.ClickHandler) variable);
        }
        else {
            // Any other id returns false and stores nothing.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.raltetix.modulelogin.viewmodel.UserSettingViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x2 makes the next pass read title from the new view model and move slot 0 onto its
            // LiveData.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setHandler(@Nullable com.raltetix.modulelogin.activity.UseInfoEditActivity.ClickHandler Handler) {
        this.handler = Handler;
        synchronized(this) {
            // 0x4 falls in neither mask of executeBindings, so a new handler writes no view;
            // clicks read the field directly.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed slot; any other slot returns false and requests
                // nothing.
                return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        // LiveData changes arrive with fieldId BR._all; returning true is what makes the binding
        // schedule a pass, which then reads the new title.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.raltetix.modulelogin.viewmodel.UserSettingViewModel viewModel = this.viewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTitle = null;
        java.lang.String viewModelTitleGetValue = null;

        // 0xb covers title, view model and first pass. Example: a title change gives 0x1, so 0x1 &
        // 0xb is non-zero and the text is rewritten, while 0x1 & 0x8 is zero and the listeners are
        // left alone.
        if ((dirtyFlags & 0xbL) != 0) {

                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
                // Runs even when viewModel is null, so slot 0 lets go of the old view model's
                // title; LiveData only delivers while a lifecycle owner is set on the binding.
                updateLiveDataRegistration(0, viewModelTitle);

                // A missing view model or LiveData leaves the value null, which empties the title
                // text.
                if (viewModelTitle != null) {
                    // read viewModel.title.getValue()
                    viewModelTitleGetValue = viewModelTitle.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {
            // api target 1

            this.mboundView6.setOnClickListener(mCallback1);
            // Installed only on the first pass; later handler changes need no new listener because
            // each callback reads handler at click time.
            this.mboundView8.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // Same mask as the read above, so the text is only written in a pass that has just
            // read the value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelTitleGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.raltetix.modulelogin.activity.UseInfoEditActivity.ClickHandler handler = this.handler;
        // handler != null
        if ((handler) == (null)) {
            // With no handler, clicks are ignored.
            return;
        }
        // A source id other than 1 or 2 matches no case and does nothing.
        switch(sourceId) {
            case 1: {
                handler.onBackClick();
                break;
            }
            case 2: {
                handler.onSaveClick();
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.title
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): handler
        flag 3 (0x8L): initial bind
    flag mapping end*/
}
