/*
 * Binds a two-tab layout to a view model and a tab switcher. The view model's total LiveData,
 * observed in local field slot 0, decides which tab indicator is visible and which tab text is
 * dark. Setters and LiveData changes set bits in mDirtyFlags. executeBindings takes and clears
 * those bits under the lock and recomputes the tab state when the total, the view model or
 * everything is dirty (mask 0xb). It wires the three click listeners only on a full pass, and
 * clicks reach _internalCallbackOnClick with ids 1 to 3.
 */
package com.raltetix.qcquan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager.widget.ViewPager;

import com.raltetix.core.binding.ViewBindingAdapters2;
import com.raltetix.qcquan.BR;
import com.raltetix.qcquan.R;
import com.raltetix.qcquan.activity.MyFanFollowActivity;
import com.raltetix.qcquan.generated.callback.ClickCallback;
import com.raltetix.qcquan.viewmodel.MyFanFollowViewModel;

public class ActivityMyFanFollowBindingImpl extends ActivityMyFanFollowBinding implements ClickCallback.ClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // tv_title and viewPager have ids but no binding expression, so they get fixed slots 6 and
        // 7. Slots 0 to 5 come from binding tags, which gives the 8-slot array.
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.viewPager, 7);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * These two views' visibility follows the selected tab. mboundView1 is filled from slot 3 and
     * mboundView5 from slot 5.
     */
    @NonNull
    private final View mboundView1;
    @NonNull
    private final View mboundView5;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback2;

    public ActivityMyFanFollowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityMyFanFollowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the observer slot used for viewModel.total. titleText
        // receives the id-only view in slot 6.
        super(bindingComponent, root, 1
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (ViewPager) bindings[7]
            );
        this.backButton.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (View) bindings[3];
        this.mboundView1.setTag(null);
        this.mboundView5 = (View) bindings[5];
        this.mboundView5.setTag(null);
        this.tabFirst.setTag(null);
        this.tabSecond.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickCallback(this, 1);
        mCallback3 = new ClickCallback(this, 3);
        mCallback2 = new ClickCallback(this, 2);
        // The field initializer set every bit; this call resets the flags to 0x8 so the first pass
        // does the full setup.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // BR.clickProxy maps to setClickHandler, and unknown ids return false. A value of the
        // wrong type throws ClassCastException from the cast.
        if (BR.viewModel == variableId) {
            setViewModel((MyFanFollowViewModel) variable);
        }
        else if (BR.clickProxy == variableId) {
            setClickHandler((MyFanFollowActivity.TabSwitcher) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable MyFanFollowActivity.TabSwitcher ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // Flag 0x4 lies outside both masks executeBindings tests, so no view is redrawn.
            // Clicks pick up the new handler by reading mClickHandler when they happen.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.clickProxy);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable MyFanFollowViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x2 is inside 0xb, so the next pass re-reads total from the new model and moves
            // the observer to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered field, and it holds viewModel.total.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTotal((MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTotal(MutableLiveData<Integer> ViewModelTotal, int fieldId) {
        // A LiveData change arrives as BR._all and marks flag 0x1. Returning true tells the base
        // class a rebind is needed.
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
        // Taking and zeroing the flags together means a change that arrives mid-pass is kept for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel.total
        MutableLiveData<Integer> viewModelTotal = null;
        // viewModel
        MyFanFollowViewModel viewModel = mViewModel;
        // currentPageIndex
        int currentPageIndex = 0;
        // currentPageIndex == 1
        boolean currentPageIndexViewModeliPage1 = false;
        // currentPageIndex == 0
        boolean currentPageIndex0 = false;
        // viewModel.total.getValue()
        Integer viewModelTotalGetValue = null;

        // 0xb combines total (0x1), viewModel (0x2) and all (0x8).
        if ((dirtyFlags & 0xbL) != 0) {
            if (viewModel != null) {
                // read viewModel.total
                viewModelTotal = viewModel.getTotal();
            }
            // Points slot 0 at the current LiveData and drops any earlier registration; with no
            // model it is given null. LiveData updates reach the binding only while a lifecycle
            // owner is set on it.
            updateLiveDataRegistration(0, viewModelTotal);

            if (viewModelTotal != null) {
                // read viewModel.total.getValue()
                viewModelTotalGetValue = viewModelTotal.getValue();
            }

            // read currentPageIndex
            currentPageIndex = ViewDataBinding.safeUnbox(viewModelTotalGetValue);

            // read currentPageIndex == 1
            currentPageIndexViewModeliPage1 = (currentPageIndex) == (1);
            // read currentPageIndex == 0
            currentPageIndex0 = (currentPageIndex) == (0);
            // These branches record the two comparisons as extra bits 0x10 to 0x80 in the local
            // copy. The later checks test only 0x8 and 0xb.
            if((dirtyFlags & 0xbL) != 0) {
                if(currentPageIndexViewModeliPage1) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0xbL) != 0) {
                if(currentPageIndex0) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        // Listeners are attached only on a full pass because the callback objects never change.
        if ((dirtyFlags & 0x8L) != 0) {
            this.backButton.setOnClickListener(mCallback1);
            this.tabFirst.setOnClickListener(mCallback2);
            this.tabSecond.setOnClickListener(mCallback3);
        }
        // For example, a total of 1 hides mboundView1, shows mboundView5, makes tabSecond
        // color_333333 and makes tabFirst color_999999. A null total unboxes to 0 and selects the
        // first tab. A total of 2 hides both indicators and greys both tabs.
        if ((dirtyFlags & 0xbL) != 0) {
            ViewBindingAdapters2.bindVisible(this.mboundView1, currentPageIndex0);
            ViewBindingAdapters2.bindVisible(this.mboundView5, currentPageIndexViewModeliPage1);
            this.tabFirst.setTextColor(((currentPageIndex0) ? (getColorFromResource(tabFirst, R.color.color_333333)) : (getColorFromResource(tabFirst, R.color.color_999999))));
            this.tabSecond.setTextColor(((currentPageIndexViewModeliPage1) ? (getColorFromResource(tabSecond, R.color.color_333333)) : (getColorFromResource(tabSecond, R.color.color_999999))));
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // The mapping is: 1 back button to onDefault; 2 tabFirst to showFans; 3 tabSecond to
        // showFollow. A null handler turns the click into a no-op.
        switch(sourceId) {
            case 1: {
                // clickHandler.onDefault()
                MyFanFollowActivity.TabSwitcher clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;

                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.onDefault();
                }
                break;
            }
            case 2: {
                // clickHandler.showFans()
                MyFanFollowActivity.TabSwitcher clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;

                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.showFans();
                }
                break;
            }
            case 3: {
                // clickHandler.showFollow()
                MyFanFollowActivity.TabSwitcher clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;

                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.showFollow();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.total
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): clickHandler
        flag 3 (0x8L): all bindings
        flag 4 (0x10L): viewModel.total.getValue() != 0
        flag 5 (0x20L): viewModel.total.getValue() == 0
        flag 6 (0x40L): viewModel.total.getValue() != 1
        flag 7 (0x80L): viewModel.total.getValue() == 1
    flag mapping end*/
}
