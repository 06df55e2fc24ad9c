/*
 * Binds the question screen's layout: the title text comes from the view model's title LiveData,
 * the refresh layout gets pull-to-refresh and load-more listeners, and the back image calls the
 * click handler's close. Each setter stores its value, ORs one bit into mDirtyFlags and requests a
 * rebind. executeBindings snapshots and clears the bits, then runs only the blocks whose mask
 * matches. The title LiveData is observed as local field 0, so its changes feed the same flag path
 * through onFieldChange.
 */
package com.raltetix.modulehome.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raltetix.modulehome.BR;
import com.raltetix.modulehome.R;

public class ActivityMyQuestionBindingImpl extends ActivityMyQuestionBinding implements com.raltetix.modulehome.generated.callback.ClickCallback.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the list has an id and no expression; it lands at slot 4 of the five-slot bindings
        // array, after the root at slot 0 and the bound views at slots 1 to 3.
        sViewsWithIds.put(R.id.recyclerView, 4);
    }
    // dirty flags, one bit per variable or observed field
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ActivityMyQuestionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityMyQuestionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the title LiveData.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.backImage.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.refreshLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.raltetix.modulehome.generated.callback.ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bits: 0x1 title LiveData changed, 0x2 load-more listener, 0x4 view model, 0x8
                // click handler, 0x10 refresh listener, 0x20 full refresh, which every mask in
                // executeBindings includes.
                mDirtyFlags = 0x20L;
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
        // Unknown ids return false; an object of the wrong type for a known id fails the cast.
        if (BR.loadMoreListener == variableId) {
            setLoadMoreListener((com.scwang.smartrefresh.layout.listener.OnLoadMoreListener) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.raltetix.modulehome.viewmodel.MyProveViewModel) variable);
        }
        else if (BR.clickHandler == variableId) {
            setClickHandler((com.raltetix.modulehome.activity.MyProveActivity.ClickHandler) variable);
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
        this.mLoadMoreListener = LoadMoreListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.loadMoreListener);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.raltetix.modulehome.viewmodel.MyProveViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setClickHandler(@Nullable com.raltetix.modulehome.activity.MyProveActivity.ClickHandler ClickHandler) {
        // Sets 0x8, which no block tests; the back click reads mClickHandler when it happens, so
        // no view needs rebinding.
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }
    @Override
    public void setRefreshListener(@Nullable com.scwang.smartrefresh.layout.listener.OnRefreshListener RefreshListener) {
        this.mRefreshListener = RefreshListener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.refreshListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * LiveData changes are reported as BR._all; setting 0x1 and returning true triggers a rebind
     * that refreshes the title.
     */
    private boolean onTitleChanged(androidx.lifecycle.MutableLiveData<java.lang.String> Title, int fieldId) {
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
            // Snapshot and clear under the lock, so bits that a setter adds during this pass
            // survive for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.scwang.smartrefresh.layout.listener.OnLoadMoreListener loadMoreListener = mLoadMoreListener;
        com.raltetix.modulehome.viewmodel.MyProveViewModel viewModel = mViewModel;
        com.scwang.smartrefresh.layout.listener.OnRefreshListener refreshListener = mRefreshListener;
        java.lang.String viewModelTitleGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTitle = null;
        // 0x25 covers a title change, a new view model or a full refresh. A null view model or a
        // null title LiveData leaves the text value null.
        if ((dirtyFlags & 0x25L) != 0) {


            if ((dirtyFlags & 0x25L) != 0) {

                    // read viewModel.title
                    viewModelTitle = (viewModel != null) ? viewModel.title : null;
                    // title is read as a field. This call moves the observer to it, or drops the
                    // old observer when it is null.
                    updateLiveDataRegistration(0, viewModelTitle);


                    // read viewModel.title.getValue()
                    viewModelTitleGetValue = (viewModelTitle != null) ? viewModelTitle.getValue() : null;
            }
        }
        // Runs only on a full refresh: it wires the back image and enables the header and footer
        // on the refresh layout once.
        if ((dirtyFlags & 0x20L) != 0) {

            this.backImage.setOnClickListener(mCallback1);
            com.raltetix.core.binding.ViewBindingAdapters2.bindInitHeader(this.refreshLayout, true);
            com.raltetix.core.binding.ViewBindingAdapters2.bindInitFooter(this.refreshLayout, true);
        }
        // Example: after setRefreshListener only 0x10 is set, so only this block runs and the
        // title, load-more listener and back button are left as they are.
        if ((dirtyFlags & 0x30L) != 0) {

            com.raltetix.core.binding.ViewBindingAdapters2.bindRefreshListener(this.refreshLayout, refreshListener);
        }
        // 0x22 covers a new load-more listener or a full refresh; a null listener is passed
        // through as is.
        if ((dirtyFlags & 0x22L) != 0) {

            com.raltetix.core.binding.ViewBindingAdapters2.bindLoadMoreListener(this.refreshLayout, loadMoreListener);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelTitleGetValue);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickHandler
        com.raltetix.modulehome.activity.MyProveActivity.ClickHandler clickHandler = mClickHandler;
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;



        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        // With no handler set, a click on the back image does nothing.
        if (clickHandlerJavaLangObjectNull) {


            clickHandler.close();
        }
    }
}
