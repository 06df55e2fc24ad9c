/*
 * Concrete binding for the topic screen: it turns an integer page value held in the view model's
 * LiveData into which of three tabs looks selected, and forwards tab clicks to the event handler.
 * Setters and LiveData changes OR bits into mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits under the lock and updates only the views the bits affect. The
 * page LiveData is observed through local field slot 0, so a new value reaches onFieldChange, sets
 * bit 0x1 and causes another pass. The listener is read only when a click arrives, never during
 * binding.
 */
package com.raltetix.qcquan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.raltetix.core.binding.BindingAdapters;
import com.raltetix.qcquan.BR;
import com.raltetix.qcquan.R;
import com.raltetix.qcquan.activity.TopicActivity;
import com.raltetix.qcquan.generated.callback.ClickCallback;
import com.raltetix.qcquan.viewmodel.TopicViewModel;

public class ActivityTopicBindingImpl extends ActivityTopicBinding implements ClickCallback.ClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the id-bearing views to fixed slots 7, 8 and 9 of the bindings array, leaving slots 0
     * to 6 for the root, the three tab texts and the three dividers, as the constructor casts
     * them.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_back, 7);
        sViewsWithIds.put(R.id.tv_title, 8);
        sViewsWithIds.put(R.id.container, 9);
    }
    // dirty bits: 0x1 page LiveData, 0x2 viewModel, 0x4 listener, 0x8 full rebind
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout llRoot;
    @NonNull
    private final android.view.View dividerOne;
    @NonNull
    private final android.view.View dividerTwo;
    @NonNull
    private final android.view.View dividerThree;
    /**
     * Three ClickCallback instances, one per source id 1 to 3, are created once in the constructor
     * and reused on every full rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener thirdClickListener;
    @Nullable
    private final android.view.View.OnClickListener firstClickListener;
    @Nullable
    private final android.view.View.OnClickListener secondClickListener;

    public ActivityTopicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into a 10-slot array, and the private constructor
        // then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityTopicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            );
        this.llRoot = (android.widget.LinearLayout) bindings[0];
        // Clearing the tags the mapping relied on frees them for other use; setRootTag then
        // records this binding on the root view.
        this.llRoot.setTag(null);
        this.dividerOne = (android.view.View) bindings[2];
        this.dividerOne.setTag(null);
        this.dividerTwo = (android.view.View) bindings[4];
        this.dividerTwo.setTag(null);
        this.dividerThree = (android.view.View) bindings[6];
        this.dividerThree.setTag(null);
        this.tvFirstTab.setTag(null);
        this.tvSecondTab.setTag(null);
        this.tvThirdTab.setTag(null);
        setRootTag(root);
        // listeners
        thirdClickListener = new ClickCallback(this, 3);
        firstClickListener = new ClickCallback(this, 1);
        secondClickListener = new ClickCallback(this, 2);
        // Ends construction with a full invalidation, so the first executeBindings pass applies
        // colors, divider visibility and click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags, so after construction only the full-rebind
                // bit 0x8 remains; 0x8 alone satisfies both the 0xb mask and the
                // listener-attachment check.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the -1L starting value, means a pass is still owed.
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
            setListener((com.raltetix.qcquan.activity.TopicActivity.TopicEventHandler) variable);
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
            // Bit 0x2 falls inside the 0xb mask, so a new view model rereads its page LiveData and
            // re-registers the observer.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.raltetix.qcquan.activity.TopicActivity.TopicEventHandler Listener) {
        this.listener = Listener;
        synchronized(this) {
            // Bit 0x4 is outside both the 0xb and 0x8 checks, so changing the listener updates no
            // view; the click callbacks read the new value when a click arrives.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPageLiveData((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPageLiveData(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelPageLiveData, int fieldId) {
        // Only a whole-value change (BR._all) marks bit 0x1 and returns true, reporting the change
        // as relevant; any other field id is ignored.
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
        // Copying and zeroing the flags under the lock means a setter that runs during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelPageViewModelType0 = false;
        boolean viewModelPageViewModelType1 = false;
        boolean viewModelPageViewModelType2 = false;
        int tvFirstTabTextColor = 0;
        int tvSecondTabTextColor = 0;
        int tvThirdTabTextColor = 0;
        TopicViewModel viewModel = this.viewModel;

        // Bits 0x1, 0x2 and 0x8 are the only ones that can change the page, so only they trigger
        // reading it.
        if ((dirtyFlags & 0xbL) != 0) {
                LiveData<java.lang.Integer> viewModelPageLiveData = null;
                if (viewModel != null) {
                    // read viewModel.pageLiveData
                    viewModelPageLiveData = viewModel.getPageLiveData();
                }
                // Registering with slot 0 replaces the observer from any earlier view model; when
                // viewModel is null, the null argument drops it.
                updateLiveDataRegistration(0, viewModelPageLiveData);

                // a missing view model or value counts as page 0
                int viewModelPage = safeUnbox(viewModelPageLiveData != null ? viewModelPageLiveData.getValue() : null);
                // Exactly one of the three flags is true for pages 0, 1 or 2; any other value,
                // such as 3 or -1, leaves all three false.
                viewModelPageViewModelType2 = viewModelPage == 2;
                viewModelPageViewModelType0 = viewModelPage == 0;
                viewModelPageViewModelType1 = viewModelPage == 1;

                if((dirtyFlags & 0xbL) != 0) {
                    if(viewModelPageViewModelType2) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if((dirtyFlags & 0xbL) != 0) {
                    if(viewModelPageViewModelType0) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                if((dirtyFlags & 0xbL) != 0) {
                    if(viewModelPageViewModelType1) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                // Each tab takes color_d9000000 when its page matches and color_999999 otherwise;
                // for page 1, only tvSecondTab gets color_d9000000.
                tvThirdTabTextColor = getColorFromResource(tvThirdTab, viewModelPageViewModelType2 ? R.color.color_d9000000 : R.color.color_999999);
                tvFirstTabTextColor = getColorFromResource(tvFirstTab, viewModelPageViewModelType0 ? R.color.color_d9000000 : R.color.color_999999);
                tvSecondTabTextColor = getColorFromResource(tvSecondTab, viewModelPageViewModelType1 ? R.color.color_d9000000 : R.color.color_999999);
            }
        if ((dirtyFlags & 0xbL) != 0) {
            // Each divider's visibility follows one page flag, so a page outside 0 to 2 passes
            // false to all three.
            com.raltetix.core.binding.ViewBindingAdapters2.bindVisible(this.dividerOne, viewModelPageViewModelType1);
            com.raltetix.core.binding.ViewBindingAdapters2.bindVisible(this.dividerTwo, viewModelPageViewModelType0);
            com.raltetix.core.binding.ViewBindingAdapters2.bindVisible(this.dividerThree, viewModelPageViewModelType2);
            this.tvFirstTab.setTextColor(tvFirstTabTextColor);
            this.tvSecondTab.setTextColor(tvSecondTabTextColor);
            this.tvThirdTab.setTextColor(tvThirdTabTextColor);
        }
        // Click listeners never change, so they are attached only on a full rebind, not when the
        // page or view model changes.
        if ((dirtyFlags & 0x8L) != 0) {
            this.tvFirstTab.setOnClickListener(this.secondClickListener);
            this.tvSecondTab.setOnClickListener(this.firstClickListener);
            this.tvThirdTab.setOnClickListener(this.thirdClickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 3: {
                TopicActivity.TopicEventHandler listener = this.listener;
                if (listener != null) {
                    listener.onLoginTabClick();
                }
                break;
            }
            case 1: {
                TopicActivity.TopicEventHandler listener = this.listener;
                if (listener != null) {
                    listener.selectTabZero();
                }
                break;
            }
            case 2: {
                TopicActivity.TopicEventHandler listener = this.listener;
                if (listener != null) {
                    listener.selectTabOne();
                }
                break;
            }
        }
    }
}
