/*
 * Binds the timeline detail layout: setters record which inputs changed as bits in mDirtyFlags and
 * request a rebind, and executeBindings later takes and clears those bits under a lock and
 * refreshes only the views whose inputs changed. The view model's title LiveData is observed as
 * local field 0, so a new value sets bit 0x1 through onFieldChange and reaches the title TextView
 * on the next pass. A click on the first image view goes through a ClickCallback with source id 1
 * to the listener's finish2. The refresh layout gets its header, footer and listener adapters
 * applied here.
 */
package com.raltetix.modulehome.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.raltetix.core.base.BaseViewModel;
import com.raltetix.core.base.ContextHolder;
import com.raltetix.modulehome.BR;
import com.raltetix.modulehome.R;
import com.raltetix.modulehome.generated.callback.ClickCallback;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class ActivityTimeLineDetailBindingImpl extends ActivityTimeLineDetailBinding implements ClickCallback.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Views that have ids but no binding expressions take slots 4 and 5 of the array that
        // mapBindings fills; slots 0 to 3 are the tagged root, first image, title and refresh
        // layout.
        sViewsWithIds.put(R.id.iv_background, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
    }

    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final TextView titleView;
    @Nullable
    private final android.view.View.OnClickListener clickListener;

    public ActivityTimeLineDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 6 sizes the bindings array with one slot per mapped view, and the private
        // constructor reads the views out of it by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityTimeLineDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, matching the single title LiveData
        // registered at index 0.
        super(bindingComponent, root, 1
            , (ImageView) bindings[1]
            , (ImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[3]
            );
        // The layout tags served only to find these views in mapBindings, so they are cleared now.
        this.imageViewFirst.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        this.smartRefreshLayout.setTag(null);
        setRootTag(root);
        // One listener object serves the first image view; id 1 is the sourceId that
        // _internalCallbackOnClick receives.
        this.clickListener = new ClickCallback(this, 1);
        // Marks the static bindings dirty, so the first pass wires the click listener and the
        // refresh layout even before any variable is set.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id this layout does not declare, so a caller can tell the variable
        // was ignored; a value of the wrong type for a known id fails the cast with
        // ClassCastException.
        boolean variableSet = true;
        if (BR.loadMoreListener == variableId) {
            setLoadMoreListener((OnLoadMoreListener) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.raltetix.modulehome.viewmodel.CommonViewModel) variable);
        }
        else if (BR.listener == variableId) {
            setListener((ContextHolder) variable);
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
        // The bit is set under the same lock that executeBindings uses to take and clear the
        // flags, so a change made while a pass runs is kept for the next pass.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.loadMoreListener);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.raltetix.modulehome.viewmodel.CommonViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable ContextHolder Listener) {
        // Sets bit 0x8, which no branch of executeBindings tests; the listener is read at click
        // time instead, so a new one takes effect without a rebind.
        this.listener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    @Override
    public void setRefreshListener(@Nullable OnRefreshListener OnRefreshListener) {
        this.refreshListener = OnRefreshListener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.refreshListener);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking a snapshot and zeroing the flags in one step means bits set by setters during
            // this pass start the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnLoadMoreListener loadMoreListener = this.loadMoreListener;
        BaseViewModel viewModel = this.viewModel;
        OnRefreshListener refreshListener = this.refreshListener;
        String viewModelString = null;
        boolean viewModelJavaLangObjectNull = false;

        // Mask 0x25 covers the title value, a new view model and the first pass; for example
        // setting the view model sets 0x4, and 0x4 & 0x25 is non-zero, so the title is read again.
        if ((dirtyFlags & 0x25L) != 0) {
            LiveData<String> viewModelString1 = null;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelString1 = viewModel.title;
            }
            // registers even when null so a previous view model's LiveData is released
            updateLiveDataRegistration(0, viewModelString1);

            // With no view model, or no title LiveData, the text stays null and the title view is
            // cleared.
            if (viewModelString1 != null) {
                viewModelString = viewModelString1.getValue();
            }
        }
        // Runs only on the first pass or after invalidateAll, because the click listener and the
        // header and footer setup depend on no variable.
        if ((dirtyFlags & 0x20L) != 0) {
            this.imageViewFirst.setOnClickListener(clickListener);
                    com.raltetix.core.binding.ViewBindingAdapters2.bindInitFooter(this.smartRefreshLayout, true);
                    com.raltetix.core.binding.ViewBindingAdapters2.bindInitHeader(this.smartRefreshLayout, true);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelString);
        }
        // Mask 0x22 means a new load-more listener or the first pass, so on the first pass a null
        // listener is also handed to the adapter.
        if ((dirtyFlags & 0x22L) != 0) {
            com.raltetix.core.binding.ViewBindingAdapters2.bindLoadMoreListener(this.smartRefreshLayout, loadMoreListener);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            com.raltetix.core.binding.ViewBindingAdapters2.bindRefreshListener(this.smartRefreshLayout, refreshListener);
        }
    }

    // dirty bits: 0x1 title data, 0x2 loadMoreListener, 0x4 viewModel, 0x8 listener, 0x10 refreshListener, 0x20 static bindings
    private long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags, leaving only the static bit; every mask in
                // executeBindings includes 0x20, so each view is still refreshed.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including ones set by LiveData changes that are not yet
            // applied.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the title LiveData registered in executeBindings; any other id
                // reports no change.
                return onChangeViewModelString((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelString(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelString, int fieldId) {
        // A change reported as BR.all marks the title dirty, and returning true tells the base
        // class the binding needs a rebind.
        if (fieldId == BR.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // The listener is read once so the null check and the call see the same object; with a
        // single click source, sourceId is not checked.
        ContextHolder listener = this.listener;

        if ((listener) != (null)) {
            listener.finish2();
        }
    }
}
