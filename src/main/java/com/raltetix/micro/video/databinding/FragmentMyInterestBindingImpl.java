/*
 * Binds a layout with a back button, a title bar and a SmartRefreshLayout list to a
 * MyInterestViewModel, a close handler and two paging listeners. Each setter stores its value, ORs
 * one bit into mDirtyFlags and asks for a rebind. LiveData changes arrive through onFieldChange
 * and set bits 0x1 to 0x4 in the same way. executeBindings later takes and clears the flags under
 * the lock, reads only the view-model values whose bits are set, and passes them to views through
 * ViewBindingAdapters2 and TextViewBindingAdapter. Bit 0x80, set by invalidateAll, forces every
 * view update, including the one-time click listener and the refresh header and footer setup.
 */
package com.raltetix.micro.video.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raltetix.core.base.BaseViewModel;
import com.raltetix.micro.video.BR;
import com.raltetix.micro.video.R;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
/**
 * Implements OnViewClickListener so mCallback1 can send back-button clicks to
 * _internalCallbackOnClick with source id 1.
 */
public class FragmentMyInterestBindingImpl extends FragmentMyInterestBinding implements com.raltetix.micro.video.generated.callback.ViewClickListener.OnViewClickListener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression get fixed slots after the bound ones:
        // recyclerView at 5 and ll_empty_data at 6, so mapBindings fills a 7-entry array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 5);
        sViewsWithIds.put(R.id.ll_empty_data, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;
    @NonNull
    private final android.widget.TextView titleView;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public FragmentMyInterestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the views by slot; 7 is the slot count,
        // for indexes 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentMyInterestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed LiveData fields, matching local ids 0 to 2 used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[4]
            );
        // Clears the layout's binding tag from each bound view once the view has been found.
        this.ivBack.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.constraintLayout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[3];
        this.titleView.setTag(null);
        this.smartRefreshLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.raltetix.micro.video.generated.callback.ViewClickListener(this, 1);
        // Leaves only bit 0x80 set, so the first executeBindings runs every branch.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing into them: 0x80 alone is enough because
                // every branch mask in executeBindings includes it.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any flag bit is set; executeBindings resets the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.loadMoreListener == variableId) {
            setLoadMoreListener((OnLoadMoreListener) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.raltetix.micro.video.viewmodel.MyInterestViewModel) variable);
        }
        else if (BR.click == variableId) {
            setClick((com.raltetix.micro.video.fragment.MyInterestFragment.CloseHandler) variable);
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
    public void setLoadMoreListener(@Nullable OnLoadMoreListener OnLoadMoreListener) {
        this.loadMoreListener = OnLoadMoreListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.loadMoreListener);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.raltetix.micro.video.viewmodel.MyInterestViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable com.raltetix.micro.video.fragment.MyInterestFragment.CloseHandler Click) {
        this.click = Click;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }
    @Override
    public void setRefreshListener(@Nullable OnRefreshListener OnRefreshListener) {
        this.refreshListener = OnRefreshListener;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.refreshListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onVmTitleChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onVmShowBackArrowsChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onVmShowTitleChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onVmTitleChanged(androidx.lifecycle.MutableLiveData<java.lang.String> VmTitle, int fieldId) {
        // Only a whole-value change (BR._all) marks the field dirty; returning true tells the base
        // class to schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onVmShowBackArrowsChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmShowBackArrows, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onVmShowTitleChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmShowTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setter that runs during this pass
        // sets fresh bits and triggers another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnLoadMoreListener loadMoreListener = this.loadMoreListener;
        com.raltetix.micro.video.viewmodel.MyInterestViewModel viewModel = this.viewModel;
        OnRefreshListener refreshListener = this.refreshListener;
        java.lang.String titleVmGet = null;
        boolean showBackArrowsVmGet = false;
        java.lang.Boolean showBackArrowsVmGetValue = null;
        boolean showTitleVmGet = false;
        java.lang.Boolean showTitleVmGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmShowTitle = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmShowBackArrows = null;
        androidx.lifecycle.LiveData<java.lang.String> vmTitle = null;

        // 0x97 is the union of the three view-model masks; when it is clear, for example when only
        // a listener changed, no LiveData is read.
        if ((dirtyFlags & 0x97L) != 0) {
            // 0x91 means the title changed (0x1), the view model was replaced (0x10) or everything
            // was invalidated (0x80).
            if ((dirtyFlags & 0x91L) != 0) {
                if (viewModel != null) {
                    // read viewModel.title
                    vmTitle = viewModel.title;
                }
                // Also called with null, which clears the observer on slot 0 when there is no view
                // model.
                updateLiveDataRegistration(0, vmTitle);
                if (vmTitle != null) {
                    // read viewModel.title.getValue()
                    titleVmGet = vmTitle.getValue();
                }
            }
            if ((dirtyFlags & 0x92L) != 0) {
                if (viewModel != null) {
                    // read viewModel.showBackArrows
                    vmShowBackArrows = viewModel.showBackArrows;
                }
                updateLiveDataRegistration(1, vmShowBackArrows);
                if (vmShowBackArrows != null) {
                    // read viewModel.showBackArrows.getValue()
                    showBackArrowsVmGetValue = vmShowBackArrows.getValue();
                }
                // safeUnbox turns a null Boolean into false, so a missing view model or an unset
                // LiveData passes false to bindVisible.
                showBackArrowsVmGet = androidx.databinding.ViewDataBinding.safeUnbox(showBackArrowsVmGetValue);
            }
            if ((dirtyFlags & 0x94L) != 0) {
                if (viewModel != null) {
                    // read viewModel.showTitle
                    vmShowTitle = viewModel.showTitle;
                }
                updateLiveDataRegistration(2, vmShowTitle);
                if (vmShowTitle != null) {
                    // read viewModel.showTitle.getValue()
                    showTitleVmGetValue = vmShowTitle.getValue();
                }
                showTitleVmGet = androidx.databinding.ViewDataBinding.safeUnbox(showTitleVmGetValue);
            }
        }
        // Example: after setViewModel only bit 0x10 is set; 0x10 & 0x92 is nonzero, so the back
        // button is updated from the new model.
        if ((dirtyFlags & 0x92L) != 0) {
            com.raltetix.core.binding.ViewBindingAdapters2.bindVisible(this.ivBack, showBackArrowsVmGet);
        }
        // Runs only on full invalidation, as in the first pass: the click listener and the header
        // and footer setup depend on no variable.
        if ((dirtyFlags & 0x80L) != 0) {
            this.ivBack.setOnClickListener(mCallback1);
            com.raltetix.core.binding.ViewBindingAdapters2.bindInitFooter(this.smartRefreshLayout, true);
            com.raltetix.core.binding.ViewBindingAdapters2.bindInitHeader(this.smartRefreshLayout, true);
        }
        if ((dirtyFlags & 0x94L) != 0) {
            com.raltetix.core.binding.ViewBindingAdapters2.bindVisible(this.constraintLayout, showTitleVmGet);
        }
        if ((dirtyFlags & 0x91L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, titleVmGet);
        }
        // 0x88 means loadMoreListener was set (0x8) or everything was invalidated; a null listener
        // is passed on as it is.
        if ((dirtyFlags & 0x88L) != 0) {
            com.raltetix.core.binding.ViewBindingAdapters2.bindLoadMoreListener(this.smartRefreshLayout, loadMoreListener);
        }
        // 0xc0 means refreshListener was set (0x40) or everything was invalidated.
        if ((dirtyFlags & 0xc0L) != 0) {
            com.raltetix.core.binding.ViewBindingAdapters2.bindRefreshListener(this.smartRefreshLayout, refreshListener);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        boolean clickJavaLangObjectNull = false;
        // Read into a local once, so a concurrent setClick cannot make it null between the check
        // and the call; sourceId is not consulted because mCallback1 is the only callback.
        com.raltetix.micro.video.fragment.MyInterestFragment.CloseHandler click = this.click;

        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {
            click.finishActivity();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.title
        flag 1 (0x2L): viewModel.showBackArrows
        flag 2 (0x4L): viewModel.showTitle
        flag 3 (0x8L): loadMoreListener
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): click
        flag 6 (0x40L): refreshListener
        flag 7 (0x80L): null
    flag mapping end*/
}
