/*
 * Concrete binding for the journalist help list layout. It wires the back button to the event
 * handler through a ClickCallback, sets up the SmartRefreshLayout header and footer on full
 * invalidation, and hands the refresh and load-more listeners to the refresh layout whenever they
 * change. The three listener setters record a dirty bit under the instance lock and request a
 * rebind, and executeBindings snapshots and clears those bits, then runs only the adapter calls
 * whose mask they touch. No observable fields are watched, so every update comes from a setter or
 * from invalidateAll.
 */
package com.raltetix.modulehome.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.raltetix.modulehome.BR;
import com.raltetix.modulehome.R;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class ActivityJournalistHelpListBindingImpl extends ActivityJournalistHelpListBinding implements com.raltetix.modulehome.generated.callback.ClickCallback.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // title_bar and recyclerView have ids but no binding expressions; mapBindings puts them at
        // indices 3 and 4, which the constructor passes up as titleView and recyclerView.
        sViewsWithIds.put(R.id.title_bar, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.ImageView backButton;
    // click listener
    @Nullable
    private final android.view.View.OnClickListener backClickListener;

    public ActivityJournalistHelpListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // In the 5-slot array, indices 0 to 2 hold the root LinearLayout, the back button and the
        // refresh layout, found through their binding tags, while indices 3 and 4 come from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityJournalistHelpListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backButton = (android.widget.ImageView) bindings[1];
        this.backButton.setTag(null);
        this.smartRefreshLayout.setTag(null);
        setRootTag(root);
        // listeners
        backClickListener = new com.raltetix.modulehome.generated.callback.ClickCallback(this, 1);
        // Called after backClickListener exists, because the first pass attaches it.
        invalidateAll();
    }

    /**
     * 0x10 is in every mask executeBindings tests (0x10, 0x18 and 0x12), so a full pass reattaches
     * the back listener, repeats the header and footer setup and re-applies both refresh
     * listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // An unknown variable id returns false, and a value of the wrong type for a known id
        // throws ClassCastException at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.raltetix.modulehome.viewmodel.VerificationViewModel) variable);
        }
        else if (BR.loadMoreListener == variableId) {
            setLoadMoreListener((OnLoadMoreListener) variable);
        }
        else if (BR.activityListener == variableId) {
            setActivityListener((com.raltetix.modulehome.activity.JournalistHelpListActivity.JournalistEventHandler) variable);
        }
        else if (BR.refreshListener == variableId) {
            setRefreshListener((OnRefreshListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the view model: no dirty bit or rebind follows, and executeBindings never reads
     * mViewModel.
     */
    @Override
    public void setViewModel(@Nullable com.raltetix.modulehome.viewmodel.VerificationViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }
    @Override
    public void setLoadMoreListener(@Nullable OnLoadMoreListener OnLoadMoreListener) {
        this.mLoadMoreListener = OnLoadMoreListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.loadMoreListener);
        super.requestRebind();
    }
    /**
     * Bit 0x4 is tested by no block; mActivityListener is read at click time, so a new handler
     * applies from the next click.
     */
    @Override
    public void setActivityListener(@Nullable com.raltetix.modulehome.activity.JournalistHelpListActivity.JournalistEventHandler ActivityListener) {
        this.mActivityListener = ActivityListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.activityListener);
        super.requestRebind();
    }
    @Override
    public void setRefreshListener(@Nullable OnRefreshListener OnRefreshListener) {
        this.mRefreshListener = OnRefreshListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.refreshListener);
        super.requestRebind();
    }

    /**
     * No observable is registered in this class, so this method returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listeners are read once, after the snapshot; a setter that runs during this pass
        // sets a new bit, which brings another pass with the newer value.
        OnLoadMoreListener loadMoreListener = mLoadMoreListener;
        OnRefreshListener refreshListener = mRefreshListener;

        // Runs only after invalidateAll, so the back-button listener and the header and footer
        // setup are not repeated on each listener change.
        if ((dirtyFlags & 0x10L) != 0) {

            this.backButton.setOnClickListener(this.backClickListener);
            com.raltetix.core.binding.ViewBindingAdapters2.bindInitFooter(this.smartRefreshLayout, true);
            com.raltetix.core.binding.ViewBindingAdapters2.bindInitHeader(this.smartRefreshLayout, true);
        }
        // 0x18 is the refresh bit 0x8 plus 0x10, and a null refreshListener is passed to
        // bindRefreshListener unchanged.
        if ((dirtyFlags & 0x18L) != 0) {

            com.raltetix.core.binding.ViewBindingAdapters2.bindRefreshListener(this.smartRefreshLayout, refreshListener);
        }
        // 0x12 is the load-more bit 0x2 plus 0x10.
        if ((dirtyFlags & 0x12L) != 0) {

            com.raltetix.core.binding.ViewBindingAdapters2.bindLoadMoreListener(this.smartRefreshLayout, loadMoreListener);
        }
    }
    /**
     * Ignores sourceId because backClickListener, with id 1, is the only ClickCallback here. The
     * handler is copied into a local so that a concurrent setter cannot null it between the check
     * and close(), and a null handler turns the click into a no-op.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // activityListener
        com.raltetix.modulehome.activity.JournalistHelpListActivity.JournalistEventHandler activityListener = mActivityListener;
        // activityListener != null
        boolean activityListenerJavaLangObjectNull = false;



        activityListenerJavaLangObjectNull = (activityListener) != (null);
        if (activityListenerJavaLangObjectNull) {



            activityListener.close();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
