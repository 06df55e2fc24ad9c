/*
 * Binds the double-column fragment layout to a ColumnFragmentViewModel, a pager adapter, a
 * page-change listener and a click handler. Setters and LiveData change notifications only set
 * bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the lock, then updates only the view groups whose masks match. Three LiveData slots
 * (column names, back-image flag and the index value) are re-observed each time the view model
 * changes. The index value drives the title colors, bold state, indicators and the pager's current
 * item. Clicks on the back image and the two titles arrive through ClickCallback ids 1 to 3 and go
 * to the handler read at click time.
 */
package com.raltetix.modulehome.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.raltetix.modulehome.BR;
import com.raltetix.modulehome.R;
import com.raltetix.modulehome.generated.callback.ClickCallback;

public class FragmentDoubleColumnBindingImpl extends FragmentDoubleColumnBinding implements ClickCallback.Listener {

    /**
     * Null because the layout declares no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views with no binding expression to slots 7 to 10 in the array mapBindings
     * fills; slots 0 to 6 hold the views found by their binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Pending-change bitmask, always accessed under synchronized(this); the legend after
     * executeBindings names each bit. It starts at all ones, so hasPendingBindings is true until
     * the constructor's invalidateAll replaces it with the single full-rebind bit 0x80.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout linearLayout;
    @NonNull
    private final android.widget.ImageView imageView;
    @NonNull
    private final View leftIndicator;
    @NonNull
    private final View rightIndicator;
    /**
     * Built once in the constructor, each as a ClickCallback with its own source id routed back to
     * _internalCallbackOnClick; they are attached to the views only during a full rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener leftClickListener;
    @Nullable
    private final android.view.View.OnClickListener rightClickListener;
    @Nullable
    private final android.view.View.OnClickListener backClickListener;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_view, 7);
        sViewsWithIds.put(R.id.title_view, 8);
        sViewsWithIds.put(R.id.left_tab, 9);
        sViewsWithIds.put(R.id.right_tab, 10);
    }

    /**
     * mapBindings walks the root and fills 11 slots: indexes 0 to 6 from binding tags and 7 to 10
     * from sViewsWithIds.
     */
    public FragmentDoubleColumnBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private FragmentDoubleColumnBindingImpl(DataBindingComponent bindingComponent, View root,
                                            Object[] bindings) {
        // Passes 3 as the count of observable slots, matching the three cases of onFieldChange,
        // then hands the base class its public views by the slot indexes above.
        super(bindingComponent, root, 3
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
                , (android.view.View) bindings[7]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[4]
                , (com.raltetix.core.widget.ViewPagerNoScroll) bindings[6]
        );
        // Views used only here are kept as private fields; setTag(null) clears the tag mapBindings
        // used to locate each one.
        this.linearLayout = (android.widget.LinearLayout) bindings[0];
        this.linearLayout.setTag(null);
        this.imageView = (android.widget.ImageView) bindings[1];
        this.imageView.setTag(null);
        this.leftIndicator = (android.view.View) bindings[3];
        this.leftIndicator.setTag(null);
        this.rightIndicator = (android.view.View) bindings[5];
        this.rightIndicator.setTag(null);
        this.leftTitleView.setTag(null);
        this.rightTitleView.setTag(null);
        this.viewPager.setTag(null);
        // Registers this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        leftClickListener = new ClickCallback(this, 2);
        rightClickListener = new ClickCallback(this, 3);
        backClickListener = new ClickCallback(this, 1);
        // Sets only the full-rebind bit 0x80, which every mask in executeBindings contains, so the
        // first pass binds every view.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set, including after a setter call that no executeBindings pass
        // has handled yet.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, because 0x80 alone reaches every branch: for example
            // 0x80 & 0x89 is 0x80, which is non-zero, so the column names are read and set.
            mDirtyFlags = 128L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 column data, 1
        // back-image flag, 2 index value; any other slot reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeColumnData((androidx.lifecycle.MutableLiveData<com.raltetix.request.bean.DoubleColumnBean>) object, fieldId);
            case 1:
                return onChangeFlagData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2:
                return onChangeIndexData((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeColumnData(androidx.lifecycle.MutableLiveData<com.raltetix.request.bean.DoubleColumnBean> ViewModelColumnData, int fieldId) {
        // Only a whole-value change (BR.all) marks the slot dirty; returning true makes the base
        // class schedule a rebind, while false leaves the flags as they are. Bit 0x1 feeds mask
        // 0x89, the two titles' text.
        if (fieldId == BR.all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFlagData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelFlagData, int fieldId) {
        // Bit 0x2 feeds mask 0x8a, the back image's visibility.
        if (fieldId == BR.all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIndexData(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelIndexData, int fieldId) {
        // Bit 0x4 feeds mask 0x8c, so a new index value recolors both titles and updates the
        // indicators and the pager.
        if (fieldId == BR.all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x8 lies inside masks 0x89, 0x8a and 0x8c, so all three LiveData values are read again
     * from the new model and their observers moved to it; notifyPropertyChanged tells observers of
     * this binding that the variable changed.
     */
    @Override
    public void setViewModel(@Nullable com.raltetix.modulehome.viewmodel.ColumnFragmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Bit 0x10 appears only in mask 0x90, so a new listener touches nothing but the pager's
     * page-change binding.
     */
    @Override
    public void setPagerListener(@Nullable androidx.viewpager.widget.ViewPager.OnPageChangeListener pagerListener) {
        this.mPageChangeListener = pagerListener;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.pagerListener);
        super.requestRebind();
    }

    /**
     * Bit 0x20 appears only in mask 0xa0, so only the pager adapter is rebound.
     */
    @Override
    public void setPagerAdapter(@Nullable androidx.fragment.app.FragmentStatePagerAdapter pagerAdapter) {
        this.mPagerAdapter = pagerAdapter;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.pagerAdapter);
        super.requestRebind();
    }

    /**
     * The handler is read when a click arrives, not in executeBindings, so a new handler takes
     * effect on the next click even before the rebind runs.
     */
    @Override
    public void setPageCallback(@Nullable com.raltetix.modulehome.fragment.DoubleColumnFragment.ColumnClickHandler pageCallback) {
        this.mPageCallback = pageCallback;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.callback);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.raltetix.modulehome.viewmodel.ColumnFragmentViewModel) value);

        } else if (BR.pagerListener == variableId) {
            setPagerListener((androidx.viewpager.widget.ViewPager.OnPageChangeListener) value);

        } else if (BR.pagerAdapter == variableId) {
            setPagerAdapter((androidx.fragment.app.FragmentStatePagerAdapter) value);

        } else if (BR.callback == variableId) {
            setPageCallback((com.raltetix.modulehome.fragment.DoubleColumnFragment.ColumnClickHandler) value);

        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // sourceId is the id each ClickCallback got in the constructor. The handler is copied to a
        // local so the null check and the call use the same reference even if setPageCallback runs
        // meanwhile. A click with no handler set does nothing, and an unknown id falls through the
        // empty default.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                com.raltetix.modulehome.fragment.DoubleColumnFragment.ColumnClickHandler pageCallback = mPageCallback;
                boolean pageCallbackJavaLangObjectNull = false;


                pageCallbackJavaLangObjectNull = (pageCallback) != (null);
                if (pageCallbackJavaLangObjectNull) {


                    pageCallback.finishActivity();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.raltetix.modulehome.fragment.DoubleColumnFragment.ColumnClickHandler pageCallback = mPageCallback;
                boolean pageCallbackJavaLangObjectNull = false;


                pageCallbackJavaLangObjectNull = (pageCallback) != (null);
                if (pageCallbackJavaLangObjectNull) {


                    pageCallback.selectLeftTab();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.raltetix.modulehome.fragment.DoubleColumnFragment.ColumnClickHandler pageCallback = mPageCallback;
                boolean pageCallbackJavaLangObjectNull = false;


                pageCallbackJavaLangObjectNull = (pageCallback) != (null);
                if (pageCallbackJavaLangObjectNull) {


                    pageCallback.selectRightTab();
                }
                break;
            }
            default:
        }
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the bits under the lock, so a change arriving while the views are
        // updated sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start at null, false and 0 and keep those values when the view model or a
        // LiveData value is null; in that case the titles get null text, the back image gets
        // false, and index 0 selects the left side.
        com.raltetix.modulehome.viewmodel.ColumnFragmentViewModel viewModel = mViewModel;
        androidx.viewpager.widget.ViewPager.OnPageChangeListener pagerListener = mPageChangeListener;
        androidx.fragment.app.FragmentStatePagerAdapter pagerAdapter = mPagerAdapter;
        androidx.lifecycle.LiveData<com.raltetix.request.bean.DoubleColumnBean> viewModelColumnData = null;
        com.raltetix.request.bean.DoubleColumnBean viewModelColumnDataGetValue = null;
        com.raltetix.request.bean.DoubleColumnItem viewModelColumnDataGetValueLeftColumn = null;
        com.raltetix.request.bean.DoubleColumnItem viewModelColumnDataGetValueRightColumn = null;
        java.lang.String viewModelColumnDataGetValueLeftColumnName = null;
        java.lang.String viewModelColumnDataGetValueRightColumnName = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelFlagData = null;
        boolean viewModelFlagDataGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelIndexData = null;
        int viewModelIndexDataGetValueIntegervalue = 0;
        boolean viewModelIndexDataGetValueIntegerValueInt1 = false;
        boolean viewModelIndexDataGetValueIntegerValueInt0 = false;
        int intRightColorIntColorJavaLangObjectNullColor_222222Color_999999 = 0;
        int intLeftColorIntColorJavaLangObjectNullColor_222222Color_999999 = 0;
        int intRightColor = 0;
        int intLeftColor = 0;

        // Mask 0x8f is every bit a view-model read depends on (0x1, 0x2, 0x4, 0x8) plus full
        // rebind, so the block is skipped when only the adapter, listener or handler changed.
        if ((dirtyFlags & 0x8fL) != 0) {


            if ((dirtyFlags & 0x89L) != 0) {
                if (viewModel != null) {
                    // read viewModel.doubleColumn
                    viewModelColumnData = viewModel.getDoubleColumn();
                }
                // Called even when the LiveData is null; a null value makes the slot drop its
                // previous observer, so an old view model stops triggering rebinds.
                updateLiveDataRegistration(0, viewModelColumnData);


                // Each null check leaves the later values null, so a missing bean or column yields
                // a null name rather than an exception.
                if (viewModelColumnData != null) {
                    // read viewModel.doubleColumn.value
                    viewModelColumnDataGetValue = viewModelColumnData.getValue();
                }
                if (viewModelColumnDataGetValue != null) {
                    // read viewModel.doubleColumn.value.leftColumn
                    viewModelColumnDataGetValueLeftColumn = viewModelColumnDataGetValue.getLeftColumn();
                    // read viewModel.doubleColumn.value.rightColumn
                    viewModelColumnDataGetValueRightColumn = viewModelColumnDataGetValue.getRightColumn();
                }


                if (viewModelColumnDataGetValueLeftColumn != null) {
                    // read viewModel.doubleColumn.value.leftColumn.name
                    viewModelColumnDataGetValueLeftColumnName = viewModelColumnDataGetValueLeftColumn.getName();
                }
                if (viewModelColumnDataGetValueRightColumn != null) {
                    // read viewModel.doubleColumn.value.rightColumn.name
                    viewModelColumnDataGetValueRightColumnName = viewModelColumnDataGetValueRightColumn.getName();
                }


            }
            if ((dirtyFlags & 0x8aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.backVisible
                    viewModelFlagData = viewModel.backVisible;
                }
                // Observes the back-image flag in slot 1; safeUnbox below turns a null value into
                // false.
                updateLiveDataRegistration(1, viewModelFlagData);


                if (viewModelFlagData != null) {
                    // read viewModel.backVisible.value
                    viewModelFlagDataGetValue = ViewDataBinding.safeUnbox(viewModelFlagData.getValue());
                }
            }
            if ((dirtyFlags & 0x8cL) != 0) {

                if (viewModel != null) {
                    // read viewModel.selectedIndex
                    viewModelIndexData = viewModel.getLoadState();
                }
                // Observes getLoadState in slot 2; safeUnbox below turns a null value into 0,
                // which counts as the left tab.
                updateLiveDataRegistration(2, viewModelIndexData);


                if (viewModelIndexData != null) {
                    // read viewModel.selectedIndex.value
                    viewModelIndexDataGetValueIntegervalue = ViewDataBinding.safeUnbox(viewModelIndexData.getValue());
                }


                // read viewModel.selectedIndex.value == 1
                viewModelIndexDataGetValueIntegerValueInt1 = viewModelIndexDataGetValueIntegervalue == 1;
                // read viewModel.selectedIndex.value == 0
                viewModelIndexDataGetValueIntegerValueInt0 = viewModelIndexDataGetValueIntegervalue == 0;
                // These bits go only into the local copy of the flags, never back into
                // mDirtyFlags.
                if ((dirtyFlags & 0x8cL) != 0) {
                    if (viewModelIndexDataGetValueIntegerValueInt1) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
                if ((dirtyFlags & 0x8cL) != 0) {
                    if (viewModelIndexDataGetValueIntegerValueInt0) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }


                // read viewModel.selectedIndex.value == 1 ? R.color.color_222222 : R.color.color_999999
                intRightColorIntColorJavaLangObjectNullColor_222222Color_999999 = ((viewModelIndexDataGetValueIntegerValueInt1) ? (R.color.color_222222) : (R.color.color_999999));
                // read viewModel.selectedIndex.value == 0 ? R.color.color_222222 : R.color.color_999999
                intLeftColorIntColorJavaLangObjectNullColor_222222Color_999999 = ((viewModelIndexDataGetValueIntegerValueInt0) ? (R.color.color_222222) : (R.color.color_999999));

                // getColorFromResource resolves each resource id through the title view's context
                // into a color int. Example: value 1 gives the right title color_222222 and the
                // left color_999999, value 0 the reverse, and any other value, such as 2, leaves
                // both on color_999999.
                intRightColor = ViewDataBinding.getColorFromResource(this.rightTitleView, intRightColorIntColorJavaLangObjectNullColor_222222Color_999999);
                intLeftColor = ViewDataBinding.getColorFromResource(this.leftTitleView, intLeftColorIntColorJavaLangObjectNullColor_222222Color_999999);
            }
        }
        // The back image's visibility follows the unboxed flag, rerun on a new flag value, a new
        // view model or a full rebind.
        if ((dirtyFlags & 0x8aL) != 0) {

            com.raltetix.core.binding.ViewBindingAdapters2.bindVisible(this.imageView, viewModelFlagDataGetValue);
        }
        // Only a full rebind (0x80) attaches the click listeners; they are final and never
        // replaced, so later passes have nothing to redo here.
        if ((dirtyFlags & 0x80L) != 0) {

            this.imageView.setOnClickListener(backClickListener);
            this.leftTitleView.setOnClickListener(leftClickListener);
            this.rightTitleView.setOnClickListener(rightClickListener);
        }
        // The two booleans can't both be true. Example: value 1 gives true to the right indicator
        // and the right title's bold, false to the left ones, and pager item 1; value 2 gives
        // false to all four while the pager still gets item 2.
        if ((dirtyFlags & 0x8cL) != 0) {


            com.raltetix.core.binding.ViewBindingAdapters2.bindVisible(this.leftIndicator, viewModelIndexDataGetValueIntegerValueInt0);
            com.raltetix.core.binding.ViewBindingAdapters2.bindVisible(this.rightIndicator, viewModelIndexDataGetValueIntegerValueInt1);
            com.raltetix.core.binding.TextBindingAdapters.bindBold(this.leftTitleView, viewModelIndexDataGetValueIntegerValueInt0);
            com.raltetix.core.binding.TextBindingAdapters.bindTextColor(this.leftTitleView, intLeftColor);
            com.raltetix.core.binding.TextBindingAdapters.bindBold(this.rightTitleView, viewModelIndexDataGetValueIntegerValueInt1);
            com.raltetix.core.binding.TextBindingAdapters.bindTextColor(this.rightTitleView, intRightColor);
            com.raltetix.core.binding.BindingAdapters.bindCurrentItem(this.viewPager, viewModelIndexDataGetValueIntegervalue);
        }
        // Null names, from a missing view model, bean or column, are passed straight to setText.
        if ((dirtyFlags & 0x89L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.leftTitleView, viewModelColumnDataGetValueLeftColumnName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rightTitleView, viewModelColumnDataGetValueRightColumnName);
        }
        // Runs on the adapter bit or a full rebind, so the first pass passes whatever adapter is
        // set, possibly null.
        if ((dirtyFlags & 0xa0L) != 0) {

            com.raltetix.core.binding.BindingAdapters.bindAdapter(this.viewPager, pagerAdapter);
        }
        // Runs on the listener bit or a full rebind; before setPagerListener is called the value
        // passed is null.
        if ((dirtyFlags & 0x90L) != 0) {

            com.raltetix.core.binding.BindingAdapters.bindPageChangeListener(this.viewPager, pagerListener);
        }
    }
    /* dirty flag bits
        0x1L: viewModel.doubleColumn
        0x2L: viewModel.backVisible
        0x4L: viewModel.selectedIndex
        0x8L: viewModel
        0x10L: pagerListener
        0x20L: pagerAdapter
        0x40L: callback
        0x80L: full rebind
        0x100L / 0x200L: viewModel.selectedIndex.value == 1 false / true
        0x400L / 0x800L: viewModel.selectedIndex.value == 0 false / true
    */
}
