/*
 * Binds the topic rank screen to a TopicViewModel and a TopicRankEventHandler. A single observed
 * LiveData holds the current page index, and that value decides which of three labels is dark and
 * which of the three dividers is shown. Setters and LiveData changes set bits in mDirtyFlags;
 * executeBindings clears them and refreshes only the matching views. Taps on the back button and
 * the three labels pass through ClickCallback objects into _internalCallbackOnClick, which calls
 * the listener present at that moment.
 */
package com.raltetix.qcquan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.raltetix.core.binding.ViewBindingAdapters2;
import com.raltetix.qcquan.BR;
import com.raltetix.qcquan.R;
import com.raltetix.qcquan.activity.TopicRankActivity;
import com.raltetix.qcquan.viewmodel.TopicViewModel;

public class ActivityTopicRankBindingImpl extends ActivityTopicRankBinding implements com.raltetix.qcquan.generated.callback.ClickCallback.ClickListener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views found by id go to slots 8 and 9, the slots the super constructor call reads for
        // the title and the pager.
        sViewsWithIds.put(R.id.tv_title, 8);
        sViewsWithIds.put(R.id.viewPager, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView labelFirst;
    @NonNull
    private final android.view.View dividerFirst;
    @NonNull
    private final android.widget.TextView labelSecond;
    @NonNull
    private final android.view.View dividerSecond;
    @NonNull
    private final android.widget.TextView labelThird;
    @NonNull
    private final android.view.View dividerThird;
    // click listeners
    @Nullable
    private final android.view.View.OnClickListener mCallbackThree;
    @Nullable
    private final android.view.View.OnClickListener mCallbackOne;
    @Nullable
    private final android.view.View.OnClickListener mCallbackFour;
    @Nullable
    private final android.view.View.OnClickListener mCallbackTwo;

    public ActivityTopicRankBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots, indices 0 to 9, matching every index used in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityTopicRankBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: id 0 is the page LiveData, used by updateLiveDataRegistration and
        // onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (androidx.viewpager2.widget.ViewPager2) bindings[9]
            );
        this.backButton.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.labelFirst = (android.widget.TextView) bindings[2];
        this.labelFirst.setTag(null);
        this.dividerFirst = (android.view.View) bindings[3];
        this.dividerFirst.setTag(null);
        this.labelSecond = (android.widget.TextView) bindings[4];
        this.labelSecond.setTag(null);
        this.dividerSecond = (android.view.View) bindings[5];
        this.dividerSecond.setTag(null);
        this.labelThird = (android.widget.TextView) bindings[6];
        this.labelThird.setTag(null);
        this.dividerThird = (android.view.View) bindings[7];
        this.dividerThird.setTag(null);
        setRootTag(root);
        // listeners
        mCallbackThree = new com.raltetix.qcquan.generated.callback.ClickCallback(this, 3);
        mCallbackOne = new com.raltetix.qcquan.generated.callback.ClickCallback(this, 1);
        mCallbackFour = new com.raltetix.qcquan.generated.callback.ClickCallback(this, 4);
        mCallbackTwo = new com.raltetix.qcquan.generated.callback.ClickCallback(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is both the full-rebind bit and part of mask 0xb, so this sets the
                // listeners and all label states in one pass.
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
            setViewModel((com.raltetix.qcquan.viewmodel.TopicViewModel) variable);
        }
        else if (BR.listener == variableId) {
            setListener((com.raltetix.qcquan.activity.TopicRankActivity.TopicRankEventHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.raltetix.qcquan.viewmodel.TopicViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is in mask 0xb, so a new view model re-reads and re-registers the page
            // LiveData.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.raltetix.qcquan.activity.TopicRankActivity.TopicRankEventHandler Listener) {
        this.listener = Listener;
        synchronized(this) {
            // Bit 0x4 is outside every mask used in executeBindings; clicks read the listener
            // field when a tap happens, so no rebind is needed.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFlagData((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFlagData(androidx.lifecycle.MutableLiveData<java.lang.Integer> FlagData, int fieldId) {
        // Only a whole-value change (BR._all) marks the page dirty and asks for a rebind.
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
            // The flags are copied and cleared under the lock the setters use, so bits set while
            // this pass runs are kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TopicViewModel viewModel = this.viewModel;
        LiveData<Integer> viewModelPageLiveData = null;
        int viewModelPageLiveDataValue = 0;
        boolean viewModelPageLiveDataValueInt0 = false;
        boolean viewModelPageLiveDataValueInt1 = false;
        boolean viewModelPageLiveDataValueInt2 = false;
        int labelFirstTextColor = 0;
        int labelSecondTextColor = 0;
        int labelThirdTextColor = 0;

        // Mask 0xb covers page change (0x1), view model change (0x2) and full rebind (0x8).
        if ((dirtyFlags & 0xbL) != 0) {

                if (viewModel != null) {
                    // read viewModel.pageLiveData
                    viewModelPageLiveData = viewModel.getPageLiveData();
                }
                // Points observed field 0 at the current page LiveData, or at null when there is
                // no view model.
                updateLiveDataRegistration(0, viewModelPageLiveData);

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.pageLiveData.getValue())
                viewModelPageLiveDataValue = ViewDataBinding.safeUnbox(viewModelPageLiveData != null ? viewModelPageLiveData.getValue() : null);
                viewModelPageLiveDataValueInt2 = viewModelPageLiveDataValue == 2;
                viewModelPageLiveDataValueInt0 = viewModelPageLiveDataValue == 0;
                viewModelPageLiveDataValueInt1 = viewModelPageLiveDataValue == 1;
            if ((dirtyFlags & 0xbL) != 0) {
                if(viewModelPageLiveDataValueInt2) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0xbL) != 0) {
                if(viewModelPageLiveDataValueInt0) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0xbL) != 0) {
                if(viewModelPageLiveDataValueInt1) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

                // Each label is color_222222 when the page equals its index (third 2, first 0,
                // second 1) and color_999999 otherwise. Page 1 makes only labelSecond dark; a page
                // of 3 leaves all three grey.
                labelThirdTextColor = viewModelPageLiveDataValueInt2 ? getColorFromResource(labelThird, R.color.color_222222) : getColorFromResource(labelThird, R.color.color_999999);
                labelFirstTextColor = viewModelPageLiveDataValueInt0 ? getColorFromResource(labelFirst, R.color.color_222222) : getColorFromResource(labelFirst, R.color.color_999999);
                labelSecondTextColor = viewModelPageLiveDataValueInt1 ? getColorFromResource(labelSecond, R.color.color_222222) : getColorFromResource(labelSecond, R.color.color_999999);
        }

        // Listeners are attached only on a full rebind; they stay in place across data changes.
        if ((dirtyFlags & 0x8L) != 0) {
            this.backButton.setOnClickListener(mCallbackOne);
            this.labelFirst.setOnClickListener(mCallbackTwo);
            this.labelSecond.setOnClickListener(mCallbackThree);
            this.labelThird.setOnClickListener(mCallbackFour);
        }
        // Example with page 2: dividerThird gets true and the other two dividers false, and
        // labelThird takes the dark colour.
        if ((dirtyFlags & 0xbL) != 0) {
            this.labelFirst.setTextColor(labelFirstTextColor);
            ViewBindingAdapters2.bindVisible(this.dividerFirst, viewModelPageLiveDataValueInt0);
            this.labelSecond.setTextColor(labelSecondTextColor);
            ViewBindingAdapters2.bindVisible(this.dividerSecond, viewModelPageLiveDataValueInt1);
            this.labelThird.setTextColor(labelThirdTextColor);
            ViewBindingAdapters2.bindVisible(this.dividerThird, viewModelPageLiveDataValueInt2);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // listener
        TopicRankActivity.TopicRankEventHandler listener = this.listener;

        switch(sourceId) {
            case 3: {
                // listener.selectTabOne()
                if (listener != null) { listener.selectTabOne(); }
                break;
            }
            case 1: {
                // listener.onBackClick()
                if (listener != null) { listener.finish(); }
                break;
            }
            case 4: {
                // listener.selectTabTwo()
                if (listener != null) { listener.selectTabTwo(); }
                break;
            }
            case 2: {
                // listener.selectTabZero()
                if (listener != null) { listener.selectTabZero(); }
            }
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.pageLiveData
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): listener
        flag 3 (0x8L): null
        flag 4 (0x10L): page != 0
        flag 5 (0x20L): page == 0
        flag 6 (0x40L): page != 2
        flag 7 (0x80L): page == 2
        flag 8 (0x100L): page != 1
        flag 9 (0x200L): page == 1
    flag mapping end*/
}
