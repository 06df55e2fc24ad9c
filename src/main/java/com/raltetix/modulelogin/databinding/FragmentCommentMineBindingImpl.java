/*
 * Binds a comment-list screen to a MyCommentViewModel and a RecyclerView adapter. The setters and
 * the LiveData observer only record dirty bits in mDirtyFlags and request a rebind: 0x1 means the
 * comments value changed, 0x2 a new view model, 0x4 a new adapter and 0x8 a full invalidation.
 * executeBindings later takes and clears those bits under the lock and pushes only the affected
 * values into the views. The comments LiveData is observed in slot 0, so changes to its value come
 * back in through onFieldChange. The RecyclerView and the view at index 3 get opposite visibility
 * flags, both derived from the item count.
 */
package com.raltetix.modulelogin.databinding;

import android.view.View;

import com.raltetix.modulelogin.BR;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentCommentMineBindingImpl extends FragmentCommentMineBinding  {

    /**
     * No included layouts and no id-only views are mapped, so mapBindings finds views only by
     * their binding tags.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView commentRecyclerView;
    /**
     * Bound view at index 3, whose visibility flag is true exactly when the list has no items.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView3;

    public FragmentCommentMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, indices 0 to 3, are filled from the view tree, and the private constructor
        // then picks each view out by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentCommentMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is reserved for the comments LiveData; bindings[1] is the
        // SmartRefreshLayout that the base class holds.
        super(bindingComponent, root, 1
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that marked this view for mapBindings, once the view has been found.
        this.mboundView0.setTag(null);
        this.commentRecyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.commentRecyclerView.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.smartRefreshLayout.setTag(null);
        setRootTag(root);
        // Leaves only bit 0x8 pending, so the first executeBindings runs every block, including
        // the one-time setup of the refresh header and footer.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the bit, because 0x8 is part of every mask that
                // executeBindings tests, so this one bit forces a full pass.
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
        // Any variable id other than viewModel or adapter returns false and leaves the state
        // unchanged.
        if (BR.viewModel == variableId) {
            setViewModel((com.raltetix.modulelogin.viewmodel.MyCommentViewModel) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((androidx.recyclerview.widget.RecyclerView.Adapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.raltetix.modulelogin.viewmodel.MyCommentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass re-read the listeners and the comments LiveData and redo
            // the visibility update.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // Bit 0x4 is covered only by the 0xf mask, so a new adapter rebinds the adapter and
            // the list but does not touch visibility.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable, so any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onLiveDataComments((androidx.lifecycle.MutableLiveData<com.raltetix.request.bean.MyCommentBean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all sets 0x1; any other field id is reported as not handled.
     */
    private boolean onLiveDataComments(androidx.lifecycle.MutableLiveData<com.raltetix.request.bean.MyCommentBean> LiveDataComments, int fieldId) {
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
        // Takes and clears the pending bits in one locked step, so bits set while the views are
        // being updated start another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.raltetix.modulelogin.viewmodel.MyCommentViewModel viewModel = mViewModel;
        androidx.recyclerview.widget.RecyclerView.Adapter adapter = mAdapter;
        com.scwang.smartrefresh.layout.listener.OnRefreshListener viewModelGetRefreshListener = null;
        com.scwang.smartrefresh.layout.listener.OnLoadMoreListener viewModelGetLoadMoreListener = null;
        boolean liveDataCommentsGetCommentsItemsSizeInt0 = false;
        boolean liveDataCommentsItemsEmpty = false;
        androidx.lifecycle.LiveData<com.raltetix.request.bean.MyCommentBean> liveDataComments = null;
        java.util.List<com.raltetix.request.bean.MyCommentItem> liveDataCommentsGetCommentsItems = null;
        int liveDataCommentsGetCommentsItemsSize = 0;
        com.raltetix.request.bean.MyCommentBean liveDataCommentsGetComments = null;

        if ((dirtyFlags & 0xfL) != 0) {

					// 0xa is 0x8 or 0x2, so the listeners are re-read only on a full invalidation
					// or a new view model.
					if ((dirtyFlags & 0xaL) != 0) {
						if (viewModel != null) {
							// read viewModel.getRefreshListener()
							viewModelGetRefreshListener = viewModel.getRefreshListener();
							// read viewModel.getLoadMoreListener()
							viewModelGetLoadMoreListener = viewModel.getLoadMoreListener();
						}
					}
					// The LiveData is read on every pass, even one caused only by an adapter
					// change, because bindAdapterAndList needs the current list.
					if (viewModel != null) {
						// read comments = viewModel.getComments()
						liveDataComments = viewModel.getComments();
					}

					// Points slot 0 at the current LiveData and replaces any earlier one; when the
					// view model is null, null is passed and the earlier observation is dropped.
					updateLiveDataRegistration(0, liveDataComments);


					if (liveDataComments != null) {
						// read comments.getValue()
						liveDataCommentsGetComments = liveDataComments.getValue();
					}
					if (liveDataCommentsGetComments != null) {
						// read comments.getValue().getItems()
						liveDataCommentsGetCommentsItems = liveDataCommentsGetComments.getItems();
					}

					// 0xb is 0x8, 0x2 or 0x1. A null list leaves the size at 0. With 3 items the
					// recycler flag is true and the empty flag false; with 0 items or no list it
					// is the reverse, so exactly one of the two views gets true.
					if ((dirtyFlags & 0xbL) != 0) {
						// read comments.getValue().getItems().size()
						if (liveDataCommentsGetCommentsItems != null) {
							liveDataCommentsGetCommentsItemsSize = liveDataCommentsGetCommentsItems.size();
						}

						liveDataCommentsItemsEmpty = liveDataCommentsGetCommentsItemsSize <= 0;
						liveDataCommentsGetCommentsItemsSizeInt0 = (liveDataCommentsGetCommentsItemsSize) > (0);
					}
        }
        if ((dirtyFlags & 0xbL) != 0) {

            com.raltetix.core.binding.ViewBindingAdapters2.bindVisible(this.commentRecyclerView, liveDataCommentsGetCommentsItemsSizeInt0);
            com.raltetix.core.binding.ViewBindingAdapters2.bindVisible(this.mboundView3, liveDataCommentsItemsEmpty);
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // Runs for any dirty bit, and passes null as the layout manager argument.
            com.raltetix.core.binding.RecyclerViewBindingAdapters.bindAdapterAndList(this.commentRecyclerView, adapter, liveDataCommentsGetCommentsItems, (androidx.recyclerview.widget.RecyclerView.LayoutManager) null);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Runs only on a full invalidation, so the header and footer are set up once per
            // invalidateAll and not on every data change.
            com.raltetix.core.binding.ViewBindingAdapters2.bindInitFooter(this.smartRefreshLayout, true);
            com.raltetix.core.binding.ViewBindingAdapters2.bindInitHeader(this.smartRefreshLayout, true);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // With a null view model, both listeners passed here are null.
            com.raltetix.core.binding.ViewBindingAdapters2.bindLoadMoreListener(this.smartRefreshLayout, viewModelGetLoadMoreListener);
            com.raltetix.core.binding.ViewBindingAdapters2.bindRefreshListener(this.smartRefreshLayout, viewModelGetRefreshListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
