/*
 * Binds the main screen. The fragment list LiveData from MainViewModel goes into the ViewPager,
 * together with an offscreen page limit equal to the list's size. The adapter goes to the same
 * ViewPager, and the item click listener goes to the bottom navigation widget. Setters and the
 * LiveData callback OR bits into mDirtyFlags under the lock and request a rebind, and
 * executeBindings takes and clears them and runs only the affected steps. Bits: 0x1 list LiveData,
 * 0x2 viewModel, 0x8 adapter, 0x10 click listener, 0x20 full invalidation.
 */
package com.raltetix.modulehome.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raltetix.modulehome.BR;

public class ActivityMainBindingImpl extends ActivityMainBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Every view this class uses is tagged in the layout, so no table mapping ids to slots is
        // needed.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills three slots: 0 is the root ConstraintLayout, 1 is the ViewPager and 2
        // is the bottom navigation widget.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed slot, used for the fragment list LiveData.
        super(bindingComponent, root, 1
            , (com.raltetix.modulehome.widget.BottomNavigationWidget) bindings[2]
            , (com.raltetix.core.widget.ViewPagerNoScroll) bindings[1]
            );
        this.bottomNavigation.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.viewPager.setTag(null);
        setRootTag(root);
        // Leaves only the full-invalidation bit 0x20, which every mask in executeBindings
        // contains, so the first pass runs all update groups.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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


    /**
     * A new list value arrives with BR._all, sets 0x1 and returns true so that a rebind is
     * requested.
     */
    private boolean onChangeViewModelList(@NonNull androidx.lifecycle.MutableLiveData<java.util.List<androidx.fragment.app.Fragment>> ViewModelList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered LiveData; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelList((androidx.lifecycle.MutableLiveData<java.util.List<androidx.fragment.app.Fragment>>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.raltetix.modulehome.viewmodel.MainViewModel ViewModel) {
        // Bit 0x2 is in the 0x23 mask, so a new view model moves the slot 0 observer to that
        // model's fragment LiveData on the next pass.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setGlobalViewModel(@Nullable com.raltetix.core.viewmodel.GlobalViewModel GlobalViewModel) {
        // Only stores the value: executeBindings never reads it and no rebind is requested, so
        // setting it leaves the views unchanged.
        this.globalViewModel = GlobalViewModel;
    }
    @Override
    public void setAdapter(@Nullable com.raltetix.modulehome.adapter.FragmentAdapter Adapter) {
        this.adapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }
    /**
     * Stores the listener in the clickHandler field; bit 0x10 makes the next pass call
     * bindItemClick.
     */
    @Override
    public void setItemClickListener(@Nullable com.raltetix.modulehome.widget.BottomNavigationWidget.OnItemClickListener ClickHandler) {
        this.clickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.itemClickListener);
        super.requestRebind();
    }

    /**
     * Returns false for variable ids this layout does not declare.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.raltetix.modulehome.viewmodel.MainViewModel) variable);
        }
        else if (BR.globalViewModel == variableId) {
            setGlobalViewModel((com.raltetix.core.viewmodel.GlobalViewModel) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((com.raltetix.modulehome.adapter.FragmentAdapter) variable);
        }
        else if (BR.itemClickListener == variableId) {
            setItemClickListener((com.raltetix.modulehome.widget.BottomNavigationWidget.OnItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes the flags under the lock, so a change that lands during the pass sets
        // new bits for a later rebind.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int sizeViewModelListInt0 = 0;
        androidx.lifecycle.MutableLiveData<java.util.List<androidx.fragment.app.Fragment>> viewModelList = null;
        com.raltetix.modulehome.viewmodel.MainViewModel viewModel = this.viewModel;
        com.raltetix.modulehome.adapter.FragmentAdapter adapter = this.adapter;
        com.raltetix.modulehome.widget.BottomNavigationWidget.OnItemClickListener clickHandler = this.clickHandler;
        boolean sizeViewModelListInt01 = false;
        java.util.List<androidx.fragment.app.Fragment> viewModelListGetValue = null;

        // Example: a list of 4 fragments sets sizeViewModelListInt0 to 4. A null view model,
        // LiveData or value leaves the list null and the limit at 0.
        if ((dirtyFlags & 0x23L) != 0) {



                if (viewModel != null) {
                    // read viewModel.list
                    viewModelList = viewModel.getFragments();
                }
                updateLiveDataRegistration(0, viewModelList);


                if (viewModelList != null) {
                    // read viewModel.list.getValue()
                    viewModelListGetValue = viewModelList.getValue();
                }


                // read viewModel.list.getValue() != null
                sizeViewModelListInt01 = (viewModelListGetValue) != (null);


                // read viewModel.list.getValue() != null ? viewModel.list.getValue().size() : 0
                sizeViewModelListInt0 = ((sizeViewModelListInt01) ? (viewModelListGetValue.size()) : (0));
        }
        // Runs when the listener changes (0x10) or on full invalidation; a null listener is passed
        // on unchanged.
        if ((dirtyFlags & 0x30L) != 0) {

            ui.binding.HomeBindingAdapters.bindItemClick(this.bottomNavigation, clickHandler);
        }
        // When the adapter and the list are both dirty, the adapter is bound first, so
        // bindFragmentList sees the ViewPager with its adapter already attached.
        if ((dirtyFlags & 0x28L) != 0) {

            com.raltetix.core.binding.BindingAdapters.bindAdapter(this.viewPager, adapter);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            ui.binding.HomeBindingAdapters.bindFragmentList(this.viewPager, viewModelListGetValue);
            // The offscreen limit follows the list size and is 0 when the list is null.
            com.raltetix.core.binding.BindingAdapters.bindOffscreenPageLimit(this.viewPager, sizeViewModelListInt0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
