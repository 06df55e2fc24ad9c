/*
 * Binds the fragment_wz_home layout to a WZHomeViewModel, a refresh listener and an ActionHandler.
 * The view model's two Boolean LiveData are observed in slots 0 and 1, and their changes set bits
 * 0x1 and 0x2. The setters for the view model and the refresh listener set bits 0x4 and 0x8, and
 * 0x40 marks full invalidation. executeBindings tests these bits to decide which visibility,
 * listener and refresh bindings to rerun. Clicks are routed through two callbacks to whichever
 * handler is current at click time.
 */
package com.raltetix.modulehome.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.raltetix.core.binding.ViewBindingAdapters2;
import com.raltetix.modulehome.BR;
import com.raltetix.modulehome.R;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Binds fragment_wz_home: the title bar and its back arrow follow the view model's headerVisible
 * and backVisible, the back arrow and the search icon call the fragment's ActionHandler, and the
 * refresh listener goes to the SmartRefreshLayout.
 */
public class FragmentWzHomeBindingImpl extends FragmentWzHomeBinding implements com.raltetix.modulehome.generated.callback.ClickCallback.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views that are only referenced take slots 5 to 11; slots 0 to 4 hold the root, the title
        // bar, the back arrow, the search icon and the refresh layout.
        sViewsWithIds.put(R.id.top_view, 5);
        sViewsWithIds.put(R.id.view_pager, 6);
        sViewsWithIds.put(R.id.indicator_bottom, 7);
        sViewsWithIds.put(R.id.linear_layout, 8);
        sViewsWithIds.put(R.id.indicator_top, 9);
        sViewsWithIds.put(R.id.recycler_view, 10);
        sViewsWithIds.put(R.id.vp, 11);
    }
    // views
    @NonNull
    private final android.view.ViewGroup mboundView0;
    @NonNull
    private final android.view.View mboundView1;
    @NonNull
    private final android.view.View mboundView2;
    @NonNull
    private final android.view.View mboundView3;
    @NonNull
    private final com.scwang.smartrefresh.layout.SmartRefreshLayout mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public FragmentWzHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots, indices 0 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentWzHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local field slots, one for the headerVisible LiveData and one for backVisible.
        super(bindingComponent, root, 2
            , (com.raltetix.core.view.IndicatorView) bindings[9]
            , (com.raltetix.core.view.IndicatorView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.viewpager.widget.ViewPager) bindings[6]
            , (android.view.View) bindings[5]
            , (androidx.viewpager.widget.ViewPager) bindings[11]
            );
        // Each captured view's tag is cleared once it is stored.
        this.mboundView0 = (android.view.ViewGroup) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        mCallback1 = new com.raltetix.modulehome.generated.callback.ClickCallback(this, 1);
        mCallback2 = new com.raltetix.modulehome.generated.callback.ClickCallback(this, 2);
        // Starts with a full invalidation, so the first pass attaches the click callbacks and sets
        // up the refresh header.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x40 is in every mask in executeBindings, so setting it alone reruns all
                // bindings.
                mDirtyFlags = 0x40L;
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
        // BR.fragment maps to setFragment with the ActionHandler type; unknown ids return false,
        // and a value of the wrong type fails its cast.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.raltetix.modulehome.viewmodel.WZHomeViewModel) variable);
        }
        else if (BR.refreshListener == variableId) {
            setRefreshListener((OnRefreshListener) variable);
        }
        else if (BR.fragment == variableId) {
            setFragment((com.raltetix.modulehome.fragment.WZHomeFragment.ActionHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.raltetix.modulehome.viewmodel.WZHomeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 reruns both visibility blocks, so both LiveData are re-registered against
            // the new view model, or unregistered when it is null.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setRefreshListener(@Nullable OnRefreshListener RefreshListener) {
        this.mRefreshListener = RefreshListener;
        synchronized(this) {
            // Bit 0x8 reruns only the refresh listener binding.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.refreshListener);
        super.requestRebind();
    }
    @Override
    public void setFragment(@Nullable com.raltetix.modulehome.fragment.WZHomeFragment.ActionHandler Fragment) {
        // No dirty bit is set and no rebind is requested: the handler is only read inside
        // _internalCallbackOnClick, so a new value applies from the next click.
        this.mFragment = Fragment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is headerVisible and maps to 0x1, slot 1 is backVisible and maps to 0x2; only
        // changes to the whole object count.
        switch (localFieldId) {
            case 0 :
                if (fieldId == BR._all) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                if (fieldId == BR._all) {
                    synchronized(this) {
                            mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under one lock, so changes that arrive during the
            // pass are kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.raltetix.modulehome.viewmodel.WZHomeViewModel viewModel = mViewModel;
        OnRefreshListener refreshListener = mRefreshListener;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelHeaderVisible = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelBackVisible = null;
        // 0x45 combines the headerVisible bit, the view model bit and full invalidation.
        if ((dirtyFlags & 0x45L) != 0) {
            if (viewModel != null) {
                viewModelHeaderVisible = viewModel.getHeaderVisible();
            }
            updateLiveDataRegistration(0, viewModelHeaderVisible);
            // safeUnbox turns a null value into false, so a missing view model, a missing LiveData
            // or an unset value all bind the title bar with false.
            ViewBindingAdapters2.bindVisible(this.mboundView1, ViewDataBinding.safeUnbox(viewModelHeaderVisible != null ? viewModelHeaderVisible.getValue() : null));
        }
        // 0x46 does the same for the back arrow, using backVisible's bit 0x2.
        if ((dirtyFlags & 0x46L) != 0) {
            if (viewModel != null) {
                viewModelBackVisible = viewModel.getBackVisible();
            }
            updateLiveDataRegistration(1, viewModelBackVisible);
            ViewBindingAdapters2.bindVisible(this.mboundView2, ViewDataBinding.safeUnbox(viewModelBackVisible != null ? viewModelBackVisible.getValue() : null));
        }
        // The click callbacks and the refresh header setup never change, so they run only on full
        // invalidation.
        if ((dirtyFlags & 0x40L) != 0) {
            this.mboundView2.setOnClickListener(mCallback1);
            this.mboundView3.setOnClickListener(mCallback2);
            ViewBindingAdapters2.bindInitHeader(this.mboundView4, true);
        }
        // 0x48 rebinds the listener when it is set or on full invalidation; a null listener is
        // passed through as null.
        if ((dirtyFlags & 0x48L) != 0) {
            ViewBindingAdapters2.bindRefreshListener(this.mboundView4, refreshListener);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.raltetix.modulehome.fragment.WZHomeFragment.ActionHandler fragment = mFragment;
        // With no handler set, clicks are ignored.
        if (fragment == null) {
            return;
        }
        // Id 1 comes from the back arrow and finishes the activity; id 2 comes from the search
        // icon; any other id does nothing.
        switch(sourceId) {
            case 1: {
                fragment.finishActivity();
                break;
            }
            case 2: {
                fragment.openSearch();
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
