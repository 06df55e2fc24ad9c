/*
 * Concrete binding for activity_loading that pushes the adapter into the ViewPager and keeps the
 * pager's current item in step with viewModel.position. Setters and the LiveData observer only OR
 * bits into mDirtyFlags and request a rebind. executeBindings later swaps the flags out under the
 * lock and updates only the views whose inputs changed. Observed-field slot 0 holds the position
 * LiveData, which is registered again each time the view model changes. The constructor calls
 * invalidateAll, so the first pass writes every binding.
 */
package com.raltetix.moduleguide.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.raltetix.core.binding.BindingAdapters;
import com.raltetix.core.view.IndicatorView;
import com.raltetix.moduleguide.BR;
import com.raltetix.moduleguide.R;
import com.raltetix.moduleguide.viewmodel.LoadingViewModel;

@SuppressWarnings("unchecked")
public class ActivityLoadingBindingImpl extends ActivityLoadingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Index 2 of the bindings array receives the view with R.id.indicator. Index 0 (the root)
        // and index 1 (the ViewPager) are filled without an entry in this table, and the
        // constructor later clears their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.indicator, 2);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;

    public ActivityLoadingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots in the order root, ViewPager, indicator, which the private constructor casts
        // by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityLoadingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves one observable-field slot; slot 0 is the one updateLiveDataRegistration and
        // onFieldChange use for the position LiveData.
        super(bindingComponent, root, 1
            , (IndicatorView) bindings[2]
            , (ViewPager) bindings[1]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the tags on the root and the ViewPager after lookup so these views no longer
        // carry the binding's marker strings.
        this.mboundView0.setTag(null);
        this.viewPager.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is flag 3, and both masks used in executeBindings (0xd and 0xa) include it,
                // so the next pass rebinds the adapter and the position together.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Starts true: the field begins with all bits set, and the constructor leaves 0x8
            // until the first pass runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false. A value of the wrong type for a known id fails its cast with
        // ClassCastException.
        if (BR.adapter == variableId) {
            setAdapter((PagerAdapter) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((LoadingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAdapter(@Nullable PagerAdapter Adapter) {
        this.mAdapter = Adapter;
        // Only the flag update is locked. mAdapter is read again at the start of executeBindings,
        // so the latest value written before that pass is the one applied.
        synchronized(this) {
            // 0x2 on its own matches only the 0xa mask, so the next pass resets the pager's
            // adapter without touching its current item.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }
    public void setViewModel(@Nullable LoadingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 matches the 0xd mask, so the next pass reads position from the new view model,
            // moves the LiveData registration to it and reapplies the current item.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed field, so any other localFieldId falls through and
                // returns false.
                return onChangeViewModelPosition((MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPosition(MutableLiveData<java.lang.Integer> ViewModelPosition, int fieldId) {
        // Only BR._all marks the binding dirty. LiveData changes arrive with that id, and
        // returning true tells the base class to schedule a rebind.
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
            // Copies and clears the flags under one lock, so a setter that runs during this pass
            // leaves its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PagerAdapter adapter = mAdapter;
        LoadingViewModel viewModel = mViewModel;
        MutableLiveData<java.lang.Integer> viewModelPosition = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelPositionGetValue = 0;

        // 0xd is position (0x1) plus viewModel (0x4) plus the full-rebind flag (0x8).
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.position
                    viewModelPosition = viewModel.getPosition();
                }
                // Runs even when viewModelPosition is null, which drops any earlier registration,
                // so a replaced or cleared view model no longer triggers rebinds.
                updateLiveDataRegistration(0, viewModelPosition);


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.position.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelPositionGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPosition != null ? viewModelPosition.getValue() : null);
        }
        // 0xa is adapter (0x2) plus the full-rebind flag (0x8); position changes alone never reset
        // the adapter.
        if ((dirtyFlags & 0xaL) != 0) {
            // api target 1

            this.viewPager.setAdapter(adapter);
        }
        // Runs after setAdapter in the same pass, so on the first pass the current item is applied
        // to a pager that already has its adapter.
        if ((dirtyFlags & 0xdL) != 0) {
            // api target 1

            BindingAdapters.bindCurrentItem(this.viewPager, androidxDatabindingViewDataBindingSafeUnboxViewModelPositionGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.position
        flag 1 (0x2L): adapter
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
