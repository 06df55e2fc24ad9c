/*
 * Binds the elegant-demeanor fragment layout to an ElegantDemeanorViewModel, a page-change
 * listener and a finish handler. Setters and LiveData notifications set bits in mDirtyFlags and
 * request a rebind. executeBindings takes and clears those bits under the lock and updates only
 * the views whose masks match. Four LiveData slots cover the title text, the root layout's
 * visibility flag, the back image's visibility flag and a scroll position, and all four are
 * re-observed when the view model changes. The back image's click goes to the handler's
 * finishActivity, and the refresh layout's header and footer are set up only on a full rebind.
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

public class FragmentElegantDemeanorBindingImpl extends FragmentElegantDemeanorBinding implements ClickCallback.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Only topView is located by id, landing in slot 7; slots 0 to 6 come from views with binding
     * tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts at all ones, so hasPendingBindings is true until the constructor's invalidateAll sets
     * the single full-rebind bit 0x80; every access goes through synchronized(this).
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout linearLayout;
    @NonNull
    private final android.widget.ImageView imageView;
    /**
     * The only click listener, built with source id 1 and attached to the back image only during a
     * full rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener backClickListener;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_view, 7);
    }

    public FragmentElegantDemeanorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentElegantDemeanorBindingImpl(DataBindingComponent bindingComponent, View root,
                                               Object[] bindings) {
        // Passes four observable slots, one per case of onFieldChange; rootLayout and scrollView
        // come from tagged slots, so unlike topView their tags are cleared below.
        super(bindingComponent, root, 4
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (com.raltetix.common.widget.ColumnScrollView) bindings[5]
                , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.view.View) bindings[7]
                , (androidx.viewpager.widget.ViewPager) bindings[6]
        );
        this.rootLayout.setTag(null);
        this.scrollView.setTag(null);
        this.linearLayout = (android.widget.LinearLayout) bindings[0];
        this.linearLayout.setTag(null);
        this.imageView = (android.widget.ImageView) bindings[2];
        this.imageView.setTag(null);
        this.refreshLayout.setTag(null);
        this.titleView.setTag(null);
        this.viewPager.setTag(null);
        // Registers this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        backClickListener = new ClickCallback(this, 1);
        // Replaces the initial all-ones flags with 0x80, which every mask in executeBindings
        // includes, so the first pass binds every view.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit remains, from construction until an executeBindings pass clears them.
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
            // Bit 0x80 alone reaches every branch: for example 0x80 & 0x91 is 0x80, which is
            // non-zero, so the title is read and set on the next pass.
            mDirtyFlags = 128L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match those given to updateLiveDataRegistration: 0 title, 1 root visibility flag,
        // 2 image visibility flag, 3 scroll position; any other slot reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeStringData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1:
                return onChangeSecondFlagData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2:
                return onChangeFirstFlagData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3:
                return onChangeIntegerData((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeStringData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelStringData, int fieldId) {
        // Only a whole-value change (BR.all) marks the slot; returning true makes the base class
        // schedule a rebind. Bit 0x1 feeds mask 0x91, the title text.
        if (fieldId == BR.all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSecondFlagData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelSecondFlagData, int fieldId) {
        // Bit 0x2 feeds mask 0x92, the root layout's visibility.
        if (fieldId == BR.all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFirstFlagData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelFirstFlagData, int fieldId) {
        // Bit 0x4 feeds mask 0x94, the back image's visibility.
        if (fieldId == BR.all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIntegerData(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelIntegerData, int fieldId) {
        // Bit 0x8 feeds mask 0x98, the scroll position.
        if (fieldId == BR.all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.raltetix.modulehome.viewmodel.ElegantDemeanorViewModel ViewModel) {
        // Bit 0x10 lies inside masks 0x91, 0x92, 0x94 and 0x98, so all four LiveData values are
        // read again from the new model and their observers moved to it.
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setPagerListener(@Nullable androidx.viewpager.widget.ViewPager.OnPageChangeListener pagerListener) {
        // Bit 0x20 appears only in mask 0xa0, so only the pager's page-change listener is rebound.
        this.pagerListener = pagerListener;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.pagerListener);
        super.requestRebind();
    }

    @Override
    public void setFragmentHandler(@Nullable com.raltetix.modulehome.fragment.ElegantDemeanorFragment.FinishHandler fragmentHandler) {
        // The handler is read at click time, so no branch of executeBindings tests bit 0x40;
        // notifyPropertyChanged reports the change under BR.callback, the same id setVariable
        // routes here.
        this.fragmentHandler = fragmentHandler;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.callback);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Returns false for any id this layout does not declare, so the caller can tell the value
        // was not applied.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.raltetix.modulehome.viewmodel.ElegantDemeanorViewModel) value);

        } else if (BR.pagerListener == variableId) {
            setPagerListener((androidx.viewpager.widget.ViewPager.OnPageChangeListener) value);

        } else if (BR.callback == variableId) {
            setFragmentHandler((com.raltetix.modulehome.fragment.ElegantDemeanorFragment.FinishHandler) value);

        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * sourceId goes unchecked because the back image's callback, id 1, is the only one. The
     * handler is copied to a local so the null check and the call see the same reference, and a
     * click with no handler set does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.raltetix.modulehome.fragment.ElegantDemeanorFragment.FinishHandler fragmentHandler = this.fragmentHandler;
        boolean fragmentHandlerJavaLangObjectNull = false;


        fragmentHandlerJavaLangObjectNull = (fragmentHandler) != (null);
        if (fragmentHandlerJavaLangObjectNull) {


            fragmentHandler.finishActivity();
        }
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the bits under the lock, so a change arriving mid-pass sets fresh bits
        // and schedules another pass rather than being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand when the view model or a value is null: title null, both flags
        // false, scroll position 0.
        androidx.lifecycle.LiveData<java.lang.String> viewModelStringData = null;
        int viewModelIntegerDataGetValue = 0;
        java.lang.String viewModelStringDataGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelSecondFlagData = null;
        boolean viewModelSecondFlagDataGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelFirstFlagData = null;
        boolean viewModelFirstFlagDataGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelIntegerData = null;
        com.raltetix.modulehome.viewmodel.ElegantDemeanorViewModel viewModel = this.viewModel;
        androidx.viewpager.widget.ViewPager.OnPageChangeListener pagerListener = this.pagerListener;

        // Mask 0x9f covers the four LiveData bits, the view-model bit and full rebind; a change to
        // only the listener or the handler skips every read.
        if ((dirtyFlags & 0x9fL) != 0) {


            if ((dirtyFlags & 0x91L) != 0) {
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelStringData = viewModel.title;
                }
                // A null LiveData still goes through registration, which drops the slot's old
                // observer so a replaced view model stops triggering rebinds.
                updateLiveDataRegistration(0, viewModelStringData);


                if (viewModelStringData != null) {
                    // read viewModel.title.value
                    viewModelStringDataGetValue = viewModelStringData.getValue();
                }
            }
            if ((dirtyFlags & 0x92L) != 0) {

                if (viewModel != null) {
                    // read viewModel.rootVisible
                    viewModelSecondFlagData = viewModel.rootVisible;
                }
                updateLiveDataRegistration(1, viewModelSecondFlagData);


                if (viewModelSecondFlagData != null) {
                    // read viewModel.rootVisible.value
                    viewModelSecondFlagDataGetValue = ViewDataBinding.safeUnbox(viewModelSecondFlagData.getValue());
                }
            }
            if ((dirtyFlags & 0x94L) != 0) {

                if (viewModel != null) {
                    // read viewModel.imageVisible
                    viewModelFirstFlagData = viewModel.imageVisible;
                }
                updateLiveDataRegistration(2, viewModelFirstFlagData);


                if (viewModelFirstFlagData != null) {
                    // read viewModel.imageVisible.value
                    viewModelFirstFlagDataGetValue = ViewDataBinding.safeUnbox(viewModelFirstFlagData.getValue());
                }
            }
            if ((dirtyFlags & 0x98L) != 0) {

                if (viewModel != null) {
                    // read viewModel.scrollPosition
                    viewModelIntegerData = viewModel.getScrollPosition();
                }
                updateLiveDataRegistration(3, viewModelIntegerData);


                // safeUnbox turns a null position into 0, so the scroll view is then sent to
                // position 0.
                if (viewModelIntegerData != null) {
                    // read viewModel.scrollPosition.value
                    viewModelIntegerDataGetValue = ViewDataBinding.safeUnbox(viewModelIntegerData.getValue());
                }
            }
        }
        // Example: flags of only 0x2 match 0x92 and none of the other view masks (0x98, 0x94,
        // 0x80, 0x91, 0xa0), so root visibility is the only view updated.
        if ((dirtyFlags & 0x92L) != 0) {

            com.raltetix.core.binding.ViewBindingAdapters2.bindVisible(this.rootLayout, viewModelSecondFlagDataGetValue);
        }
        if ((dirtyFlags & 0x98L) != 0) {

            // Runs whenever the position LiveData emits, even a repeat of the same value, as well
            // as on a new view model or a full rebind.
            com.raltetix.core.binding.RecyclerViewBindingAdapters.bindSmoothScrollToPosition(this.scrollView, viewModelIntegerDataGetValue);
        }
        if ((dirtyFlags & 0x94L) != 0) {

            com.raltetix.core.binding.ViewBindingAdapters2.bindVisible(this.imageView, viewModelFirstFlagDataGetValue);
        }
        // Only a full rebind attaches the back listener and sets up the refresh layout with the
        // fixed arguments true for the header and false for the footer; later passes leave them
        // alone.
        if ((dirtyFlags & 0x80L) != 0) {

            this.imageView.setOnClickListener(backClickListener);
            com.raltetix.core.binding.ViewBindingAdapters2.bindInitHeader(this.refreshLayout, true);
            com.raltetix.core.binding.ViewBindingAdapters2.bindInitFooter(this.refreshLayout, false);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            // A null title, from a missing view model or value, is passed straight to setText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelStringDataGetValue);
        }
        // Runs on the listener bit or a full rebind, so the first pass binds the listener even if
        // none is set yet, passing null.
        if ((dirtyFlags & 0xa0L) != 0) {

            com.raltetix.core.binding.BindingAdapters.bindPageChangeListener(this.viewPager, pagerListener);
        }
    }
    /* dirty flag bits
        0x1L: viewModel.title
        0x2L: viewModel.rootVisible
        0x4L: viewModel.imageVisible
        0x8L: viewModel.scrollPosition
        0x10L: viewModel
        0x20L: pagerListener
        0x40L: fragmentHandler
        0x80L: full rebind
    */
}
