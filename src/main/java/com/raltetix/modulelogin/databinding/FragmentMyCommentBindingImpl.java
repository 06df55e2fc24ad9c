/*
 * Binds a comment-list screen to a MyCommentViewModel and a MyCommentsAdapter. Setters and
 * LiveData callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later
 * takes those bits and applies only the updates whose masks they hit. The view model's comments
 * LiveData is observed as local field 0. Its item count decides whether the list or the empty
 * layout is shown, and the refresh layout takes its listeners from the view model.
 */
package com.raltetix.modulelogin.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.raltetix.modulelogin.BR;

public class FragmentMyCommentBindingImpl extends FragmentMyCommentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    // dirty bits: 0x1 viewModel.comments, 0x2 viewModel, 0x4 adapter, 0x8 initial bind
    private long mDirtyFlags;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    private final LinearLayout emptyLayout;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public FragmentMyCommentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the tagged views into four slots: 0 is the root ConstraintLayout, 1
        // the SmartRefreshLayout, 2 the RecyclerView and 3 the empty layout, matching the casts in
        // the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentMyCommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field is declared, the comments LiveData registered as id 0 in
        // executeBindings; the refresh layout is passed up and used later as refreshLayout.
        super(bindingComponent, root, 1
                , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[1]
        );
        // invalidateAll replaces the -1 with 0x8 at once; that bit is in every mask checked by
        // executeBindings (0xf, 0xb, 0xa, 0x8), so the first pass applies every binding.
        mDirtyFlags = -1L;
        rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.recyclerView.setTag(null);
        this.emptyLayout = (LinearLayout) bindings[3];
        this.emptyLayout.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops earlier bits, which loses nothing because 0x8
                // alone already triggers every branch.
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
        if (BR.viewModel == variableId) {
            setViewModel((com.raltetix.modulelogin.viewmodel.MyCommentViewModel) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((com.raltetix.modulelogin.adapter.MyCommentsAdapter) variable);
        }
        else {
            // Any id other than viewModel or adapter reports false so the caller knows this layout
            // does not use that variable.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.raltetix.modulelogin.viewmodel.MyCommentViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 reaches every branch except the one-time header and footer setup, since the
            // comments LiveData and both listeners come from the view model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable com.raltetix.modulelogin.adapter.MyCommentsAdapter Adapter) {
        this.adapter = Adapter;
        synchronized(this) {
            // Bit 0x4 is only in the 0xf mask, so a new adapter gets the current items again while
            // visibility and listeners are left untouched.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemsData((androidx.lifecycle.MutableLiveData<com.raltetix.request.bean.MyCommentBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemsData(androidx.lifecycle.MutableLiveData<com.raltetix.request.bean.MyCommentBean> ItemsData, int fieldId) {
        // Only a whole-object change marks the comments dirty; returning true tells the caller a
        // rebind is needed.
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
        synchronized(this) {
            // Reading and zeroing the bits in one locked step means a setter running during this
            // pass leaves its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.raltetix.modulelogin.viewmodel.MyCommentViewModel viewModel = this.viewModel;
        java.util.List<com.raltetix.request.bean.MyCommentItem> viewModelCommentsItems = null;
        androidx.lifecycle.MutableLiveData<com.raltetix.request.bean.MyCommentBean> viewModelComments = null;
        int viewModelCommentsItemsSize = 0;
        com.scwang.smartrefresh.layout.listener.OnRefreshListener viewModelRefreshListener = null;
        com.raltetix.request.bean.MyCommentBean viewModelCommentsGetValue = null;
        boolean viewModelCommentsItemsSizeInt0Leng2 = false;
        boolean viewModelCommentsItemsSizeInt0Leng1 = false;
        com.raltetix.modulelogin.adapter.MyCommentsAdapter adapter = this.adapter;
        com.scwang.smartrefresh.layout.listener.OnLoadMoreListener viewModelLoadMoreListener = null;

        if ((dirtyFlags & 0xfL) != 0) {



                if (viewModel != null) {
                    // read viewModel.comments
                    viewModelComments = viewModel.getComments();
                }
                if ((dirtyFlags & 0xaL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.refreshListener
                            viewModelRefreshListener = viewModel.getRefreshListener();
                            // read viewModel.loadMoreListener
                            viewModelLoadMoreListener = viewModel.getLoadMoreListener();
                        }
                }
                // Re-registering each pass moves the observer to the LiveData of the current view
                // model, or drops it when the view model or its comments is null.
                updateLiveDataRegistration(0, viewModelComments);


                if (viewModelComments != null) {
                    // read viewModel.comments.getValue()
                    viewModelCommentsGetValue = viewModelComments.getValue();
                }


                if (viewModelCommentsGetValue != null) {
                    // read viewModel.comments.getValue().items
                    viewModelCommentsItems = viewModelCommentsGetValue.getItems();
                }


                // A null LiveData, value or item list leaves the size at 0. For example, 3 items
                // give true for the list and false for the empty layout, and 0 items give the
                // reverse.
                if (viewModelCommentsItems != null) {
                    // read viewModel.comments.getValue().items.size()
                    viewModelCommentsItemsSize = viewModelCommentsItems.size();
                }


                // read viewModel.comments.getValue().items.size() > 0
                viewModelCommentsItemsSizeInt0Leng1 = (viewModelCommentsItemsSize) > (0);
                // read !(viewModel.comments.getValue().items.size() > 0)
                viewModelCommentsItemsSizeInt0Leng2 = !(viewModelCommentsItemsSizeInt0Leng1);
        }

        // Mask 0xb leaves out the adapter bit 0x4, because a new adapter does not change the item
        // count.
        if ((dirtyFlags & 0xbL) != 0) {

            com.raltetix.core.binding.ViewBindingAdapters2.bindVisible(this.recyclerView, viewModelCommentsItemsSizeInt0Leng1);
            com.raltetix.core.binding.ViewBindingAdapters2.bindVisible(this.emptyLayout, viewModelCommentsItemsSizeInt0Leng2);
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // The item list may be null here when the view model, its LiveData or its value is
            // null.
            com.raltetix.core.binding.RecyclerViewBindingAdapters.bindAdapterAndList(this.recyclerView, adapter, viewModelCommentsItems, null);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            com.raltetix.core.binding.ViewBindingAdapters2.bindInitFooter(this.refreshLayout, true);
            com.raltetix.core.binding.ViewBindingAdapters2.bindInitHeader(this.refreshLayout, true);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // A comments emission (0x1) does not rebind the listeners; only a new view model or
            // the initial bind does.
            com.raltetix.core.binding.ViewBindingAdapters2.bindLoadMoreListener(this.refreshLayout, viewModelLoadMoreListener);
            com.raltetix.core.binding.ViewBindingAdapters2.bindRefreshListener(this.refreshLayout, viewModelRefreshListener);
        }
    }
}
