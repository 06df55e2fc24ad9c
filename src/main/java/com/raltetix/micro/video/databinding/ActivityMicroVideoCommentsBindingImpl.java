/*
 * Binds the micro-video comments screen layout to its variables: a view model whose loading
 * LiveData drives the visibility of bottomInteraction, two SmartRefresh listeners attached to
 * refreshLayout, and a click handler reached through two ViewClickListener callbacks. Each setter
 * stores its value, sets one bit in mDirtyFlags and requests a rebind. executeBindings then takes
 * and clears the flags under the lock and reapplies only the view properties whose mask overlaps
 * them. LiveData changes arrive through onFieldChange, which marks a bit the view model's mask
 * also watches, so a new loading value reaches the view on the next pass.
 */
package com.raltetix.micro.video.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.raltetix.micro.video.BR;
import com.raltetix.micro.video.R;
import com.raltetix.micro.video.generated.callback.ViewClickListener;

/**
 * Implements OnViewClickListener so that each ViewClickListener built in the constructor calls
 * back into _internalCallbackOnClick with its own id.
 */
public class ActivityMicroVideoCommentsBindingImpl extends ActivityMicroVideoCommentsBinding implements ViewClickListener.OnViewClickListener {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives views that have no binding expressions fixed slots 5 to 7 in the bindings array,
        // so mapBindings can find them by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_title_bar, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
        sViewsWithIds.put(R.id.ll_empty_data, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout clRoot;
    @NonNull
    private final android.widget.ImageView ivBack;
    @NonNull
    private final android.widget.TextView tvSend;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ActivityMicroVideoCommentsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 8-slot array: slot 0 is clRoot, slots 1 to 4 hold the views with
        // expressions, and slots 5 to 7 come from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityMicroVideoCommentsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable local fields; slot 0 is the loading LiveData registered
        // in executeBindings.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[4]
            );
        // Clears the tags that mapBindings used to locate each bound view.
        this.bottomInteraction.setTag(null);
        this.clRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.clRoot.setTag(null);
        this.ivBack = (android.widget.ImageView) bindings[1];
        this.ivBack.setTag(null);
        this.tvSend = (android.widget.TextView) bindings[3];
        this.tvSend.setTag(null);
        this.refreshLayout.setTag(null);
        // Tags the root with this binding so the binding can be looked up from the view later.
        setRootTag(root);
        // listeners
        mCallback1 = new ViewClickListener(this, 1);
        mCallback2 = new ViewClickListener(this, 2);
        // Sets flag 0x20 so the first executeBindings pass wires the clicks, shape and
        // header/footer and also evaluates the 0x25 branch.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x20 is part of every mask tested in executeBindings
                // (0x25, 0x30, 0x22), so this one bit makes every branch run.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the 0x20 left by the constructor before the
            // first pass.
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
            setLoadMoreListener((com.scwang.smartrefresh.layout.listener.OnLoadMoreListener) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.raltetix.micro.video.viewmodel.MicroVideoCommentsViewModel) variable);
        }
        else if (BR.click == variableId) {
            setClick((com.raltetix.micro.video.activity.MicroVideoCommentsActivity.CommentsClickHandler) variable);
        }
        else if (BR.refreshListener == variableId) {
            setRefreshListener((com.scwang.smartrefresh.layout.listener.OnRefreshListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoadMoreListener(@Nullable com.scwang.smartrefresh.layout.listener.OnLoadMoreListener LoadMoreListener) {
        this.mLoadMoreListener = LoadMoreListener;
        synchronized(this) {
            // Bit 0x2 is only in mask 0x22, so just bindLoadMoreListener is rerun for this change.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.loadMoreListener);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.raltetix.micro.video.viewmodel.MicroVideoCommentsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in mask 0x25, so a new view model makes the next pass re-read its loading
            // LiveData and re-register it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable com.raltetix.micro.video.activity.MicroVideoCommentsActivity.CommentsClickHandler Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x8 is in no mask in executeBindings; the handler is read from mClick at click
            // time, so a new one takes effect without touching any view.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }
    @Override
    public void setRefreshListener(@Nullable com.scwang.smartrefresh.layout.listener.OnRefreshListener RefreshListener) {
        this.mRefreshListener = RefreshListener;
        synchronized(this) {
            // Bit 0x10 is only in mask 0x30, so just bindRefreshListener is rerun.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.refreshListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the LiveData registered by updateLiveDataRegistration(0, ...); any
        // other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onVmIsEnabledCommentChange((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onVmIsEnabledCommentChange(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsEnabledComment, int fieldId) {
        // Only a whole-object change (BR._all) marks bit 0x1; returning true tells the base class
        // a rebind is needed.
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
        // Snapshots and clears the flags under the lock, so a setter running during this pass sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.scwang.smartrefresh.layout.listener.OnLoadMoreListener loadMoreListener = this.mLoadMoreListener;
        com.raltetix.micro.video.viewmodel.MicroVideoCommentsViewModel viewModel = this.mViewModel;
        com.scwang.smartrefresh.layout.listener.OnRefreshListener refreshListener = this.mRefreshListener;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsLoading = null;

        // Mask 0x25 covers a LiveData value change (0x1), a new view model (0x4) and full
        // invalidation (0x20).
        if ((dirtyFlags & 0x25L) != 0) {
                // With a null view model viewModelIsLoading stays null, so slot 0 is unregistered
                // below and the value unboxes to false.
                if (viewModel != null) {
                    viewModelIsLoading = viewModel.getLoadingLiveData();
                }
                // Registering in slot 0 routes later value changes to onFieldChange with
                // localFieldId 0; a different LiveData replaces the one observed before.
                updateLiveDataRegistration(0, viewModelIsLoading);

                // safeUnbox turns a null Boolean into false: a LiveData holding null or a missing
                // view model both give false, while TRUE gives true.
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoading != null ? viewModelIsLoading.getValue() : null);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            // Runs in exactly the cases of the block above, so the visibility always uses the
            // value just read.
            com.raltetix.core.binding.ViewBindingAdapters2.bindVisible(this.bottomInteraction, androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingValue);
        }
        // Nothing in this block reads a variable, so it runs only on invalidation (bit 0x20),
        // normally the first pass.
        if ((dirtyFlags & 0x20L) != 0) {
            this.ivBack.setOnClickListener(mCallback1);
            this.tvSend.setOnClickListener(mCallback2);
            // Every argument is a constant or the color_f8f8f8 resource resolved against tvSend,
            // so the shape needs applying only once.
            com.raltetix.core.binding.ShapeBindingAdapter.bindShape(this.tvSend, 0, androidx.databinding.ViewDataBinding.getColorFromResource(this.tvSend, R.color.color_f8f8f8), 0, 0.0F, 0.0F, 0.0F, 32.0F,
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
            com.raltetix.core.binding.ViewBindingAdapters2.bindInitHeader(this.refreshLayout, true);
            com.raltetix.core.binding.ViewBindingAdapters2.bindInitFooter(this.refreshLayout, true);
        }
        // Mask 0x30 is the refreshListener bit (0x10) or invalidation; a null listener is passed
        // through as it is.
        if ((dirtyFlags & 0x30L) != 0) {
            com.raltetix.core.binding.ViewBindingAdapters2.bindRefreshListener(this.refreshLayout, refreshListener);
        }
        // Mask 0x22 is the loadMoreListener bit (0x2) or invalidation.
        if ((dirtyFlags & 0x22L) != 0) {
            com.raltetix.core.binding.ViewBindingAdapters2.bindLoadMoreListener(this.refreshLayout, loadMoreListener);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Handler Click //
        switch(sourceId) {
            // Id 2 comes from mCallback2 on tvSend.
            case 2:
            {
                // Copies mClick at click time so the null check and the call see the same handler;
                // with no handler the click does nothing.
                com.raltetix.micro.video.activity.MicroVideoCommentsActivity.CommentsClickHandler click = mClick;
                // click.onSendClick()
                    // is click != null
                if (click != null) {
                    click.onSendClick();
                }
                break;
            }
            // Id 1 comes from mCallback1 on ivBack.
            case 1:
            {
                com.raltetix.micro.video.activity.MicroVideoCommentsActivity.CommentsClickHandler click1 = mClick;
                // click.onBackClick()
                    // is click != null
                if (click1 != null) {
                    click1.onBackClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.isEnabledComment
        flag 1 (0x2L): loadMoreListener
        flag 2 (0x4L): vm
        flag 3 (0x8L): click
        flag 4 (0x10L): refreshListener
        flag 5 (0x20L): null
    flag mapping end*/
}
