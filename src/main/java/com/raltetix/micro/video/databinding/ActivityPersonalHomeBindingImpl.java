/*
 * Connects the personal home layout to its data. It finds the views once, keeps a bit mask of what
 * has changed, and on each rebind copies only the affected values into the views. Setting any of
 * the three variables, or a change in the view model's personalInfo LiveData, sets its own bit and
 * asks for a rebind. executeBindings reads and clears the mask under the instance lock, then
 * updates the nickname text, the focus button's visibility and the refresh listener. On the full
 * pass it also sets up the click listeners, the refresh header and footer, and the focus button's
 * shape. Clicks pass through three ViewClickListener objects that call back into
 * _internalCallbackOnClick with ids 1, 2 and 3.
 */
package com.raltetix.micro.video.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.raltetix.core.binding.ShapeBindingAdapter;
import com.raltetix.core.binding.ViewBindingAdapters2;
import com.raltetix.micro.video.BR;
import com.raltetix.micro.video.R;
import com.raltetix.micro.video.generated.callback.ViewClickListener;
import com.raltetix.micro.video.request.bean.PersonalInfoBean;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
public class ActivityPersonalHomeBindingImpl extends ActivityPersonalHomeBinding implements ViewClickListener.OnViewClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids that carry no binding expressions to their slots in the bindings array,
     * indices 6 to 10. The views at indices 0 to 5 are located by mapBindings through their tags
     * instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.top_view, 6);
        sViewsWithIds.put(R.id.title_view, 7);
        sViewsWithIds.put(R.id.iv_head, 8);
        sViewsWithIds.put(R.id.tv_description, 9);
        sViewsWithIds.put(R.id.container, 10);
    }

    /**
     * mboundView0 is the root ConstraintLayout at index 0. mboundView2 (the "more" click target)
     * and mboundView4 (the nickname text) have no public field in the base class.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView4;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    /**
     * Bit mask of pending updates: 0x1 means the personalInfo value changed, 0x2 the view model,
     * 0x4 the click listener, 0x8 the refresh listener and 0x10 a full rebind. It starts with
     * every bit set, but the constructor's invalidateAll replaces it with 0x10.
     */
    private long mDirtyFlags = -1L;

    public ActivityPersonalHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree from root and fills an array of 11 slots, one for each
        // index cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ActivityPersonalHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields. Slot 0 is the view model's personalInfo
        // LiveData, registered in executeBindings and reported back through onFieldChange.
        super(bindingComponent, root, 1
                , (android.widget.FrameLayout) bindings[10]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[8]
                , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (android.view.View) bindings[6]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[5]
        );
        this.ivBack.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.refreshLayout.setTag(null);
        this.tvFocus.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ViewClickListener(this, 1);
        mCallback3 = new ViewClickListener(this, 3);
        mCallback2 = new ViewClickListener(this, 2);
        // Sets only the full-rebind bit, so the first executeBindings installs listeners and
        // styling as well as the data-driven values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites rather than ORs. 0x10 is part of every mask tested in executeBindings, so
            // on its own it forces every update block to run.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the listener-only 0x4, even though 0x4
            // alone changes no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for a variable id this layout does not declare, leaving all state
        // untouched.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.raltetix.micro.video.viewmodel.PersonalHomeViewModel) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((com.raltetix.micro.video.activity.PersonalHomeActivity.PersonalHomeClickListener) variable);
        }
        else if (BR.refreshListener == variableId) {
            setRefreshListener((OnRefreshListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.raltetix.micro.video.viewmodel.PersonalHomeViewModel Vm) {
        this.viewModel = Vm;
        synchronized(this) {
            // 0x2 falls inside the 0x13 mask, so the next rebind re-reads personalInfo from the
            // new view model and re-registers its LiveData. It does not reapply the click
            // listeners or the shape.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable com.raltetix.micro.video.activity.PersonalHomeActivity.PersonalHomeClickListener Click) {
        this.clickListener = Click;
        synchronized(this) {
            // No block in executeBindings tests 0x4. The new listener takes effect because click
            // handling reads the field at the moment of each click.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    @Override
    public void setRefreshListener(@Nullable OnRefreshListener OnRefreshListener) {
        this.refreshListener = OnRefreshListener;
        synchronized(this) {
            // Caught by the 0x18 mask, which rebinds only the refresh listener.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.refreshListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed field, so any other localFieldId returns false and
                // triggers no rebind.
                return onChangeViewModelPersonalInfo((androidx.lifecycle.MutableLiveData<com.raltetix.micro.video.request.bean.PersonalInfoBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPersonalInfo(androidx.lifecycle.MutableLiveData<com.raltetix.micro.video.request.bean.PersonalInfoBean> VmPersonalInfoBean, int fieldId) {
        // Only a whole-value change (BR._all) marks 0x1. Returning true lets the base class
        // schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;
        // clickListener
        com.raltetix.micro.video.activity.PersonalHomeActivity.PersonalHomeClickListener clickListener = this.clickListener;



        // With no listener set, every click is dropped. A sourceId outside 1 to 3 is also ignored.
        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {




            // sourceId comes from the ViewClickListener built in the constructor: 1 is ivBack, 2
            // is mboundView2 and 3 is tvFocus.
            switch(sourceId) {
                case 1: {
                    clickListener.onBackClick();
                    break;
                }
                case 2: {
                    clickListener.onMoreClick();
                    break;
                }
                case 3: {
                    clickListener.onFocusClick();
                    break;
                }
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing inside one lock means a setter running during this pass sets
            // its bit again and requests another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field com.raltetix.micro.video.viewmodel.PersonalHomeViewModel viewModel
        com.raltetix.micro.video.viewmodel.PersonalHomeViewModel viewModel = this.viewModel;
        // field OnRefreshListener refreshListener
        OnRefreshListener refreshListener = this.refreshListener;
        // viewModel.personalInfo
        LiveData<PersonalInfoBean> viewModelPersonalInfo = null;
        // viewModel.personalInfo.value
        PersonalInfoBean viewModelPersonalInfoPersonalInfo = null;
        // viewModel.personalInfo.value.isCurrentMember
        boolean viewModelPersonalInfoPersonalInfoIsCurrentMember = false;
        // viewModel.personalInfo.value.nickName
        java.lang.String viewModelPersonalInfoPersonalInfoNickName = null;
        // !viewModel.personalInfo.value.isCurrentMember
        boolean viewModelPersonalInfoPersonalInfoIsCurrentMemberDefaultNot = false;

        // 0x13 covers a personalInfo change (0x1), a new view model (0x2) and a full rebind
        // (0x10). For example, after setViewModel alone dirtyFlags is 0x2, and 0x2 & 0x13 = 0x2,
        // so this block runs while the 0x10 block is skipped.
        if ((dirtyFlags & 0x13L) != 0) {
            if (viewModel != null) {
                viewModelPersonalInfo = viewModel.getPersonalInfo();
            }
            // Runs even when the view model or its LiveData is null, which replaces any earlier
            // registration in slot 0. It comes before reading the value so that later changes
            // reach onChangeViewModelPersonalInfo.
            updateLiveDataRegistration(0, viewModelPersonalInfo);

            if (viewModelPersonalInfo != null) {
                viewModelPersonalInfoPersonalInfo = viewModelPersonalInfo.getValue();
            }

            if (viewModelPersonalInfoPersonalInfo != null) {
                viewModelPersonalInfoPersonalInfoIsCurrentMember = viewModelPersonalInfoPersonalInfo.isCurrentMember();
                viewModelPersonalInfoPersonalInfoNickName = viewModelPersonalInfoPersonalInfo.getNickName();
            }
            // With no view model, no LiveData or a null value, isCurrentMember stays false. The
            // negation is then true, so the focus button is shown next to a null nickname. A value
            // with isCurrentMember true hides the button.
            viewModelPersonalInfoPersonalInfoIsCurrentMemberDefaultNot = !viewModelPersonalInfoPersonalInfoIsCurrentMember;
        }
        // Only the full rebind installs the click listeners, the refresh header and footer setup,
        // and the focus button shape. These therefore run once after construction and again after
        // each invalidateAll.
        if ((dirtyFlags & 0x10L) != 0) {
            this.ivBack.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
            ViewBindingAdapters2.bindInitFooter(this.refreshLayout, false);
            ViewBindingAdapters2.bindInitHeader(this.refreshLayout, true);
            this.tvFocus.setOnClickListener(mCallback3);
            // Passes the color_f5554d color resource and the dp_26 dimension into
            // ShapeBindingAdapter, with every other argument left at zero or null. The position of
            // each value decides its meaning inside bindShape.
            ShapeBindingAdapter.bindShape(this.tvFocus, 0, getColorFromResource(this.tvFocus, R.color.color_f5554d), 0, 0.0F, 0.0F, 0.0F,
                    this.tvFocus.getResources().getDimension(R.dimen.dp_26), 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0,
                    null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0,
                    0, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0,
                    0, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null,
                    null, null, null, null);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            // Both views use the values derived in the earlier 0x13 block, so the two checks must
            // keep the same mask or these would read unset defaults.
            TextViewBindingAdapter.setText(this.mboundView4, viewModelPersonalInfoPersonalInfoNickName);
            ViewBindingAdapters2.bindVisible(this.tvFocus, viewModelPersonalInfoPersonalInfoIsCurrentMemberDefaultNot);
        }
        // 0x18 is the refresh listener bit (0x8) plus the full rebind. A null refreshListener is
        // passed through to bindRefreshListener unchanged.
        if ((dirtyFlags & 0x18L) != 0) {
            ViewBindingAdapters2.bindRefreshListener(this.refreshLayout, refreshListener);
        }
    }
}
