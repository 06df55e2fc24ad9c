/*
 * Connects the interaction list layout to a member-home view model and two paging listeners, and
 * drives the SmartRefreshLayout through the ViewBindingAdapters2 helpers. Each setter stores its
 * value, ORs a bit into mDirtyFlags and asks for a rebind. A change in the view model's
 * followState LiveData marks its own bit through onFieldChange. executeBindings later takes and
 * clears the flags under the object lock and applies only the adapters whose masks match. The bits
 * and masks must therefore stay in step with the flag mapping at the end of the class.
 */
package com.raltetix.qcquan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.raltetix.qcquan.BR;
import com.raltetix.qcquan.R;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
public class FragmentInteractListBindingImpl extends FragmentInteractListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Each id gives a view its slot in the array that mapBindings fills. Slot 0 is the root,
        // which the constructor casts to the refresh layout.
        sViewsWithIds.put(R.id.recyclerView, 1);
        sViewsWithIds.put(R.id.ll_empty_data, 2);
        sViewsWithIds.put(R.id.iv_empty_data, 3);
    }

    public FragmentInteractListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the slot count: the root plus the three ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentInteractListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed: the followState LiveData, which executeBindings registers
        // under id 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[0]
            );
        // Clears the layout tag that mapBindings used to find this view once the reference is
        // held.
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // Sets the initial-bind bit so the first pass also installs the footer and both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR. 0x10 is inside every mask (0x15, 0x10, 0x18
                // and 0x12), so the next pass runs every block.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means a pass is still owed. The field starts at all ones and is
            // only zeroed inside executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id this layout does not declare, so the caller can tell the value
        // was ignored. A value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.loadMoreListener == variableId) {
            setLoadMoreListener((OnLoadMoreListener) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.raltetix.qcquan.viewmodel.MemberHomeViewModel) variable);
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
            // Bit 0x2 is matched only by mask 0x12, which reapplies just the load-more listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.loadMoreListener);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.raltetix.qcquan.viewmodel.MemberHomeViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 falls in mask 0x15, so a new view model has followState re-read and its
            // observer moved.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setRefreshListener(@Nullable OnRefreshListener OnRefreshListener) {
        this.refreshListener = OnRefreshListener;
        synchronized(this) {
            // Bit 0x8 is matched by mask 0x18, which reinstalls the refresh listener.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.refreshListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Id 0 is the followState slot registered in executeBindings. Any other id is not observed
        // and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFollowState((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFollowState(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelFollowState, int fieldId) {
        // Only a whole-object change (BR._all) marks the field dirty; any other id returns false
        // and leaves the flags as they are.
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
        // The flags are copied and zeroed under the lock. A setter that runs during this pass
        // therefore leaves fresh bits for the next pass instead of having them wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelFollowState = false;
        OnLoadMoreListener loadMoreListener = this.loadMoreListener;
        com.raltetix.qcquan.viewmodel.MemberHomeViewModel viewModel = this.viewModel;
        OnRefreshListener refreshListener = this.refreshListener;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelFollowState1 = null;

        // 0x15 covers followState, viewModel or initial bind. For example, after setViewModel the
        // flags hold 0x4, and 0x4 & 0x15 = 0x4, so this block runs.
        if ((dirtyFlags & 0x15L) != 0) {

                if (viewModel != null) {
                    // read viewModel.followState
                    viewModelFollowState1 = viewModel.getFollowState();
                }
                // This is called even with null, so an observer left on an earlier view model's
                // LiveData is replaced or dropped.
                updateLiveDataRegistration(0, viewModelFollowState1);

                // A missing view model, LiveData or value leaves the flag false; safeUnbox also
                // turns a null Boolean into false.
                if (viewModelFollowState1 != null) {
                    // read viewModel.followState.getValue()
                    viewModelFollowState = ViewDataBinding.safeUnbox(viewModelFollowState1.getValue());
                }
        }
        if ((dirtyFlags & 0x15L) != 0) {

            com.raltetix.core.binding.ViewBindingAdapters2.bindInitHeader(this.refreshLayout, viewModelFollowState);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Only the initial bind or invalidateAll sets 0x10, so the footer is configured once
            // per invalidation.
            com.raltetix.core.binding.ViewBindingAdapters2.bindInitFooter(this.refreshLayout, true);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            com.raltetix.core.binding.ViewBindingAdapters2.bindRefreshListener(this.refreshLayout, refreshListener);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            com.raltetix.core.binding.ViewBindingAdapters2.bindLoadMoreListener(this.refreshLayout, loadMoreListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.followState
        flag 1 (0x2L): loadMoreListener
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): refreshListener
        flag 4 (0x10L): initial bind
    flag mapping end*/
}
