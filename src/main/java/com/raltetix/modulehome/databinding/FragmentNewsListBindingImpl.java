/*
 * Binds the news list layout to a NewsListViewModel and hands the view model's refresh and
 * load-more listeners to the SmartRefreshLayout. Setters and invalidateAll record change bits in
 * mDirtyFlags under a lock and request a rebind. executeBindings later takes and clears those bits
 * and applies only the view updates whose mask matches. The refresh header and footer are set up
 * only on the pass that follows invalidateAll, while the listeners are reapplied whenever the view
 * model is replaced.
 */
package com.raltetix.modulehome.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.raltetix.core.binding.ViewBindingAdapters2;
import com.raltetix.modulehome.BR;
import com.raltetix.modulehome.R;
import com.raltetix.modulehome.adapter.NewsListAdapter;
import com.raltetix.modulehome.viewmodel.NewsListViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class FragmentNewsListBindingImpl extends FragmentNewsListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Views with an id get fixed indices in the bindings array. Index 0 is the root and index
        // 1, the refresh layout, has no id entry and is found through its binding tag, so
        // mapBindings needs five slots.
        sViewsWithIds.put(R.id.ll_empty_data, 2);
        sViewsWithIds.put(R.id.iv_empty_data, 3);
        sViewsWithIds.put(R.id.rv_newsList, 4);
    }

    public FragmentNewsListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentNewsListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, so later view-model property changes
        // reach the views only when setViewModel or invalidateAll runs again.
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[0]
            , (RecyclerView) bindings[4]
            , (SmartRefreshLayout) bindings[1]
            );
        this.contentLayout.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // Sets the initial-binding bit so the first executeBindings sets up the header and footer
        // even before any view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops any pending 0x1 bit, yet the 0x5 mask in
                // executeBindings still rereads the listeners because it includes 0x4.
                mDirtyFlags = 0x4L;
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
            // An id matching neither variable returns false, so the caller can tell that the value
            // was not taken.
            if (BR.viewModel == variableId) {
                setViewModel((NewsListViewModel) variable);
            }
            else if (BR.adapter == variableId) {
                setAdapter((NewsListAdapter) variable);
            }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable NewsListViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable NewsListAdapter Adapter) {
        this.adapter = Adapter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags inside the lock means a setter running during this
            // pass sets fresh bits for the next pass instead of having them lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnRefreshListener viewModelRefreshListener = null;
        NewsListViewModel viewModel = this.viewModel;
        OnLoadMoreListener viewModelLoadMoreListener = null;

        // Example: after setViewModel alone the flags are 0x1. Since 0x1 & 0x5 is nonzero, the
        // listeners are read and rebound, while 0x1 & 0x4 is zero, so the header and footer are
        // left alone. With a null view model both listeners stay null and are passed on as null.
        if ((dirtyFlags & 0x5L) != 0) {



                if (viewModel != null) {
                    // read viewModel.refreshListener
                    viewModelRefreshListener = viewModel.getRefreshListener();
                    // read viewModel.loadMoreListener
                    viewModelLoadMoreListener = viewModel.getLoadMoreListener();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            ViewBindingAdapters2.bindInitFooter(this.refreshLayout, true);
            ViewBindingAdapters2.bindInitHeader(this.refreshLayout, true);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            ViewBindingAdapters2.bindLoadMoreListener(this.refreshLayout, viewModelLoadMoreListener);
            ViewBindingAdapters2.bindRefreshListener(this.refreshLayout, viewModelRefreshListener);
        }
    }
    // dirty flags: 0x1 viewModel, 0x4 initial binding
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
