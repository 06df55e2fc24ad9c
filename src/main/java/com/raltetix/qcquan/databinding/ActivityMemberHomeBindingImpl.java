/*
 * Keeps the member home screen in step with a MemberHomeViewModel and a MemberActions listener. A
 * bitmask of dirty flags records what changed: 0x1 is the position LiveData, 0x2 the member info
 * LiveData, 0x4 the view model, 0x8 the listener and 0x10 everything. Setters and LiveData change
 * callbacks set bits and request a rebind. executeBindings then takes and clears the mask and
 * refreshes only the views whose inputs are among the set bits. Nine ClickCallback instances, each
 * with its own source id, route view clicks into _internalCallbackOnClick, which forwards them to
 * the listener current at click time.
 */
package com.raltetix.qcquan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.raltetix.core.binding.ShapeBindingAdapter;
import com.raltetix.core.binding.ViewBindingAdapters2;
import com.raltetix.qcquan.BR;
import com.raltetix.qcquan.R;
import com.raltetix.qcquan.activity.MemberHomeActivity;
import com.raltetix.qcquan.request.bean.MemberInfoBean;
import com.raltetix.qcquan.viewmodel.MemberHomeViewModel;

public class ActivityMemberHomeBindingImpl extends ActivityMemberHomeBinding implements com.raltetix.qcquan.generated.callback.ClickCallback.ClickListener {

    /**
     * The layout has no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists views that carry an id but no binding expression, mapped by id to their slot in
        // the bindings array. Slots 14 to 22 follow slots 0 to 13, which hold the views with
        // binding expressions, so mapBindings is asked for 23 slots in total.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 14);
        sViewsWithIds.put(R.id.cl_member_info, 15);
        sViewsWithIds.put(R.id.iv_head, 16);
        sViewsWithIds.put(R.id.ll_content, 17);
        sViewsWithIds.put(R.id.tv_description, 18);
        sViewsWithIds.put(R.id.split_line, 19);
        sViewsWithIds.put(R.id.cl_page_select, 20);
        sViewsWithIds.put(R.id.viewPager, 21);
        sViewsWithIds.put(R.id.tvMyRelease, 22);
    }
    /**
     * Starts with every bit set. The constructor's invalidateAll then replaces this with 0x10, so
     * the first pass binds everything.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;
    @NonNull
    private final android.view.View mReleaseIndicator;
    @NonNull
    private final android.view.View mFansIndicator;
    @NonNull
    private final android.widget.TextView mNickName;
    @NonNull
    private final android.widget.TextView mFansLabel;
    @NonNull
    private final android.widget.TextView mFollowLabel;
    // click callbacks
    @Nullable
    private final android.view.View.OnClickListener mInteractTabClick;
    @Nullable
    private final android.view.View.OnClickListener mFollowNumberClick;
    @Nullable
    private final android.view.View.OnClickListener mFollowLabelClick;
    @Nullable
    private final android.view.View.OnClickListener mBackClick;
    @Nullable
    private final android.view.View.OnClickListener mFollowButtonClick;
    @Nullable
    private final android.view.View.OnClickListener mSettingsClick;
    @Nullable
    private final android.view.View.OnClickListener mMomentTabClick;
    @Nullable
    private final android.view.View.OnClickListener mFansLabelClick;
    @Nullable
    private final android.view.View.OnClickListener mFansNumberClick;

    public ActivityMemberHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills the 23 slots. It places views with binding
        // expressions by their tag number and id-only views through the sViewsWithIds table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityMemberHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of LiveData slots registered through updateLiveDataRegistration, ids
        // 0 and 1, which onFieldChange switches on.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[17]
            , (android.view.View) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (androidx.viewpager.widget.ViewPager) bindings[21]
            );
        // The tags were needed only to locate views during mapping, and each one is cleared once
        // the view is held in a field.
        this.ivBack.setTag(null);
        this.ivMessage.setTag(null);
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mReleaseIndicator = (android.view.View) bindings[11];
        this.mReleaseIndicator.setTag(null);
        this.mFansIndicator = (android.view.View) bindings[13];
        this.mFansIndicator.setTag(null);
        this.mNickName = (android.widget.TextView) bindings[3];
        this.mNickName.setTag(null);
        this.mFansLabel = (android.widget.TextView) bindings[5];
        this.mFansLabel.setTag(null);
        this.mFollowLabel = (android.widget.TextView) bindings[7];
        this.mFollowLabel.setTag(null);
        this.tvFollow.setTag(null);
        this.tvFollowNumeber.setTag(null);
        this.tvMyFansNumeber.setTag(null);
        this.tvSwitchFans.setTag(null);
        this.tvSwitchRelease.setTag(null);
        this.tvSwitchReleaseNumeber.setTag(null);
        // Stores this binding on the root view, so DataBindingUtil can later find the binding from
        // the view.
        setRootTag(root);
        // listeners
        mInteractTabClick = new com.raltetix.qcquan.generated.callback.ClickCallback(this, 9);
        mFollowNumberClick = new com.raltetix.qcquan.generated.callback.ClickCallback(this, 5);
        mFollowLabelClick = new com.raltetix.qcquan.generated.callback.ClickCallback(this, 6);
        mBackClick = new com.raltetix.qcquan.generated.callback.ClickCallback(this, 1);
        mFollowButtonClick = new com.raltetix.qcquan.generated.callback.ClickCallback(this, 7);
        mSettingsClick = new com.raltetix.qcquan.generated.callback.ClickCallback(this, 2);
        mMomentTabClick = new com.raltetix.qcquan.generated.callback.ClickCallback(this, 8);
        mFansLabelClick = new com.raltetix.qcquan.generated.callback.ClickCallback(this, 4);
        mFansNumberClick = new com.raltetix.qcquan.generated.callback.ClickCallback(this, 3);
        // This runs last, so the first rebind sees every view field and callback already assigned.
        invalidateAll();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.raltetix.qcquan.viewmodel.MemberHomeViewModel) variable);
        }
        else if (BR.listener == variableId) {
            setListener((com.raltetix.qcquan.activity.MemberHomeActivity.MemberActions) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.raltetix.qcquan.viewmodel.MemberHomeViewModel ViewModel) {
        // Bit 0x4 is part of both the 0x15 and 0x16 masks, so a new view model makes the next pass
        // re-read and re-register both LiveData properties.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // notifyPropertyChanged informs observers of this binding's viewModel property.
        // requestRebind schedules executeBindings instead of running it immediately.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.raltetix.qcquan.activity.MemberHomeActivity.MemberActions Listener) {
        // mListener is read at click time, so a new listener handles the next click even before
        // the scheduled rebind runs.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCount((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelMiniProgram((androidx.lifecycle.MutableLiveData<com.raltetix.qcquan.request.bean.MemberInfoBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCount(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelCount, int fieldId) {
        // Only a whole-value change (BR._all) marks bit 0x1. Any other field id leaves the flags
        // untouched and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMiniProgram(androidx.lifecycle.MutableLiveData<com.raltetix.qcquan.request.bean.MemberInfoBean> ViewModelMiniProgram, int fieldId) {
        // Applies the same rule to the member info LiveData, marking bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
        MemberHomeViewModel viewModel = mViewModel;
        java.lang.String viewModelMiniProgramNickName = null;
        int viewModelMiniProgramConcernCount = 0;
        boolean viewModelCountGet0;
        boolean viewModelCountGet1;
        int tvSwitchReleaseTextColor;
        int tvSwitchFansTextColor;
        java.lang.String stringValueOfConcernCount;
        java.lang.String stringValueOfFansCount;
        java.lang.String stringValueOfMomentCount;

        // 0x17 covers position, member info, view model and all. A change to the listener alone
        // (0x8) never reaches the view model reads.
        if ((dirtyFlags & 0x17L) != 0) {
            if ((dirtyFlags & 0x15L) != 0) {
                // read viewModel.count
                LiveData<Integer> viewModelCount = viewModel != null ? viewModel.getPosition() : null;
                updateLiveDataRegistration(0, viewModelCount);

                // safeUnbox turns a null value into 0, so an unset position selects the release
                // tab. Example: a value of 1 makes viewModelCountGet0 false and viewModelCountGet1
                // true.
                int safeUnboxViewModelCountGet = ViewDataBinding.safeUnbox(viewModelCount != null ? viewModelCount.getValue() : null);
                viewModelCountGet0 = safeUnboxViewModelCountGet == 0;
                viewModelCountGet1 = safeUnboxViewModelCountGet == 1;
                dirtyFlags |= viewModelCountGet0 ? 0x100L : 0x80L;
                dirtyFlags |= viewModelCountGet1 ? 0x40L : 0x20L;

                // Position 0 gives tvSwitchRelease color_333333 and tvSwitchFans color_999999, and
                // position 1 reverses this. Any other value, such as 2, leaves both at
                // color_999999.
                tvSwitchReleaseTextColor = viewModelCountGet0
                        ? ViewDataBinding.getColorFromResource(tvSwitchRelease, R.color.color_333333)
                        : ViewDataBinding.getColorFromResource(tvSwitchRelease, R.color.color_999999);
                tvSwitchFansTextColor = ViewDataBinding.getColorFromResource(tvSwitchFans,
                        viewModelCountGet1 ? R.color.color_333333 : R.color.color_999999);
            } else {
                // These zeros are never applied, because the views that use them are updated only
                // when a bit in 0x15 is set.
                tvSwitchReleaseTextColor = 0;
                tvSwitchFansTextColor = 0;
                viewModelCountGet1 = false;
                viewModelCountGet0 = false;
            }
            if ((dirtyFlags & 0x16L) != 0) {
                // read viewModel.miniProgram
                LiveData<MemberInfoBean> viewModelMiniProgram = viewModel != null ? viewModel.getMemberInfo() : null;
                updateLiveDataRegistration(1, viewModelMiniProgram);

                MemberInfoBean viewModelMiniProgramGet0 = viewModelMiniProgram != null ? viewModelMiniProgram.getValue() : null;
                int viewModelMiniProgramFansCount;
                int viewModelMiniProgramMomentCount;
                // With no member info yet, every count falls back to 0 and the nickname stays
                // null, so the screen shows "0" three times and an empty name.
                if (viewModelMiniProgramGet0 != null) {
                    viewModelMiniProgramConcernCount = viewModelMiniProgramGet0.getConcernCount();
                    viewModelMiniProgramFansCount = viewModelMiniProgramGet0.getFansCount();
                    viewModelMiniProgramMomentCount = viewModelMiniProgramGet0.getMomentCount();
                    viewModelMiniProgramNickName = viewModelMiniProgramGet0.getNickName();
                } else {
                    viewModelMiniProgramMomentCount = 0;
                    viewModelMiniProgramFansCount = 0;
                }
                // Counts become strings before reaching setText. For example, a concern count of
                // 1205 is shown as "1205".
                stringValueOfConcernCount = String.valueOf(viewModelMiniProgramConcernCount);
                stringValueOfFansCount = String.valueOf(viewModelMiniProgramFansCount);
                stringValueOfMomentCount = String.valueOf(viewModelMiniProgramMomentCount);
            } else {
                stringValueOfMomentCount = null;
                stringValueOfFansCount = null;
                stringValueOfConcernCount = null;
            }
        } else {
            stringValueOfMomentCount = null;
            stringValueOfFansCount = null;
            tvSwitchReleaseTextColor = 0;
            tvSwitchFansTextColor = 0;
            viewModelCountGet1 = false;
            viewModelCountGet0 = false;
            stringValueOfConcernCount = null;
        }

        // The click listeners and the follow button shape depend on no variable. They are set only
        // in a full pass (0x10), which happens after construction or invalidateAll.
        if ((dirtyFlags & 0x10L) != 0) {
            this.ivBack.setOnClickListener(mBackClick);
            this.ivMessage.setOnClickListener(mSettingsClick);
            this.mFansLabel.setOnClickListener(mFansLabelClick);
            this.mFollowLabel.setOnClickListener(mFollowLabelClick);
            this.tvFollow.setOnClickListener(mFollowButtonClick);
            // rounded red background of the follow button
            ShapeBindingAdapter.bindShape(this.tvFollow, 0, ViewDataBinding.getColorFromResource(this.tvFollow, R.color.color_ff3d2a), 0, 0.0F, 0.0F, 0.0F, 26.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null,
                    null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0,
                    null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null,
                    null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0,
                    null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, null, null, null, null);
            this.tvFollowNumeber.setOnClickListener(mFollowNumberClick);
            this.tvMyFansNumeber.setOnClickListener(mFansNumberClick);
            this.tvSwitchFans.setOnClickListener(mInteractTabClick);
            this.tvSwitchRelease.setOnClickListener(mMomentTabClick);
        }
        // Tab state is reapplied when the position, the view model or everything has changed.
        // bindVisible gets true for at most one of the two indicators, since the position cannot
        // be both 0 and 1.
        if ((dirtyFlags & 0x15L) != 0) {
            ViewBindingAdapters2.bindVisible(this.mReleaseIndicator, viewModelCountGet0);
            ViewBindingAdapters2.bindVisible(this.mFansIndicator, viewModelCountGet1);
            this.tvSwitchFans.setTextColor(tvSwitchFansTextColor);
            this.tvSwitchRelease.setTextColor(tvSwitchReleaseTextColor);
        }
        // Texts refresh on member info, view model or full changes. TextViewBindingAdapter.setText
        // leaves a view alone when its text already matches.
        if ((dirtyFlags & 0x16L) != 0) {
            TextViewBindingAdapter.setText(this.mNickName, viewModelMiniProgramNickName);
            TextViewBindingAdapter.setText(this.tvFollowNumeber, stringValueOfConcernCount);
            TextViewBindingAdapter.setText(this.tvMyFansNumeber, stringValueOfFansCount);
            TextViewBindingAdapter.setText(this.tvSwitchReleaseNumeber, stringValueOfMomentCount);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        switch(sourceId) {
            case 1: {
                // Copying the field into a local means the null check and the call use the same
                // listener, even if setListener runs in between.
                MemberHomeActivity.MemberActions listener = mListener;
                if (listener != null) {
                    listener.closePage();
                }
                return;
            }
            case 2: {
                MemberHomeActivity.MemberActions listener = mListener;
                if (listener != null) {
                    listener.openSettings();
                }
                return;
            }
            // The fans number and fans label both lead to openFans, just as the follow number and
            // follow label both lead to openFollows.
            case 3: {
                MemberHomeActivity.MemberActions listener = mListener;
                if (listener != null) {
                    listener.openFans();
                }
                return;
            }
            case 4: {
                MemberHomeActivity.MemberActions listener = mListener;
                if (listener != null) {
                    listener.openFans();
                }
                return;
            }
            case 5: {
                MemberHomeActivity.MemberActions listener = mListener;
                if (listener != null) {
                    listener.openFollows();
                }
                return;
            }
            case 6: {
                MemberHomeActivity.MemberActions listener = mListener;
                if (listener != null) {
                    listener.openFollows();
                }
                return;
            }
            // The follow button only reports the tap. Any change to the follow count reaches the
            // screen later through the member info LiveData.
            case 7: {
                MemberHomeActivity.MemberActions listener = mListener;
                if (listener != null) {
                    listener.toggleFollow();
                }
                return;
            }
            // The tab clicks do not change the highlight directly. The colors and indicators
            // follow only the position LiveData in the view model.
            case 8: {
                MemberHomeActivity.MemberActions listener = mListener;
                if (listener != null) {
                    listener.showMomentTab();
                }
                return;
            }
            case 9: {
                MemberHomeActivity.MemberActions listener = mListener;
                if (listener != null) {
                    listener.showInteractTab();
                }
                return;
            }
            // Any id without a case is ignored.
            default:
                return;
        }
    }
}
