/*
 * Binds the demeanor detail page: it maps twenty views, observes the view model's status LiveData,
 * restyles the title tabs from its value, and routes three clicks to the ClickHandler. Setters and
 * LiveData changes OR bits into mDirtyFlags under a lock and request a rebind; executeBindings
 * snapshots and clears those bits, then updates only the views whose flags are set. Click
 * listeners are created once in the constructor as ClickCallback objects that call back into
 * _internalCallbackOnClick with an id, which then reads the current handler. The constructor must
 * end with invalidateAll so the first pass attaches the listeners and reads the status.
 */
package com.raltetix.modulehome.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raltetix.modulehome.BR;
import com.raltetix.modulehome.R;

public class ActivityDemeanorDetailBindingImpl extends ActivityDemeanorDetailBinding implements com.raltetix.modulehome.generated.callback.ClickCallback.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression take slots 9 to 19; slots 1 to 8 hold
        // the bound views whose tags are cleared in the constructor, and slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 9);
        sViewsWithIds.put(R.id.rl_head, 10);
        sViewsWithIds.put(R.id.iv_head, 11);
        sViewsWithIds.put(R.id.tv_name, 12);
        sViewsWithIds.put(R.id.tv_content, 13);
        sViewsWithIds.put(R.id.rl_circular, 14);
        sViewsWithIds.put(R.id.iv_head_circular, 15);
        sViewsWithIds.put(R.id.tv_name_circular, 16);
        sViewsWithIds.put(R.id.tv_content_circular, 17);
        sViewsWithIds.put(R.id.ll_title, 18);
        sViewsWithIds.put(R.id.container, 19);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mLeftClickListener;
    @Nullable
    private final android.view.View.OnClickListener mRightClickListener;
    @Nullable
    private final android.view.View.OnClickListener mBackClickListener;

    public ActivityDemeanorDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the slot count: the root plus slots 1 to 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the array from mapBindings and casts each slot to the type the parent declares, so
     * slot order here must match the parent constructor's parameters.
     */
    private ActivityDemeanorDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields; local field 0 is viewModel.status.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[8]
            , (android.widget.FrameLayout) bindings[19]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[10]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[9]
            );
        // The tags on the bound views were only needed to locate them during mapping, so they are
        // reset to null.
        this.titleView.setTag(null);
        this.titleDivider.setTag(null);
        this.ivBack.setTag(null);
        this.llLeft.setTag(null);
        this.llRight.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvLeft.setTag(null);
        this.tvRight.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // listeners
        mLeftClickListener = new com.raltetix.modulehome.generated.callback.ClickCallback(this, 2);
        mRightClickListener = new com.raltetix.modulehome.generated.callback.ClickCallback(this, 3);
        mBackClickListener = new com.raltetix.modulehome.generated.callback.ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x8 on its own re-reads the status, because it is inside mask 0xb, and also
                // reattaches the listeners and header under mask 0x8.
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
        // Ids other than BR.viewModel and BR.clickHandler return false, telling the caller the
        // variable is not part of this layout.
        if (BR.viewModel == variableId) {
            setViewModel((com.raltetix.modulehome.viewmodel.DemeanorDetailViewModel) variable);
        }
        else if (BR.clickHandler == variableId) {
            setClickHandler((com.raltetix.modulehome.activity.DemeanorDetailActivity.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.raltetix.modulehome.viewmodel.DemeanorDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x2 is in mask 0xb, so a new view model makes the next pass re-read its status
            // and re-register the observer.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setClickHandler(@Nullable com.raltetix.modulehome.activity.DemeanorDetailActivity.ClickHandler ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // Flag 0x4 is in neither mask 0xb nor mask 0x8, so this rebind changes no view; the
            // listeners pick up the new handler when they are clicked.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The LiveData observer registered for slot 0 reports here when status changes;
                // returning true makes ViewDataBinding schedule a rebind.
                return onChangeViewModelStatus((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelStatus(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelStatus, int fieldId) {
        // Only a BR._all change marks flag 0. Returning false for other ids requests no rebind.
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
        // Snapshotting and zeroing under the lock means a setter that runs during this pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelStatusIsZero = false;
        boolean viewModelStatusIsOne = false;
        java.lang.Integer viewModelStatusGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelStatusLiveData = null;
        int tvRightTextColor = 0;
        com.raltetix.modulehome.viewmodel.DemeanorDetailViewModel viewModel = mViewModel;
        int tvLeftTextColor = 0;

        // Mask 0xb covers status (0x1), viewModel (0x2) and full invalidation (0x8); any one of
        // them causes status to be read afresh.
        if ((dirtyFlags & 0xbL) != 0) {



                if (viewModel != null) {
                    // read viewModel.status
                    viewModelStatusLiveData = viewModel.getStatus();
                }
                // Registering null when there is no view model or no LiveData drops any observer
                // left on an earlier status LiveData.
                updateLiveDataRegistration(0, viewModelStatusLiveData);


                // A null LiveData or an unset value leaves viewModelStatusGetValue null, which
                // safeUnbox below reads as 0, so the page is styled as status 0.
                if (viewModelStatusLiveData != null) {
                    // read viewModel.status.getValue()
                    viewModelStatusGetValue = viewModelStatusLiveData.getValue();
                }


                // read viewModel.status.getValue() == 1
                viewModelStatusIsOne = androidx.databinding.ViewDataBinding.safeUnbox(viewModelStatusGetValue) == 1;
                // read viewModel.status.getValue() == 0
                viewModelStatusIsZero = androidx.databinding.ViewDataBinding.safeUnbox(viewModelStatusGetValue) == 0;
            if((dirtyFlags & 0xbL) != 0) {
                if(viewModelStatusIsOne) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0xbL) != 0) {
                if(viewModelStatusIsZero) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read viewModel.status.getValue() == 1 ? @color/color_333333 : @color/color_888888
                tvRightTextColor = viewModelStatusIsOne ? getColorFromResource(tvRight, R.color.color_333333) : getColorFromResource(tvRight, R.color.color_888888);
                // read viewModel.status.getValue() == 0 ? @color/color_333333 : @color/color_888888
                tvLeftTextColor = viewModelStatusIsZero ? getColorFromResource(tvLeft, R.color.color_333333) : getColorFromResource(tvLeft, R.color.color_888888);
        }
        // Example: status 1 gives isZero false and isOne true, so bindVisible gets false for
        // titleView and true for titleDivider, bindBold gets true for tvRight and false for
        // tvLeft, and tvRight takes color_333333 while tvLeft takes color_888888. Status 2 makes
        // both flags false, so both texts take color_888888.
        if ((dirtyFlags & 0xbL) != 0) {

            com.raltetix.core.binding.ViewBindingAdapters2.bindVisible(this.titleView, viewModelStatusIsZero);
            com.raltetix.core.binding.ViewBindingAdapters2.bindVisible(this.titleDivider, viewModelStatusIsOne);
            com.raltetix.core.binding.TextBindingAdapters.bindBold(this.tvLeft, viewModelStatusIsZero);
            com.raltetix.core.binding.TextBindingAdapters.bindTextColor(this.tvLeft, tvLeftTextColor);
            com.raltetix.core.binding.TextBindingAdapters.bindBold(this.tvRight, viewModelStatusIsOne);
            com.raltetix.core.binding.TextBindingAdapters.bindTextColor(this.tvRight, tvRightTextColor);
        }
        // Only invalidateAll sets 0x8, so the listeners and the refresh header are applied on the
        // first pass and after a full invalidation, not on status changes.
        if ((dirtyFlags & 0x8L) != 0) {

            this.ivBack.setOnClickListener(mBackClickListener);
            this.llLeft.setOnClickListener(mLeftClickListener);
            this.llRight.setOnClickListener(mRightClickListener);
            com.raltetix.core.binding.ViewBindingAdapters2.bindInitHeader(this.refreshLayout, true);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // sourceId 1 is ivBack and calls onBackClick, 2 is llLeft and calls showRelevantNews, and
        // 3 is llRight and calls showResumeIntroduction. Each case reads mClickHandler once and
        // calls it only if it is non-null, so a click before setClickHandler is ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // clickHandler
                com.raltetix.modulehome.activity.DemeanorDetailActivity.ClickHandler clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerNotNull = false;



                clickHandlerNotNull = (clickHandler) != (null);
                if (clickHandlerNotNull) {

                    clickHandler.onBackClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // clickHandler
                com.raltetix.modulehome.activity.DemeanorDetailActivity.ClickHandler clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerNotNull = false;



                clickHandlerNotNull = (clickHandler) != (null);
                if (clickHandlerNotNull) {

                    clickHandler.showRelevantNews();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // clickHandler
                com.raltetix.modulehome.activity.DemeanorDetailActivity.ClickHandler clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerNotNull = false;



                clickHandlerNotNull = (clickHandler) != (null);
                if (clickHandlerNotNull) {

                    clickHandler.showResumeIntroduction();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.status
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): clickHandler
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.status.getValue() == 0 ? @color/color_333333 : @color/color_888888
        flag 5 (0x20L): viewModel.status.getValue() == 0 ? @color/color_333333 : @color/color_888888
        flag 6 (0x40L): viewModel.status.getValue() == 1 ? @color/color_333333 : @color/color_888888
        flag 7 (0x80L): viewModel.status.getValue() == 1 ? @color/color_333333 : @color/color_888888
    flag mapping end*/
}
