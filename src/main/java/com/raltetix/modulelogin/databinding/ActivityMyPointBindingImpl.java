/*
 * Binds the my-point screen to a PointViewModel, a RecyclerView adapter and a click handler
 * through the androidx data binding runtime. Each setter stores its value, sets one bit in
 * mDirtyFlags and requests a rebind. The LiveData returned by getPointInfo is observed as local
 * field 0, and its changes set bit 0x1 through onFieldChange. executeBindings takes and clears the
 * bits, then refreshes only the views whose inputs changed: the two point texts, the list, and the
 * click listeners on the first pass. Clicks come back through _internalCallbackOnClick, which
 * picks the handler method by source id.
 */
package com.raltetix.modulelogin.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding.text.TextBindings;

import com.raltetix.modulelogin.BR;
import com.raltetix.modulelogin.R;

/**
 * Implements ClickListener so the two ClickCallbacks instances built in the constructor can call
 * back into _internalCallbackOnClick with their source id.
 */
public class ActivityMyPointBindingImpl extends ActivityMyPointBinding implements com.raltetix.modulelogin.generated.callback.ClickCallbacks.ClickListener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only title_view is looked up by id, landing in slot 6 of the seven-slot bindings array;
        // mapBindings fills the other slots from the layout itself.
        sViewsWithIds.put(R.id.title_view, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout8;
    @NonNull
    private final android.widget.ImageView backImage;
    @NonNull
    private final android.widget.TextView integralText;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public ActivityMyPointBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // mapBindings walks the view tree once and returns the 7 views in the index order the
        // private constructor reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityMyPointBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 1 is the count of observable local fields, which matches the single LiveData
        // registered at index 0 in executeBindings.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        // Each view now held in a field has its tag cleared.
        this.rootLayout.setTag(null);
        this.rootLayout8 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout8.setTag(null);
        this.backImage = (android.widget.ImageView) bindings[1];
        this.backImage.setTag(null);
        this.integralText = (android.widget.TextView) bindings[4];
        this.integralText.setTag(null);
        this.recyclerView.setTag(null);
        this.pointText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.raltetix.modulelogin.generated.callback.ClickCallbacks(this, 1);
        // Source id 1 (mCallback2) goes to backImage and id 2 (mCallback3) to rootLayout in
        // executeBindings; _internalCallbackOnClick switches on these same ids.
        mCallback3 = new com.raltetix.modulelogin.generated.callback.ClickCallbacks(this, 2);
        // Runs after the field initializer, so it replaces the all-ones value with the
        // initial-bind bit alone.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone gives a full bind because every mask tested in executeBindings (0x17,
                // 0x13, 0x10) includes it.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one raised by a LiveData change, means executeBindings still
            // has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown variable ids return false so the caller can tell the value was not applied.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            // A value of the wrong type throws ClassCastException at this cast rather than being
            // ignored.
            setViewModel((com.raltetix.modulelogin.viewmodel.PointViewModel) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((androidx.recyclerview.widget.RecyclerView.Adapter) variable);
        }
        else if (BR.clickHandler == variableId) {
            setClickHandler((com.raltetix.modulelogin.activity.MyPointActivity.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.raltetix.modulelogin.viewmodel.PointViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass re-read getPointInfo, move the LiveData registration and
            // refresh both texts and the list.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // Bit 0x4 falls only in mask 0x17, so a new adapter rebinds the list but leaves the
            // texts alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }
    @Override
    public void setClickHandler(@Nullable com.raltetix.modulelogin.activity.MyPointActivity.ClickHandler ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // Bit 0x8 is in none of the masks in executeBindings, because the handler is read from
            // mClickHandler when a click arrives.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the pointInfo LiveData registered by updateLiveDataRegistration(0,
        // ...); any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onDataChanged((androidx.lifecycle.MutableLiveData<com.raltetix.request.bean.PointBean>) object, fieldId);
        }
        return false;
    }
    private boolean onDataChanged(androidx.lifecycle.MutableLiveData<com.raltetix.request.bean.PointBean> ViewModelPointInfo, int fieldId) {
        // Only a whole-object change (BR._all) marks pointInfo dirty; returning true lets the
        // runtime schedule a rebind.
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
        // Snapshot and clear under the lock, so a change arriving during this pass sets fresh bits
        // and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field names
        java.util.List androidxDatabindingViewDataBindingSafeUnboxViewModelPointInfoIntegralList = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelPointInfoTodayIntegral = 0;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelPointInfoIntegralJavaLangString = null;
        com.raltetix.modulelogin.viewmodel.PointViewModel viewModel = mViewModel;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelPointInfoIntegral = 0;
        androidx.lifecycle.LiveData<com.raltetix.request.bean.PointBean> viewModelPointInfo = null;
        androidx.recyclerview.widget.RecyclerView.Adapter adapter = mAdapter;
        com.raltetix.request.bean.PointBean viewModelPointInfoGetValue = null;

        // 0x17 covers pointInfo, viewModel, adapter and initial bind; with a null view model,
        // registration 0 is given null, both numbers stay 0 and the list stays null.
        if ((dirtyFlags & 0x17L) != 0) {



                if (viewModel != null) {
                    // read viewModel.pointInfo
                    viewModelPointInfo = viewModel.getPointInfo();
                }
                updateLiveDataRegistration(0, viewModelPointInfo);


                if (viewModelPointInfo != null) {
                    // read viewModel.pointInfo.getValue()
                    viewModelPointInfoGetValue = viewModelPointInfo.getValue();
                }


                // Example: a PointBean with integral 120 and todayIntegral 5 gives pointText "120"
                // and bindTodayAddPoint 5; a null bean gives "0" and 0.
                if ((dirtyFlags & 0x13L) != 0) {

                        if (viewModelPointInfoGetValue != null) {
                            // read viewModel.pointInfo.getValue().todayIntegral
                            androidxDatabindingViewDataBindingSafeUnboxViewModelPointInfoTodayIntegral = viewModelPointInfoGetValue.getTodayIntegral();
                            // read viewModel.pointInfo.getValue().integral
                            androidxDatabindingViewDataBindingSafeUnboxViewModelPointInfoIntegral = viewModelPointInfoGetValue.getIntegral();
                        }


                        // read String.valueOf(viewModel.pointInfo.getValue().integral)
                        androidxDatabindingViewDataBindingSafeUnboxViewModelPointInfoIntegralJavaLangString = java.lang.String.valueOf(androidxDatabindingViewDataBindingSafeUnboxViewModelPointInfoIntegral);
                }

                if (viewModelPointInfoGetValue != null) {
                    // read viewModel.pointInfo.getValue().integralList
                    androidxDatabindingViewDataBindingSafeUnboxViewModelPointInfoIntegralList = viewModelPointInfoGetValue.getIntegralList();
                }
        }
        // Listeners are attached only on the initial pass and stay valid because they look up
        // mClickHandler at click time.
        if ((dirtyFlags & 0x10L) != 0) {

            this.rootLayout.setOnClickListener(mCallback3);
            this.backImage.setOnClickListener(mCallback2);
        }
        // Skipped when only the adapter changed (0x4), since neither number can have moved.
        if ((dirtyFlags & 0x13L) != 0) {

            TextBindings.bindTodayAddPoint(this.integralText, androidxDatabindingViewDataBindingSafeUnboxViewModelPointInfoTodayIntegral);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pointText, androidxDatabindingViewDataBindingSafeUnboxViewModelPointInfoIntegralJavaLangString);
        }
        if ((dirtyFlags & 0x17L) != 0) {

            // The adapter and the bean's list are sent together whenever either may have changed.
            com.raltetix.core.binding.RecyclerViewBindingAdapters.bindAdapterAndList(this.recyclerView, adapter, androidxDatabindingViewDataBindingSafeUnboxViewModelPointInfoIntegralList, null);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;
        // clickHandler
        com.raltetix.modulelogin.activity.MyPointActivity.ClickHandler clickHandler = mClickHandler;



        // Ids match those given to ClickCallbacks in the constructor; any other id does nothing.
        switch(sourceId) {
            case 1: {
                // A null handler turns the click into a no-op instead of throwing.
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {

                    clickHandler.close();
                }
                break;
            }
            case 2: {
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {

                    clickHandler.openPointMall();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.pointInfo
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): adapter
        flag 3 (0x8L): clickHandler
        flag 4 (0x10L): initial bind
    flag mapping end*/
}
