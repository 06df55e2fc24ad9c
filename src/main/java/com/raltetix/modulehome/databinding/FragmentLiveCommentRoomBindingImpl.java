/*
 * Keeps the live comment room's refresh container and list in step with four bound values and one
 * watched LiveData, tracking what changed in a bit mask. Each setter stores its value, sets one
 * bit and requests a rebind, and a change in the view model's comments LiveData sets another bit
 * through onFieldChange. executeBindings takes the bits, re-reads the view model's comments and
 * live flag when needed, and passes the adapter, items and flag, the layout manager and the
 * load-more listener to static binding helpers. The constructor calls invalidateAll, so the first
 * pass writes every view.
 */
package com.raltetix.modulehome.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.raltetix.modulehome.BR;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

public class FragmentLiveCommentRoomBindingImpl extends FragmentLiveCommentRoomBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public FragmentLiveCommentRoomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects two views: index 0 is the refresh container and index 1 the list. With no ids
        // or included layouts mapped, both are found through their binding tags, which the
        // constructor then clears.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentLiveCommentRoomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of watched values; slot 0 holds the view model's comments LiveData.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[0]
            );
        this.recyclerView.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-refresh bit, and every mask tested in executeBindings contains
                // it, so each block runs on the next pass.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, that is after a setter, a comments change or
            // invalidateAll, until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a variable id to its typed setter. An unknown id returns false so the caller can
        // tell the layout has no such variable, and a value of the wrong type throws
        // ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.loadMoreListener == variableId) {
            setLoadMoreListener((OnLoadMoreListener) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.raltetix.modulehome.viewmodel.ArticleDetailViewModel) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((com.raltetix.modulehome.adapter.LiveCommentRoomAdaptr) variable);
        }
        else if (BR.layoutManager == variableId) {
            setLayoutManager((androidx.recyclerview.widget.LinearLayoutManager) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoadMoreListener(@Nullable OnLoadMoreListener OnLoadMoreListener) {
        this.mLoadMoreListener = OnLoadMoreListener;
        synchronized(this) {
            // Bit 0x2 marks the load-more listener; only the 0x22 block reads it, so a new
            // listener rewires nothing else.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.loadMoreListener);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.raltetix.modulehome.viewmodel.ArticleDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 marks the view model; it is in mask 0x2d, so a new view model causes
            // comments, items and the live flag to be read again and the adapter to be rebound.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable com.raltetix.modulehome.adapter.LiveCommentRoomAdaptr Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // Bit 0x8 marks the adapter and also falls in mask 0x2d, so the list is rebound with
            // the current items.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }
    @Override
    public void setLayoutManager(@Nullable androidx.recyclerview.widget.LinearLayoutManager LayoutManager) {
        this.mLayoutManager = LayoutManager;
        synchronized(this) {
            // Bit 0x10 marks the layout manager; only mask 0x30 contains it.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.layoutManager);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the comments LiveData registered in executeBindings; a true result makes the
        // base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onLiveDataChanged((androidx.lifecycle.MutableLiveData<com.raltetix.request.bean.LiveCommentBean>) object, fieldId);
        }
        return false;
    }
    private boolean onLiveDataChanged(androidx.lifecycle.MutableLiveData<com.raltetix.request.bean.LiveCommentBean> ViewModelCommentsViewModelCommentsGetValue, int fieldId) {
        switch (fieldId) {
            // A LiveData change reports BR._all and marks bit 0x1. Other field ids return false and cause no
            // rebind.
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bits: 0x1 comments LiveData, 0x2 load-more listener, 0x4 view model, 0x8 adapter, 0x10
     * layout manager, 0x20 full refresh. A block below runs when its mask shares a bit with the
     * snapshot.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setter that runs during this pass sets fresh
            // bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<com.raltetix.request.bean.LiveCommentBean> viewModelComments = null;
        com.raltetix.modulehome.adapter.LiveCommentRoomAdaptr adapter = mAdapter;
        OnLoadMoreListener loadMoreListener = mLoadMoreListener;
        java.util.List<com.raltetix.request.bean.LiveCommentItem> viewModelCommentsGetValueItems = null;
        androidx.recyclerview.widget.LinearLayoutManager layoutManager = mLayoutManager;
        com.raltetix.request.bean.LiveCommentBean viewModelCommentsGetValue = null;
        boolean viewModelLiveCommentFlag = false;
        com.raltetix.modulehome.viewmodel.ArticleDetailViewModel viewModel = mViewModel;

        // 0x2d is 0x20, 0x8, 0x4 and 0x1 together. Example: after setLayoutManager alone the
        // snapshot is 0x10, which fails this test and 0x22 but passes 0x30, so only the layout
        // manager is applied again.
        if ((dirtyFlags & 0x2dL) != 0) {


                if (viewModel != null) {
                    // read viewModel.comments
                    viewModelComments = viewModel.getComments();
                    // read viewModel.isLiveCommentFlag()
                    viewModelLiveCommentFlag = viewModel.isLiveCommentFlag();
                }
                // Points watch slot 0 at the current comments LiveData, so its later changes
                // arrive as bit 0x1; this runs even when the view model is null, passing null.
                updateLiveDataRegistration(0, viewModelComments);


                if (viewModelComments != null) {
                    // read viewModel.comments.getValue()
                    viewModelCommentsGetValue = viewModelComments.getValue();
                }


                // If the view model, comments or their value is null, items stays null and the
                // live flag false, and these are the values the adapter helper then receives.
                if (viewModelCommentsGetValue != null) {
                    // read viewModel.comments.getValue().items
                    viewModelCommentsGetValueItems = viewModelCommentsGetValue.getItems();
                }
        }
        if ((dirtyFlags & 0x30L) != 0) {

            this.recyclerView.setLayoutManager(layoutManager);
        }
        if ((dirtyFlags & 0x2dL) != 0) {

            com.raltetix.core.binding.RecyclerViewBindingAdapters.bindAdapterAndList(this.recyclerView, adapter, viewModelCommentsGetValueItems, viewModelLiveCommentFlag);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Only on a full refresh: header init is given false and footer init true.
            final boolean mboundView0Boolean0 = false;
            final boolean mboundView0Boolean1 = true;
            com.raltetix.core.binding.ViewBindingAdapters2.bindInitHeader(this.refreshLayout, mboundView0Boolean0);
            com.raltetix.core.binding.ViewBindingAdapters2.bindInitFooter(this.refreshLayout, mboundView0Boolean1);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            com.raltetix.core.binding.ViewBindingAdapters2.bindLoadMoreListener(this.refreshLayout, loadMoreListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
