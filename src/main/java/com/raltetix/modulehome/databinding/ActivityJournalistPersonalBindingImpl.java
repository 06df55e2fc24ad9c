/*
 * Binds the journalist profile screen: it resolves the layout's views into an indexed array,
 * observes the view model's count and detail LiveData, and writes their values into the views on
 * each rebind. Setters and LiveData callbacks OR bits into mDirtyFlags under the object lock and
 * request a rebind. executeBindings then takes and clears those bits and updates only the view
 * groups they select. Clicks reach ClickCallback instances tagged 1 to 3 and go to whatever
 * handler is stored at click time. Bits: 0x1 count, 0x2 detail, 0x4 viewModel, 0x8 clickHandler,
 * 0x10 full invalidation.
 */
package com.raltetix.modulehome.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raltetix.modulehome.BR;
import com.raltetix.modulehome.R;

public class ActivityJournalistPersonalBindingImpl extends ActivityJournalistPersonalBinding implements com.raltetix.modulehome.generated.callback.ClickCallback.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No layouts are included, so sIncludes stays null. The table below gives views that have
        // no binding expression of their own fixed slots 10 to 15, found by resource id; slots 0
        // to 9 belong to views tagged in the layout.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_view, 10);
        sViewsWithIds.put(R.id.title_view, 11);
        sViewsWithIds.put(R.id.iv_head, 12);
        sViewsWithIds.put(R.id.tv_contribute_num_name, 13);
        sViewsWithIds.put(R.id.tv_popularity_name, 14);
        sViewsWithIds.put(R.id.viewPager, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.TextView tvName;
    @NonNull
    private final android.view.View topDivider;
    @NonNull
    private final android.view.View bottomDivider;
    /**
     * Each listener is a ClickCallback carrying a source id that _internalCallbackOnClick switches
     * on: mBackClick is 1, mShareClick is 2 and mFollowClick is 3.
     */
    @Nullable
    private final android.view.View.OnClickListener mFollowClick;
    @Nullable
    private final android.view.View.OnClickListener mBackClick;
    @Nullable
    private final android.view.View.OnClickListener mShareClick;

    public ActivityJournalistPersonalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 16-entry array, one entry for each index from 0 to 15
        // used by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityJournalistPersonalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed LiveData slots: slot 0 holds viewModel.count and slot 1
        // holds viewModel.detail. Each cast takes one entry filled by mapBindings.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[12]
            , (com.raltetix.core.widget.WholeStarView) bindings[5]
            , (android.widget.LinearLayout) bindings[11]
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[8]
            , (androidx.viewpager.widget.ViewPager) bindings[15]
            );
        // Clears the binding tag each located view carried in the layout; setRootTag then stores
        // this binding on root, so bind can find it there later.
        this.ivBack.setTag(null);
        this.starView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvName = (android.widget.TextView) bindings[2];
        this.tvName.setTag(null);
        this.topDivider = (android.view.View) bindings[7];
        this.topDivider.setTag(null);
        this.bottomDivider = (android.view.View) bindings[9];
        this.bottomDivider.setTag(null);
        this.tvFollow.setTag(null);
        this.tvArticleCount.setTag(null);
        this.tvDescription.setTag(null);
        this.tvPopularity.setTag(null);
        setRootTag(root);
        // listeners
        mFollowClick = new com.raltetix.modulehome.generated.callback.ClickCallback(this, 3);
        mBackClick = new com.raltetix.modulehome.generated.callback.ClickCallback(this, 1);
        mShareClick = new com.raltetix.modulehome.generated.callback.ClickCallback(this, 2);
        // Replaces the all-ones starting value with the full-invalidation bit, so the first
        // executeBindings sets the listeners and reads both LiveData values even before any
        // variable is set.
        invalidateAll();
    }


    /**
     * The LiveData observer reports every change with BR._all, so a new count value sets bit 0x1.
     * It then returns true, which makes ViewDataBinding request a rebind; other field ids are
     * ignored.
     */
    private boolean onChangeViewModelCount(@NonNull androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Works like the count handler but for detail: it sets bit 0x2, which feeds the 0x16 branch of
     * executeBindings.
     */
    private boolean onChangeViewModelDetail(@NonNull androidx.lifecycle.MutableLiveData<com.raltetix.request.bean.JournalistDetailBean> ViewModelDetail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Assigns the flags instead of ORing them: 0x10 alone is enough, because each mask tested in
     * executeBindings (0x15, 0x16 and 0x10) includes it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Returns true while any change has been recorded but not yet applied; executeBindings resets
     * the flags to zero.
     */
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
     * localFieldId is the slot given to updateLiveDataRegistration: 0 is the count LiveData and 1
     * is the detail LiveData. Any other slot returns false and causes no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCount((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelDetail((androidx.lifecycle.MutableLiveData<com.raltetix.request.bean.JournalistDetailBean>) object, fieldId);
        }
        return false;
    }

    /**
     * Bit 0x4 is in both the 0x15 and 0x16 masks, so a new view model makes the next pass re-read
     * count and detail and move both observers to the new LiveData objects.
     */
    @Override
    public void setViewModel(@Nullable com.raltetix.modulehome.viewmodel.JournalistPersonalViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    /**
     * Bit 0x8 is in no mask of executeBindings: _internalCallbackOnClick reads the handler when a
     * click happens, so setting it needs no view update.
     */
    @Override
    public void setClickHandler(@Nullable com.raltetix.modulehome.activity.JournalistPersonalActivity.ClickHandler ClickHandler) {
        this.clickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }

    /**
     * Routes a variable by its BR id; for ids this layout does not declare it returns false, so
     * the caller can tell the variable was not applied.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.raltetix.modulehome.viewmodel.JournalistPersonalViewModel) variable);
        }
        else if (BR.clickHandler == variableId) {
            setClickHandler((com.raltetix.modulehome.activity.JournalistPersonalActivity.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes the flags inside the lock. A change that arrives while the views are
        // being updated then sets fresh bits and leads to another pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int androidXDatabindingViewDataBindingSafeUnboxViewModelCount = 0;
        boolean androidXDatabindingViewDataBindingSafeUnboxViewModelCountInt1 = false;
        java.lang.String viewModelDetailDescription = null;
        int viewModelDetailStarCount = 0;
        int viewModelDetailArticleCount = 0;
        java.lang.String viewModelDetailArticleCountAndroidStringObjectInteger = null;
        boolean androidXDatabindingViewDataBindingSafeUnboxViewModelCountInt0 = false;
        int androidXDatabindingViewBindingAdaptersGetColorTvFollowViewModelCountInt01 = 0;
        int viewModelPopularityColorTvPopularity = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelCount = null;
        com.raltetix.modulehome.viewmodel.JournalistPersonalViewModel viewModel = this.viewModel;
        java.lang.Integer viewModelCountGetValue = null;
        androidx.lifecycle.MutableLiveData<com.raltetix.request.bean.JournalistDetailBean> viewModelDetail = null;
        java.lang.String viewModelDetailDisplayName = null;
        com.raltetix.request.bean.JournalistDetailBean viewModelDetailGetValue = null;

        // Runs when count, the view model or everything changed. A null view model, LiveData or
        // value leaves the Integer null, and safeUnbox turns null into 0, so a missing count acts
        // like 0. Example: a count of 1 makes Int0 false and Int1 true, so tvFollow gets
        // color_999999 and tvPopularity gets color_333333.
        if ((dirtyFlags & 0x15L) != 0) {



                if (viewModel != null) {
                    // read viewModel.count
                    viewModelCount = viewModel.getCount();
                }
                // Registering slot 0 before reading the value routes later count changes to
                // onChangeViewModelCount; passing null removes any earlier observer in that slot.
                updateLiveDataRegistration(0, viewModelCount);


                if (viewModelCount != null) {
                    // read viewModel.count.getValue()
                    viewModelCountGetValue = viewModelCount.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.count.getValue())
                androidXDatabindingViewDataBindingSafeUnboxViewModelCount = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCountGetValue);
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.count.getValue()) == 0
                androidXDatabindingViewDataBindingSafeUnboxViewModelCountInt0 = (androidXDatabindingViewDataBindingSafeUnboxViewModelCount) == (0);
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.count.getValue()) == 1
                androidXDatabindingViewDataBindingSafeUnboxViewModelCountInt1 = (androidXDatabindingViewDataBindingSafeUnboxViewModelCount) == (1);
            if((dirtyFlags & 0x15L) != 0) {
                if(androidXDatabindingViewDataBindingSafeUnboxViewModelCountInt0) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x15L) != 0) {
                if(androidXDatabindingViewDataBindingSafeUnboxViewModelCountInt1) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.count.getValue()) == 0 ? @color/color_333333 : @color/color_999999
                androidXDatabindingViewBindingAdaptersGetColorTvFollowViewModelCountInt01 = androidXDatabindingViewDataBindingSafeUnboxViewModelCountInt0 ? getColorFromResource(tvFollow, R.color.color_333333) : getColorFromResource(tvFollow, R.color.color_999999);
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.count.getValue()) == 1 ? @color/color_333333 : @color/color_999999
                viewModelPopularityColorTvPopularity = androidXDatabindingViewDataBindingSafeUnboxViewModelCountInt1 ? getColorFromResource(tvPopularity, R.color.color_333333) : getColorFromResource(tvPopularity, R.color.color_999999);
        }
        // Detail branch: with a null view model, LiveData or value, the star and article counts
        // stay 0 and the name and description stay null, so tvArticleCount shows "0". Example: an
        // article count of 12 becomes the text "12" through String.valueOf.
        if ((dirtyFlags & 0x16L) != 0) {



                if (viewModel != null) {
                    // read viewModel.detail
                    viewModelDetail = viewModel.getDetail();
                }
                // Slot 1 registration routes detail changes to onChangeViewModelDetail and
                // replaces any observer left on a previous view model's LiveData.
                updateLiveDataRegistration(1, viewModelDetail);


                if (viewModelDetail != null) {
                    // read viewModel.detail.getValue()
                    viewModelDetailGetValue = viewModelDetail.getValue();
                }


                if (viewModelDetailGetValue != null) {
                    // read viewModel.detail.getValue().getDescription()
                    viewModelDetailDescription = viewModelDetailGetValue.getDescription();
                    // read viewModel.detail.getValue().getStarCount()
                    viewModelDetailStarCount = viewModelDetailGetValue.getStarCount();
                    // read viewModel.detail.getValue().getArticleCount()
                    viewModelDetailArticleCount = viewModelDetailGetValue.getArticleCount();
                    // read viewModel.detail.getValue().getDisplayName()
                    viewModelDetailDisplayName = viewModelDetailGetValue.getDisplayName();
                }
                // read String.valueOf(viewModel.detail.getValue().getArticleCount())
                viewModelDetailArticleCountAndroidStringObjectInteger = java.lang.String.valueOf(viewModelDetailArticleCount);
        }
        // The listener fields are final, so they are set only on full invalidation. tvFollow gets
        // source id 2 and tvPopularity gets source id 3.
        if ((dirtyFlags & 0x10L) != 0) {

            this.ivBack.setOnClickListener(mBackClick);
            this.tvFollow.setOnClickListener(mShareClick);
            this.tvPopularity.setOnClickListener(mFollowClick);
        }
        // Applies the count results together: count 0 passes true for topDivider, count 1 passes
        // true for bottomDivider, and any other count passes false for both.
        if ((dirtyFlags & 0x15L) != 0) {

            com.raltetix.core.binding.ViewBindingAdapters2.bindVisible(this.topDivider, androidXDatabindingViewDataBindingSafeUnboxViewModelCountInt0);
            com.raltetix.core.binding.ViewBindingAdapters2.bindVisible(this.bottomDivider, androidXDatabindingViewDataBindingSafeUnboxViewModelCountInt1);
            this.tvFollow.setTextColor(androidXDatabindingViewBindingAdaptersGetColorTvFollowViewModelCountInt01);
            this.tvPopularity.setTextColor(viewModelPopularityColorTvPopularity);
        }
        // bindStarCountInt receives the star count, and setText receives a null name or
        // description when no detail is loaded.
        if ((dirtyFlags & 0x16L) != 0) {

            ui.binding.HomeBindingAdapters.bindStarCountInt(this.starView, viewModelDetailStarCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, viewModelDetailDisplayName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvArticleCount, viewModelDetailArticleCountAndroidStringObjectInteger);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDescription, viewModelDetailDescription);
        }
    }
    /**
     * Reads clickHandler on every click, so a handler set or cleared after binding takes effect
     * without a rebind, and a null handler makes the click do nothing. Source 1 calls onBackClick,
     * 2 calls onFirstTabClick and 3 calls onSecondTabClick; any other id does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;
        // clickHandler
        com.raltetix.modulehome.activity.JournalistPersonalActivity.ClickHandler clickHandler = this.clickHandler;



        switch(sourceId) {
            case 1: {
                // clickHandler != null
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {

                    clickHandler.onBackClick();
                }
                break;
            }
            case 2: {
                // clickHandler != null
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {

                    clickHandler.onFirstTabClick();
                }
                break;
            }
            case 3: {
                // clickHandler != null
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    clickHandler.onSecondTabClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
