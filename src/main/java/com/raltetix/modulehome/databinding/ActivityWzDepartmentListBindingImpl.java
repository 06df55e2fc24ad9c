/*
 * Binds the department list layout to a WZListViewModel and a click handler. The view model's
 * title LiveData is observed as local field 0: onFieldChange turns a change into bit 0x1, and
 * executeBindings then rereads the title into the text view in slot 1. Four click callbacks,
 * attached once on the first pass, route the search box and three tab texts to the handler. The
 * handler is read at tap time rather than through dirty bits. Setters and the observer mark bits
 * in mDirtyFlags, which executeBindings takes and clears under the lock.
 */
package com.raltetix.modulehome.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.raltetix.modulehome.BR;
import com.raltetix.modulehome.R;

/**
 * Binds activity_wz_department_list: the title shows the view model's title, the search box opens
 * the search and the three status texts select their page.
 */
public class ActivityWzDepartmentListBindingImpl extends ActivityWzDepartmentListBinding implements com.raltetix.modulehome.generated.callback.ClickCallback.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the list and the pager are found by id. Slots 0 to 5 come from views bound in the
        // layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.listView, 6);
        sViewsWithIds.put(R.id.pager, 7);
    }
    // views
    @NonNull
    private final android.view.ViewGroup mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.view.View mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    public ActivityWzDepartmentListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots, for indices 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityWzDepartmentListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed field: the title LiveData, which executeBindings registers
        // as field 0.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.viewpager.widget.ViewPager) bindings[7]
            );
        // Slot 0 is the root, slot 1 the title text and slot 2 the search box. These three are
        // held here, not in the base class.
        this.mboundView0 = (android.view.ViewGroup) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.countText.setTag(null);
        setRootTag(root);
        // In _internalCallbackOnClick, ids 1 to 4 map to search and then pages 0, 2 and 3.
        mCallback1 = new com.raltetix.modulehome.generated.callback.ClickCallback(this, 1);
        mCallback2 = new com.raltetix.modulehome.generated.callback.ClickCallback(this, 2);
        mCallback3 = new com.raltetix.modulehome.generated.callback.ClickCallback(this, 3);
        mCallback4 = new com.raltetix.modulehome.generated.callback.ClickCallback(this, 4);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit. Mask 0xb includes it, so the title is also set on
                // the first pass.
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
            setViewModel((com.raltetix.modulehome.viewmodel.WZListViewModel) variable);
        }
        else if (BR.listener == variableId) {
            setListener((com.raltetix.modulehome.activity.WZDepartmentListActivity.ListClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.raltetix.modulehome.viewmodel.WZListViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2: a new view model makes executeBindings fetch the title LiveData again and
            // re-register it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.raltetix.modulehome.activity.WZDepartmentListActivity.ListClickHandler Listener) {
        // Sets no dirty bit and requests no rebind, because the callbacks read this.listener when
        // tapped.
        this.listener = Listener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the title LiveData. No other field id is observed here.
        switch (localFieldId) {
            case 0 :
                // Returning true makes the base class schedule a rebind, with bit 0x1 set so the
                // title is reread.
                if (fieldId == BR._all) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.raltetix.modulehome.viewmodel.WZListViewModel viewModel = this.viewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTitle = null;
        java.lang.String viewModelTitleGetValue = null;
        // Mask 0xb is bits 0x1, 0x2 and 0x8: a title change, a new view model or the first pass.
        // For example, setViewModel alone gives flags 0x2: 0x2 & 0xb is nonzero, so the title is
        // reread, while 0x2 & 0x8 is zero, so the click listeners are left alone.
        if ((dirtyFlags & 0xbL) != 0) {
            if (viewModel != null) {
                viewModelTitle = viewModel.getTitle();
            }
            // Registering at index 0 swaps the observed LiveData. If the view model is null, null
            // is registered, which drops the earlier observation.
            updateLiveDataRegistration(0, viewModelTitle);
            if (viewModelTitle != null) {
                viewModelTitleGetValue = viewModelTitle.getValue();
            }
            // A null view model, a null LiveData or a LiveData with no value all show null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelTitleGetValue);
        }
        // Runs only on the full-rebind bit, so the callbacks are attached once and never replaced.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView2.setOnClickListener(mCallback1);
            this.titleText.setOnClickListener(mCallback2);
            this.subtitleText.setOnClickListener(mCallback3);
            this.countText.setOnClickListener(mCallback4);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Read once so the check and the call use the same handler.
        com.raltetix.modulehome.activity.WZDepartmentListActivity.ListClickHandler listener = this.listener;
        // Taps before setListener, or after it is set to null, do nothing.
        if (listener == null) {
            return;
        }
        switch(sourceId) {
            case 1: {
                listener.openSearch();
                break;
            }
            case 2: {
                // Callback ids 2, 3 and 4 pass page numbers 0, 2 and 3 as they stand.
                listener.selectPage(0);
                break;
            }
            case 3: {
                listener.selectPage(2);
                break;
            }
            case 4: {
                listener.selectPage(3);
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
