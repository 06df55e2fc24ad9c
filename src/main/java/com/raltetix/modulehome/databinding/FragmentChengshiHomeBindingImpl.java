/*
 * Connects the ChengshiHome layout to its view model and listener variables. Setters and LiveData
 * change callbacks set bits in mDirtyFlags and request a rebind; executeBindings later takes and
 * clears those bits and pushes only the affected values into the title bar, column scroller,
 * content layout, icons and view pager. Three LiveData sources (suspension, title read through
 * getLocation, and columns) are observed as local fields 0–2, and each pass re-registers them
 * against whichever view model is current. Clicks on three views reach _internalCallbackOnClick
 * through ClickCallback objects with ids 1–3, which forward to the fragment listener read at click
 * time.
 */
package com.raltetix.modulehome.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raltetix.modulehome.BR;
import com.raltetix.modulehome.R;

/**
 * Implements ClickCallback.Listener so that the three click callbacks it creates can call back
 * into _internalCallbackOnClick with their own source id.
 */
public class FragmentChengshiHomeBindingImpl extends FragmentChengshiHomeBinding implements com.raltetix.modulehome.generated.callback.ClickCallback.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that mapBindings finds by resource id rather than by binding tag; column_layout goes
     * into slot 8 of the 9-slot bindings array, and the constructor passes it to the base class as
     * its first view.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.column_layout, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Kept in this class rather than the base class; it is slot 4 and receives click callback 1.
     */
    @NonNull
    private final android.widget.ImageView imageView;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Source id 1, attached to imageView on a full rebind; it calls openColumnEdit on the
     * listener.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Source id 3, attached to iconRight on a full rebind; it calls hideFloatingWindow on the
     * listener.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    /**
     * mapBindings walks root and fills a 9-slot array: slot 0 is the root layout, slots 1–7 are
     * views found by their binding tags, and slot 8 is column_layout, found by id.
     */
    public FragmentChengshiHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentChengshiHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of observed local fields, matching the LiveData ids 0–2 used by
        // updateLiveDataRegistration and onFieldChange. The casts fix which slot becomes which
        // base-class view; for example, slot 3 is scrollView and slot 1 is viewPager.
        super(bindingComponent, root, 3
            , (android.widget.RelativeLayout) bindings[8]
            , (com.raltetix.common.widget.ColumnScrollView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (com.raltetix.modulehome.widget.TopTitleBarWidget) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (androidx.viewpager.widget.ViewPager) bindings[1]
            );
        // Clears the binding tag that mapBindings used to locate each bound view, so the views no
        // longer carry binding markers.
        this.scrollView.setTag(null);
        this.contentLayout.setTag(null);
        this.iconLeft.setTag(null);
        this.titleBar.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView = (android.widget.ImageView) bindings[4];
        this.imageView.setTag(null);
        this.iconRight.setTag(null);
        this.viewPager.setTag(null);
        // Ties this binding to the root view so it can later be retrieved from that view.
        setRootTag(root);
        // listeners
        mCallback2 = new com.raltetix.modulehome.generated.callback.ClickCallback(this, 2);
        // Each ClickCallback returns its source id to _internalCallbackOnClick. executeBindings
        // attaches id 1 to imageView, id 2 to iconLeft and id 3 to iconRight.
        mCallback1 = new com.raltetix.modulehome.generated.callback.ClickCallback(this, 1);
        mCallback3 = new com.raltetix.modulehome.generated.callback.ClickCallback(this, 3);
        // Replaces the all-ones initial value of mDirtyFlags with 0x100 alone and schedules the
        // first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is the full-invalidation bit. Every mask in executeBindings includes it,
                // so every step runs, including the click-listener assignment that only this bit
                // selects.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays true while any bit set by a setter, a LiveData change or invalidateAll has not yet
        // been consumed by executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches by BR id to the typed setter. A non-null value of the wrong type throws
        // ClassCastException, and an unknown id returns false without changing anything.
        boolean variableSet = true;
        if (BR.itemClickListener == variableId) {
            setTitleBarItemClickListener((com.raltetix.modulehome.widget.TopTitleBarWidget.ItemClickListener) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.raltetix.modulehome.viewmodel.NewsHomeViewModel) variable);
        }
        else if (BR.pagerListener == variableId) {
            setPagerListener((androidx.viewpager.widget.ViewPager.OnPageChangeListener) variable);
        }
        else if (BR.fragmentListener == variableId) {
            setListener((com.raltetix.modulehome.fragment.ChengshiHomeFragment.FloatingActions) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((androidx.recyclerview.widget.RecyclerView.Adapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitleBarItemClickListener(@Nullable com.raltetix.modulehome.widget.TopTitleBarWidget.ItemClickListener ItemClickListener) {
        // Bit 0x8 selects only the title-bar click binding (mask 0x108) on the next pass.
        this.mTitleBarListener = ItemClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.itemClickListener);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.raltetix.modulehome.viewmodel.NewsHomeViewModel ViewModel) {
        // Bit 0x10 is in the suspension, title and columns masks, so a new view model causes all
        // three LiveData sources to be re-read and re-registered.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setPagerListener(@Nullable androidx.viewpager.widget.ViewPager.OnPageChangeListener PagerListener) {
        // Bit 0x20 selects only the bindPageChangeListener step (mask 0x120).
        this.mPagerListener = PagerListener;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.pagerListener);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.raltetix.modulehome.fragment.ChengshiHomeFragment.FloatingActions FragmentListener) {
        // Bit 0x40 is in none of the executeBindings masks. The listener still takes effect
        // because _internalCallbackOnClick reads mListener when the click happens.
        this.mListener = FragmentListener;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.fragmentListener);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter Adapter) {
        // Bit 0x80 is in mask 0x194, so the columns LiveData is read again and bindAdapterAndList
        // receives the new adapter together with the current list.
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id that was passed to updateLiveDataRegistration: 0 is suspension, 1
        // is title, 2 is columns. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSuspension((androidx.lifecycle.MutableLiveData<com.raltetix.core.bean.SuspensionBean>) object, fieldId);
            case 1 :
                return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelColumns((androidx.lifecycle.MutableLiveData<java.util.List<com.raltetix.request.bean.ColumnItem>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSuspension(androidx.lifecycle.MutableLiveData<com.raltetix.core.bean.SuspensionBean> ViewModelSuspension, int fieldId) {
        // Only BR._all marks the field dirty; returning true tells the base class that a rebind is
        // needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        // Sets bit 0x2, which selects the title read and the bindCity step.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelColumns(androidx.lifecycle.MutableLiveData<java.util.List<com.raltetix.request.bean.ColumnItem>> ViewModelColumns, int fieldId) {
        // Sets bit 0x4, which selects the columns read and the bindAdapterAndList step.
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
            // Takes a snapshot of the flags and clears them under the lock. A change that arrives
            // during this pass sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start as null or false, so a missing view model, LiveData or value reaches the
        // views as null or false instead of failing.
        com.raltetix.core.bean.SuspensionBean ViewModelSuspensionGetValue = null;
        java.lang.String ViewModelTitleGetValue = null;
        com.raltetix.modulehome.widget.TopTitleBarWidget.ItemClickListener itemClickListener = this.mTitleBarListener;
        com.raltetix.modulehome.viewmodel.NewsHomeViewModel viewModel = this.mViewModel;
        androidx.lifecycle.MutableLiveData<com.raltetix.core.bean.SuspensionBean> ViewModelSuspension = null;
        java.util.List<com.raltetix.request.bean.ColumnItem> ViewModelColumnsGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle = null;
        boolean ViewModelSuspensionGetValueAll = false;
        boolean ViewModelSuspensionGetValueAll1 = false;
        androidx.viewpager.widget.ViewPager.OnPageChangeListener pagerListener = this.mPagerListener;
        androidx.recyclerview.widget.RecyclerView.Adapter adapter = this.mAdapter;
        androidx.lifecycle.MutableLiveData<java.util.List<com.raltetix.request.bean.ColumnItem>> ViewModelColumns = null;

        // 0x197 is 0x111 | 0x112 | 0x194. For example, after setAdapter alone, 0x80 & 0x197 is
        // nonzero, but only the 0x194 branch then matches, so only columns is read again.
        if ((dirtyFlags & 0x197L) != 0) {


            if ((dirtyFlags & 0x111L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.suspension
                        ViewModelSuspension = viewModel.getSuspension();
                    }
                    // Runs even when viewModel is null, so local field 0 is re-pointed at the
                    // current LiveData, or at none.
                    updateLiveDataRegistration(0, ViewModelSuspension);


                    if (ViewModelSuspension != null) {
                        // read viewModel.suspension.getValue()
                        ViewModelSuspensionGetValue = ViewModelSuspension.getValue();
                    }


                    // With no suspension value, both booleans stay false and both bindVisible
                    // calls below receive false.
                    if (ViewModelSuspensionGetValue != null) {
                        // read viewModel.suspension.getValue().isEnabled()
                        ViewModelSuspensionGetValueAll = ViewModelSuspensionGetValue.isEnabled();
                        // read viewModel.suspension.getValue().isClosable()
                        ViewModelSuspensionGetValueAll1 = ViewModelSuspensionGetValue.isClosable();
                    }
            }
            // Mask 0x112 means the title bit, the view-model bit or full invalidation. The
            // LiveData comes from getLocation, and its value is later passed to bindCity.
            if ((dirtyFlags & 0x112L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        ViewModelTitle = viewModel.getLocation();
                    }
                    updateLiveDataRegistration(1, ViewModelTitle);


                    if (ViewModelTitle != null) {
                        // read viewModel.title.getValue()
                        ViewModelTitleGetValue = ViewModelTitle.getValue();
                    }
            }
            // Mask 0x194 also includes the adapter bit 0x80, because bindAdapterAndList takes both
            // the adapter and the list on every call.
            if ((dirtyFlags & 0x194L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.columns
                        ViewModelColumns = viewModel.getColumns();
                    }
                    updateLiveDataRegistration(2, ViewModelColumns);


                    if (ViewModelColumns != null) {
                        // read viewModel.columns.getValue()
                        ViewModelColumnsGetValue = ViewModelColumns.getValue();
                    }
            }
        }
        // Mask 0x108 means the title-bar click listener bit or full invalidation.
        if ((dirtyFlags & 0x108L) != 0) {

            ui.binding.HomeBindingAdapters.bindTitleBarItemClick(this.titleBar, itemClickListener);
        }
        if ((dirtyFlags & 0x194L) != 0) {

            // The list passed to scrollView is null when there is no view model or the columns
            // LiveData has no value yet.
            com.raltetix.core.binding.RecyclerViewBindingAdapters.bindAdapterAndList(this.scrollView, adapter, ViewModelColumnsGetValue, false);
        }
        // The callbacks are fixed objects created in the constructor, so they are attached only on
        // full invalidation.
        if ((dirtyFlags & 0x100L) != 0) {

            this.iconLeft.setOnClickListener(mCallback2);
            this.imageView.setOnClickListener(mCallback1);
            this.iconRight.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x112L) != 0) {

            ui.binding.HomeBindingAdapters.bindCity(this.titleBar, ViewModelTitleGetValue);
        }
        if ((dirtyFlags & 0x111L) != 0) {

            // contentLayout follows isEnabled and iconRight follows isClosable of the suspension
            // value.
            com.raltetix.core.binding.ViewBindingAdapters2.bindVisible(this.contentLayout, ViewModelSuspensionGetValueAll);
            com.raltetix.core.binding.ViewBindingAdapters2.bindVisible(this.iconRight, ViewModelSuspensionGetValueAll1);
        }
        // Mask 0x120 means the pager listener bit or full invalidation.
        if ((dirtyFlags & 0x120L) != 0) {

            com.raltetix.core.binding.BindingAdapters.bindPageChangeListener(this.viewPager, pagerListener);
        }
    }
    // callbacks: 1 = imageView, 2 = suspensionImage, 3 = suspensionCloseImage
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // sourceId is the id each ClickCallback was built with: 1 comes from imageView, 2 from
        // iconLeft and 3 from iconRight. In each case, a null mListener means the click is
        // ignored.
        switch(sourceId) {
            case 2: {
                com.raltetix.modulehome.fragment.ChengshiHomeFragment.FloatingActions fragmentListener = this.mListener;
                // fragmentListener != null
                boolean fragmentListenerJavaLangObjectNull = false;



                fragmentListenerJavaLangObjectNull = (fragmentListener) != (null);
                if (fragmentListenerJavaLangObjectNull) {



                    // Reached from iconLeft (source id 2).
                    fragmentListener.onSuspensionClick();
                }
                break;
            }
            case 1: {
                com.raltetix.modulehome.fragment.ChengshiHomeFragment.FloatingActions fragmentListener = this.mListener;
                // fragmentListener != null
                boolean fragmentListenerJavaLangObjectNull = false;



                fragmentListenerJavaLangObjectNull = (fragmentListener) != (null);
                if (fragmentListenerJavaLangObjectNull) {



                    fragmentListener.openColumnEdit();
                }
                break;
            }
            case 3: {
                com.raltetix.modulehome.fragment.ChengshiHomeFragment.FloatingActions fragmentListener = this.mListener;
                // fragmentListener != null
                boolean fragmentListenerJavaLangObjectNull = false;



                fragmentListenerJavaLangObjectNull = (fragmentListener) != (null);
                if (fragmentListenerJavaLangObjectNull) {



                    fragmentListener.hideFloatingWindow();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.suspension
        flag 1 (0x2L): viewModel.title
        flag 2 (0x4L): viewModel.columns
        flag 3 (0x8L): itemClickListener
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): pagerListener
        flag 6 (0x40L): fragmentListener
        flag 7 (0x80L): adapter
        flag 8 (0x100L): null
    flag mapping end*/
}
