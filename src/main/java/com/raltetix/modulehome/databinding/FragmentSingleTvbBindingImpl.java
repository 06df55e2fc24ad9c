/*
 * Binds this layout's views to a view model and a click listener. The constructor maps the
 * inflated view tree into fields and marks a full rebind. Each setter or LiveData change then ORs
 * a bit into mDirtyFlags and asks for a rebind. executeBindings takes and clears those bits under
 * the object lock, re-reads only the view-model values whose bits are set, and pushes them into
 * textView, the slot 2 image and rootLayout. A click on the image goes through ClickCallback to
 * _internalCallbackOnClick, which reads the listener at that moment.
 */
package com.raltetix.modulehome.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raltetix.modulehome.BR;
import com.raltetix.modulehome.R;

public class FragmentSingleTvbBindingImpl extends FragmentSingleTvbBinding implements com.raltetix.modulehome.generated.callback.ClickCallback.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to their slots in the array built by mapBindings. Slots 4 to 6 are only
        // exposed through the base class, while slots 0 to 3 carry bindings or are otherwise found
        // in the tree.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_view, 4);
        sViewsWithIds.put(R.id.gsy_television, 5);
        sViewsWithIds.put(R.id.gsy_broadcasting, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Image at slot 2: it receives showEmpty through bindVisible and carries the only click
     * listener.
     */
    @NonNull
    private final android.widget.ImageView mboundView2;
    /**
     * Single click callback with source id 1. It is created once and attached only on a full
     * rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public FragmentSingleTvbBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, 0 to 6, matching the highest slot in sViewsWithIds and the casts in the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentSingleTvbBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed LiveData fields: ids 0, 1 and 2, used in
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.raltetix.core.widget.CustomGSYVideoPlayer) bindings[6]
            , (com.raltetix.core.widget.CustomGSYVideoPlayer) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[4]
            );
        this.rootLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        // Must exist before invalidateAll, because the first binding pass attaches it.
        mCallback3 = new com.raltetix.modulehome.generated.callback.ClickCallback(this, 1);
        // Replaces the all-ones start value with only 0x20. Every mask in executeBindings includes
        // that bit, so the first pass runs every block.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed, because 0x20 alone already selects every block.
                mDirtyFlags = 0x20L;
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

    /**
     * Routes a value by its BR id. Ids other than viewModel and listener return false and change
     * nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.raltetix.modulehome.viewmodel.SingleTVBViewModel) variable);
        }
        else if (BR.listener == variableId) {
            setListener((com.raltetix.core.base.ContextHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.raltetix.modulehome.viewmodel.SingleTVBViewModel ViewModel) {
        // The field is written before the bit is set, so the next pass sees the new model. Bit 0x8
        // is in all three read masks, so observers are re-registered on the new model's fields.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.raltetix.core.base.ContextHolder Presenter) {
        // No mask in executeBindings includes 0x10, so this updates no view. The click handler
        // reads mListener directly.
        this.mListener = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration: 0 title, 1 showEmpty, 2
        // showLoading. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeShowEmpty((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeShowLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeShowLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowLoading, int fieldId) {
        // LiveData changes arrive as BR._all, so only that id marks bit 0x4. Returning true
        // reports that a rebind is needed.
        if (fieldId == com.raltetix.modulehome.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShowEmpty(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowEmpty, int fieldId) {
        if (fieldId == com.raltetix.modulehome.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == com.raltetix.modulehome.BR._all) {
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
        // Flags are read and cleared in one locked step. A change that arrives while views are
        // being updated therefore sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelShowEmpty = null;
        java.lang.Boolean viewModelShowEmpty1 = null;
        boolean viewModelShowLoadingBoolean = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelShowLoading = null;
        com.raltetix.core.base.BaseViewModel viewModel = mViewModel;
        java.lang.String viewModelTitleGetValue = null;
        java.lang.Boolean viewModelShowLoading1 = null;
        boolean viewModelShowEmptyBoolean = false;
        androidx.lifecycle.LiveData<java.lang.String> ViewModelTitle = null;

        // 0x2f covers every bit that needs a view-model read. A listener-only change (0x10) skips
        // all reads.
        if ((dirtyFlags & 0x2fL) != 0) {


            // 0x29 means full rebind, viewModel or title. Example: a new title value sets only
            // 0x1, so 0x1 & 0x29 is nonzero and the text updates, while 0x2a and 0x2c give zero
            // and are skipped.
            if ((dirtyFlags & 0x29L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        ViewModelTitle = viewModel.title;
                    }
                    // A null view model passes null here, which drops any earlier observer on slot
                    // 0 and leaves the text null.
                    updateLiveDataRegistration(0, ViewModelTitle);


                    if (ViewModelTitle != null) {
                        // read viewModel.title.getValue()
                        viewModelTitleGetValue = ViewModelTitle.getValue();
                    }
            }
            if ((dirtyFlags & 0x2aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showEmpty
                        ViewModelShowEmpty = viewModel.showEmpty;
                    }
                    updateLiveDataRegistration(1, ViewModelShowEmpty);


                    if (ViewModelShowEmpty != null) {
                        // read viewModel.showEmpty.getValue()
                        viewModelShowEmpty1 = ViewModelShowEmpty.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showEmpty.getValue())
                    viewModelShowEmptyBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowEmpty1);
            }
            if ((dirtyFlags & 0x2cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showLoading
                        ViewModelShowLoading = viewModel.showLoading;
                    }
                    updateLiveDataRegistration(2, ViewModelShowLoading);


                    if (ViewModelShowLoading != null) {
                        // read viewModel.showLoading.getValue()
                        viewModelShowLoading1 = ViewModelShowLoading.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showLoading.getValue())
                    viewModelShowLoadingBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowLoading1);
            }
        }
        if ((dirtyFlags & 0x29L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, viewModelTitleGetValue);
        }
        // The same listener object is re-attached only on a full rebind.
        if ((dirtyFlags & 0x20L) != 0) {

            this.mboundView2.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            com.raltetix.core.binding.ViewBindingAdapters2.bindVisible(this.mboundView2, viewModelShowEmptyBoolean);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            // showLoading, or false when unset, is passed to bindVisible for rootLayout.
            com.raltetix.core.binding.ViewBindingAdapters2.bindVisible(this.rootLayout, viewModelShowLoadingBoolean);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        com.raltetix.core.base.ContextHolder presenter = mListener;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        // mListener is copied to a local first, so the null check and the call use the same
        // object. sourceId is not checked because only callback id 1 exists.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {


            presenter.finish2();
        }
    }
    // dirty bits: 0x1 title, 0x2 showEmpty, 0x4 showLoading, 0x8 viewModel, 0x10 presenter, 0x20 full rebind
    private  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
}
