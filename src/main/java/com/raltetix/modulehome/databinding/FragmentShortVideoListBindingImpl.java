/*
 * Binds the short-video list layout to four variables: a ShortVideoViewModel, two pull-to-refresh
 * listeners and a finisher that the back image calls. Each setter or observed LiveData change sets
 * one bit in mDirtyFlags and asks for a rebind. executeBindings later takes those bits and updates
 * only the views whose mask overlaps them. The title, back-visibility and header-visibility
 * LiveData objects are watched through local field slots 0 to 2, which onFieldChange maps back to
 * dirty bits. Clicks on the back image reach _internalCallbackOnClick through a ClickCallback
 * built once in the constructor.
 */
package com.raltetix.modulehome.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raltetix.modulehome.BR;
import com.raltetix.modulehome.R;

public class FragmentShortVideoListBindingImpl extends FragmentShortVideoListBinding implements com.raltetix.modulehome.generated.callback.ClickCallback.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These four views have IDs but no bound expressions, so they sit at bindings indices 5 to
        // 8, after the five tagged views at 0 to 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_view, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
        sViewsWithIds.put(R.id.ll_empty_data, 7);
        sViewsWithIds.put(R.id.iv_empty_data, 8);
    }
    /**
     * Views that are bound to expressions but are not exposed as public fields in the parent
     * class.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Created once in the constructor and reused. A click always reads the current this.listener, so
     * changing the listener needs no rebind of the view.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    /**
     * Bits: 0x1 title, 0x2 backVisible, 0x4 headerVisible (LiveData changes), 0x8
     * loadMoreListener, 0x10 viewModel, 0x20 listener, 0x40 refreshListener, 0x80 full rebind;
     * starting at -1 keeps hasPendingBindings true until the first pass.
     */
    private long mDirtyFlags = -1L;

    public FragmentShortVideoListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots are needed because the highest view index used is 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentShortVideoListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root0
            , Object[] bindings) {
        // The 3 is the number of observable local fields, one per LiveData registered in
        // executeBindings.
        super(bindingComponent, root0, 3
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[4]
            , (android.view.View) bindings[5]
            );
        // Clears the tag that mapBindings used to find this view.
        this.topImage.setTag(null);
        this.mboundView0 = ((android.widget.LinearLayout) bindings[0]);
        this.mboundView0.setTag(null);
        this.mboundView1 = ((androidx.constraintlayout.widget.ConstraintLayout) bindings[1]);
        this.mboundView1.setTag(null);
        this.mboundView3 = ((android.widget.TextView) bindings[3]);
        this.mboundView3.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root0);
        // Source id 1 comes back as sourceId in _internalCallbackOnClick.
        mCallback1 = new com.raltetix.modulehome.generated.callback.ClickCallback(this, 1);
        // The first executeBindings must bind every view, including the one-time refresh-layout
        // setup, so all work is marked dirty here.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, because 0x80 is part of every mask in
                // executeBindings, so it alone selects every branch.
                mDirtyFlags = 0x80L;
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
        // Returns false for any variable id not used by this layout, so the caller can tell the
        // variable was ignored.
        if (BR.loadMoreListener == variableId) {
            setLoadMoreListener((com.scwang.smartrefresh.layout.listener.OnLoadMoreListener) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.raltetix.modulehome.viewmodel.ShortVideoViewModel) variable);
        }
        else if (BR.listener == variableId) {
            setListener((com.raltetix.modulehome.fragment.ShortVideoListFragment.ActivityFinisher) variable);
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
        this.loadMoreListener = LoadMoreListener;
        synchronized(this) {
            // 0x8 falls only in the 0x88 mask, so only the load-more listener is rebound on the
            // next pass.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.loadMoreListener);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.raltetix.modulehome.viewmodel.ShortVideoViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.raltetix.modulehome.fragment.ShortVideoListFragment.ActivityFinisher Listener) {
        this.listener = Listener;
        synchronized(this) {
            // 0x20 is in no mask of executeBindings, so this only notifies observers; a click
            // reads this.listener directly.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    @Override
    public void setRefreshListener(@Nullable com.scwang.smartrefresh.layout.listener.OnRefreshListener RefreshListener) {
        this.refreshListener = RefreshListener;
        synchronized(this) {
            // 0x40 falls only in the 0xc0 mask, so only the refresh listener is rebound.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.refreshListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the indices passed to updateLiveDataRegistration; unknown slots
        // report no change.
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
        // A LiveData change arrives as BR._all; returning true makes the base class schedule a
        // rebind.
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
            // The bits are read and cleared under the lock, so a change during the pass sets fresh
            // bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.scwang.smartrefresh.layout.listener.OnLoadMoreListener loadMoreListener = this.loadMoreListener;
        com.raltetix.core.base.BaseViewModel viewModel = this.viewModel;
        com.scwang.smartrefresh.layout.listener.OnRefreshListener refreshListener = this.refreshListener;
        java.lang.String viewModelTitle = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTitleLiveData = null;
        boolean viewModelBackVisible = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelBackVisibleLiveData = null;
        java.lang.Boolean viewModelBackVisibleGetValue = null;
        boolean viewModelHeaderVisible = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelHeaderVisibleLiveData = null;
        java.lang.Boolean viewModelHeaderVisibleGetValue = null;

        // 0x97 is any bit that touches a LiveData read. Example: setViewModel sets 0x10, which
        // matches 0x91, 0x92 and 0x94, so all three LiveData are re-read and re-registered, while
        // 0x88 and 0xc0 do not match and the listeners stay as they are.
        if ((dirtyFlags & 0x97L) != 0) {
            if ((dirtyFlags & 0x91L) != 0) {
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitleLiveData = viewModel.title;
                }
                // This runs even when viewModel is null, so a LiveData from an earlier view model
                // is unregistered and stops triggering rebinds.
                updateLiveDataRegistration(0, viewModelTitleLiveData);

                if (viewModelTitleLiveData != null) {
                    // read viewModel.title.getValue()
                    viewModelTitle = viewModelTitleLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x92L) != 0) {
                if (viewModel != null) {
                    // read viewModel.backVisible
                    viewModelBackVisibleLiveData = viewModel.backVisible;
                }
                updateLiveDataRegistration(1, viewModelBackVisibleLiveData);

                if (viewModelBackVisibleLiveData != null) {
                    // read viewModel.backVisible.getValue()
                    viewModelBackVisibleGetValue = viewModelBackVisibleLiveData.getValue();
                }

                // safeUnbox turns a null Boolean into false, so a missing view model or unset
                // LiveData hides the back image.
                viewModelBackVisible = androidx.databinding.ViewDataBinding.safeUnbox(viewModelBackVisibleGetValue);
            }
            if ((dirtyFlags & 0x94L) != 0) {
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
        if ((dirtyFlags & 0x92L) != 0) {
            com.raltetix.core.binding.ViewBindingAdapters2.bindVisible(this.topImage, viewModelBackVisible);
        }
        // Runs only on a full rebind: the click listener and footer and header setup are applied
        // once, not on each change.
        if ((dirtyFlags & 0x80L) != 0) {
            this.topImage.setOnClickListener(mCallback1);
            com.raltetix.core.binding.ViewBindingAdapters2.bindInitFooter(this.refreshLayout, true);
            com.raltetix.core.binding.ViewBindingAdapters2.bindInitHeader(this.refreshLayout, true);
        }
        if ((dirtyFlags & 0x94L) != 0) {
            com.raltetix.core.binding.ViewBindingAdapters2.bindVisible(this.mboundView1, viewModelHeaderVisible);
        }
        // A title change (0x1) matches only this mask and 0x91 above, so only the text view is
        // updated.
        if ((dirtyFlags & 0x91L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelTitle);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            com.raltetix.core.binding.ViewBindingAdapters2.bindLoadMoreListener(this.refreshLayout, loadMoreListener);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            com.raltetix.core.binding.ViewBindingAdapters2.bindRefreshListener(this.refreshLayout, refreshListener);
        }
    }

    /**
     * sourceId is not checked because mCallback1 is the only callback; a click with no listener
     * set does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        com.raltetix.modulehome.fragment.ShortVideoListFragment.ActivityFinisher listener = this.listener;

        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {
            listener.finish();
        }
    }
}
