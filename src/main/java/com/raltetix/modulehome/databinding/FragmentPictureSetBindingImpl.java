/*
 * Keeps the picture-set screen's views in step with a PictureSetViewModel and two separately set
 * listeners. Three LiveData fields of the view model are observed through local field slots 0 to
 * 2. A change to one of them arrives at onFieldChange, sets one dirty bit and leads to a rebind.
 * The setters set their own bits, and executeBindings takes the bits out under the lock, rereads
 * only the sources whose masks match, and pushes values to the text view, the image and container
 * visibility, and the refresh layout. Header and footer setup runs only after invalidateAll.
 */
package com.raltetix.modulehome.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.raltetix.core.base.BaseViewModel;
import com.raltetix.core.binding.ViewBindingAdapters2;
import com.raltetix.modulehome.BR;
import com.raltetix.modulehome.R;
import com.raltetix.modulehome.viewmodel.PictureSetViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class FragmentPictureSetBindingImpl extends FragmentPictureSetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the list has an id entry. Indices 0 to 4 are views reached through binding tags,
        // which the constructor clears after lookup.
        sViewsWithIds.put(R.id.recyclerView, 5);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentPictureSetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentPictureSetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 3 reserves observer slots 0, 1 and 2 for
        // updateLiveDataRegistration and onFieldChange, so observing another LiveData needs a
        // larger count and a new slot number.
        super(bindingComponent, root, 3
            , (ImageView) bindings[2]
            , (RecyclerView) bindings[5]
            , (SmartRefreshLayout) bindings[4]
            , (TextView) bindings[3]
            , (ConstraintLayout) bindings[1]
            );
        this.imageView.setTag(null);
        // The root LinearLayout is kept in a private field because the base class has no field for
        // it.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.refreshLayout.setTag(null);
        this.textView.setTag(null);
        this.constraintLayout.setTag(null);
        setRootTag(root);
        // Sets only 0x40, and every mask in executeBindings contains 0x40, so the first pass runs
        // every branch and reads the view-model data and both listeners even if they were never
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        boolean variableSet = true;
            // The variable ids come from BR; an unknown id returns false and changes
            // nothing.
            if (BR.loadMoreListener == variableId) {
                setLoadMoreListener((OnLoadMoreListener) variable);
            }
            else if (BR.viewModel == variableId) {
                setViewModel((PictureSetViewModel) variable);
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
            // Example: setting only the load-more listener leaves the flags at 0x8, so in
            // executeBindings only the 0x48 check passes and only bindLoadMoreListener runs.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.loadMoreListener);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable PictureSetViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 appears in the 0x51, 0x52 and 0x54 masks, so a new view model rereads all
            // three LiveData fields and moves the observers from the old view model's LiveData to
            // the new one's.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setRefreshListener(@Nullable OnRefreshListener OnRefreshListener) {
        this.refreshListener = OnRefreshListener;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.refreshListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number is the one given to updateLiveDataRegistration, and each case casts to
        // the LiveData type registered in that slot, so slots and casts must be kept in step.
        switch (localFieldId) {
        case 0 :
            return onChangeViewModelStatusText((MutableLiveData<String>) object, fieldId);
        case 1 :
            return onChangeViewModelStatusImageVisible((MutableLiveData<Boolean>) object, fieldId);
        case 2 :
            return onChangeViewModelStatusVisible((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelStatusText(MutableLiveData<String> ViewModelStatusText, int fieldId) {
        // A LiveData change arrives as BR._all and marks the view dirty; other ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStatusImageVisible(MutableLiveData<Boolean> ViewModelStatusImageVisible, int fieldId) {
        // Sets the bit that drives the 0x52 branch, which updates the image's visibility.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStatusVisible(MutableLiveData<Boolean> ViewModelStatusVisible, int fieldId) {
        // Sets the bit that drives the 0x54 branch, which updates the container's visibility.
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
            mDirtyFlags = 0;
        }
        // Fields are copied into locals once, so every branch in this pass uses the same listeners
        // and view model even if a setter runs in the meantime.
        OnLoadMoreListener loadMoreListener = this.loadMoreListener;
        String viewModelStatusTextGetValue = null;
        LiveData<String> viewModelStatusText = null;
        Boolean viewModelStatusImageVisibleGetValue = null;
        LiveData<Boolean> viewModelStatusImageVisible = null;
        boolean viewModelStatusImageVisibleUnboxed = false;
        Boolean viewModelStatusVisibleGetValue = null;
        OnRefreshListener refreshListener = this.refreshListener;
        com.raltetix.modulehome.viewmodel.PictureSetViewModel viewModel = this.viewModel;
        boolean viewModelStatusVisibleUnboxed = false;
        LiveData<Boolean> viewModelStatusVisible = null;

        if ((dirtyFlags & 0x51L) != 0) {



                if (viewModel != null) {
                    viewModelStatusText = viewModel.statusText;
                }
            // This runs even when the view model is null. Passing null drops the observer in slot
            // 0, so a replaced view model's LiveData no longer triggers rebinds here.
            updateLiveDataRegistration(0, viewModelStatusText);


            if (viewModelStatusText != null) {
                viewModelStatusTextGetValue = viewModelStatusText.getValue();
            }
        }
        if ((dirtyFlags & 0x52L) != 0) {



                if (viewModel != null) {
                    viewModelStatusImageVisible = viewModel.statusImageVisible;
                }
            updateLiveDataRegistration(1, viewModelStatusImageVisible);


            if (viewModelStatusImageVisible != null) {
                viewModelStatusImageVisibleGetValue = viewModelStatusImageVisible.getValue();
            }


            // safeUnbox turns a null Boolean, from a missing view model or an unset LiveData, into
            // false, so bindVisible always receives a plain value.
            viewModelStatusImageVisibleUnboxed = ViewDataBinding.safeUnbox(viewModelStatusImageVisibleGetValue);
        }
        if ((dirtyFlags & 0x54L) != 0) {



                if (viewModel != null) {
                    viewModelStatusVisible = viewModel.statusVisible;
                }
            updateLiveDataRegistration(2, viewModelStatusVisible);


            if (viewModelStatusVisible != null) {
                viewModelStatusVisibleGetValue = viewModelStatusVisible.getValue();
            }


            viewModelStatusVisibleUnboxed = ViewDataBinding.safeUnbox(viewModelStatusVisibleGetValue);
        }
        if ((dirtyFlags & 0x52L) != 0) {

            ViewBindingAdapters2.bindVisible(this.imageView, viewModelStatusImageVisibleUnboxed);
        }
        // Only invalidateAll and the initial all-ones value set 0x40, so header and footer setup
        // is skipped on ordinary data changes.
        if ((dirtyFlags & 0x40L) != 0) {

            ViewBindingAdapters2.bindInitFooter(this.refreshLayout, true);
            ViewBindingAdapters2.bindInitHeader(this.refreshLayout, true);
        }
        if ((dirtyFlags & 0x48L) != 0) {

            ViewBindingAdapters2.bindLoadMoreListener(this.refreshLayout, loadMoreListener);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            ViewBindingAdapters2.bindRefreshListener(this.refreshLayout, refreshListener);
        }
        // Example: a statusText change alone gives flags of 0x1. Since 0x1 & 0x51 is nonzero, the
        // new string is read and set, while 0x1 & 0x52 and 0x1 & 0x54 are zero, so both
        // visibilities stay as they were. A null LiveData value passes null to setText.
        if ((dirtyFlags & 0x51L) != 0) {

            TextViewBindingAdapter.setText(this.textView, viewModelStatusTextGetValue);
        }
        if ((dirtyFlags & 0x54L) != 0) {

            ViewBindingAdapters2.bindVisible(this.constraintLayout, viewModelStatusVisibleUnboxed);
        }
    }
    // dirty flags: 0x1 statusText, 0x2 statusImageVisible, 0x4 statusVisible,
    // 0x8 loadMoreListener, 0x10 viewModel, 0x20 refreshListener, 0x40 initial binding
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
