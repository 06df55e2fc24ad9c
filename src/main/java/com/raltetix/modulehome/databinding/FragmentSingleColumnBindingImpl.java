/*
 * Binds the single-column layout to one ColumnFragmentViewModel. Three of its LiveData fields,
 * title, backVisible and headerVisible, are observed through local field slots 0 to 2. Its refresh
 * and load-more listeners are read through getters only when the view model is set or all bindings
 * are invalidated. setViewModel and each LiveData change set bits in mDirtyFlags. executeBindings
 * then updates only the views whose mask overlaps those bits, and it re-registers the LiveData it
 * reads.
 */
package com.raltetix.modulehome.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raltetix.modulehome.BR;
import com.raltetix.modulehome.R;

public class FragmentSingleColumnBindingImpl extends FragmentSingleColumnBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The recycler view has an ID but no bound expression, so it takes index 5 after the five
        // tagged views at 0 to 4.
        sViewsWithIds.put(R.id.rv_newsList, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Bits: 0x1 title, 0x2 backVisible, 0x4 headerVisible, 0x8 viewModel, 0x10 full rebind; -1
     * keeps a binding pending until the first pass.
     */
    private long mDirtyFlags = -1L;

    public FragmentSingleColumnBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentSingleColumnBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root0
            , Object[] bindings) {
        // The 3 matches the three LiveData slots registered in executeBindings.
        super(bindingComponent, root0, 3
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            );
        this.imageView.setTag(null);
        this.mboundView0 = ((android.widget.LinearLayout) bindings[0]);
        this.mboundView0.setTag(null);
        this.refreshLayout.setTag(null);
        this.textView.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root0);
        // Marks everything dirty so that the first pass also runs the one-time refresh-layout
        // setup.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed, since 0x10 is in every mask and so selects every
                // branch.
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
        // Only viewModel is accepted; any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((com.raltetix.modulehome.viewmodel.ColumnFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.raltetix.modulehome.viewmodel.ColumnFragmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is in every LiveData mask and in 0x18, so a new view model re-reads all three
            // LiveData and both listeners.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match the updateLiveDataRegistration indices used below.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelBackVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelHeaderVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        // Returning true for BR._all makes the base class schedule a rebind; other field ids are
        // ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBackVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelBackVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHeaderVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelHeaderVisible, int fieldId) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock means a change during this pass sets new bits and causes
            // another pass.
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelHeaderVisibleGetValue = null;
        java.lang.Boolean viewModelBackVisibleGetValue = null;
        java.lang.String viewModelTitle = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTitleLiveData = null;
        com.scwang.smartrefresh.layout.listener.OnLoadMoreListener viewModelLoadMoreListener = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelHeaderVisibleLiveData = null;
        boolean viewModelHeaderVisible = false;
        boolean viewModelBackVisible = false;
        com.scwang.smartrefresh.layout.listener.OnRefreshListener viewModelRefreshListener = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelBackVisibleLiveData = null;
        com.raltetix.modulehome.viewmodel.ColumnFragmentViewModel viewModel = mViewModel;

        // 0x1f is any dirty bit at all, so reads are skipped only when nothing changed.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitleLiveData = viewModel.title;
                }
                // Runs with a null LiveData too, which unregisters a LiveData left over from an
                // earlier view model.
                updateLiveDataRegistration(0, viewModelTitleLiveData);

                if (viewModelTitleLiveData != null) {
                    // read viewModel.title.getValue()
                    viewModelTitle = viewModelTitleLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    // read viewModel.backVisible
                    viewModelBackVisibleLiveData = viewModel.backVisible;
                }
                updateLiveDataRegistration(1, viewModelBackVisibleLiveData);

                if (viewModelBackVisibleLiveData != null) {
                    // read viewModel.backVisible.getValue()
                    viewModelBackVisibleGetValue = viewModelBackVisibleLiveData.getValue();
                }

                // A null Boolean becomes false, so the back image is hidden when no value is set.
                viewModelBackVisible = androidx.databinding.ViewDataBinding.safeUnbox(viewModelBackVisibleGetValue);
            }
            // These listeners are plain getter results, not observed, so replacing them on the
            // same view model takes effect only after setViewModel or invalidateAll.
            if ((dirtyFlags & 0x18L) != 0) {
                if (viewModel != null) {
                    // read viewModel.refreshListener
                    viewModelRefreshListener = viewModel.getRefreshListener();
                    // read viewModel.loadMoreListener
                    viewModelLoadMoreListener = viewModel.getLoadMoreListener();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModel != null) {
                    // read viewModel.headerVisible
                    viewModelHeaderVisibleLiveData = viewModel.headerVisible;
                }
                updateLiveDataRegistration(2, viewModelHeaderVisibleLiveData);

                if (viewModelHeaderVisibleLiveData != null) {
                    // read viewModel.headerVisible.getValue()
                    viewModelHeaderVisibleGetValue = viewModelHeaderVisibleLiveData.getValue();
                }

                viewModelHeaderVisible = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHeaderVisibleGetValue);
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            com.raltetix.core.binding.ViewBindingAdapters2.bindVisible(this.imageView, viewModelBackVisible);
        }
        // Footer and header setup runs only on a full rebind.
        if ((dirtyFlags & 0x10L) != 0) {
            com.raltetix.core.binding.ViewBindingAdapters2.bindInitFooter(this.refreshLayout, true);
            com.raltetix.core.binding.ViewBindingAdapters2.bindInitHeader(this.refreshLayout, true);
        }
        // Example: a title change sets only 0x1, which misses 0x18, so the listeners are not
        // reset; setViewModel sets 0x8 and resets both.
        if ((dirtyFlags & 0x18L) != 0) {
            com.raltetix.core.binding.ViewBindingAdapters2.bindLoadMoreListener(this.refreshLayout, viewModelLoadMoreListener);
            com.raltetix.core.binding.ViewBindingAdapters2.bindRefreshListener(this.refreshLayout, viewModelRefreshListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, viewModelTitle);
        }
        // headerVisible decides the visibility of the whole header ConstraintLayout.
        if ((dirtyFlags & 0x1cL) != 0) {
            com.raltetix.core.binding.ViewBindingAdapters2.bindVisible(this.rootLayout, viewModelHeaderVisible);
        }
    }
}
