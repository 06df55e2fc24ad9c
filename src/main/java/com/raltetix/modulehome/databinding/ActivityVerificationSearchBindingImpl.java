/*
 * Binds the verification search screen's views to a VerificationSearchViewModel, a TextWatcher and
 * a SearchActionHandler. Setters and LiveData change callbacks OR bits into mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the lock and updates
 * only the views whose bits are set. The model's emptyState drives the clear button's visibility,
 * and its tabIndex drives two visibility toggles and two text colors. Five click callbacks are
 * attached on the first full bind and route through _internalCallbackOnClick to whichever handler
 * is set when the click arrives.
 */
package com.raltetix.modulehome.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raltetix.modulehome.BR;
import com.raltetix.modulehome.R;

public class ActivityVerificationSearchBindingImpl extends ActivityVerificationSearchBinding implements com.raltetix.modulehome.generated.callback.ClickCallback.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 11 to 16 of the bindings array, for views located by id;
        // mapBindings fills the other slots, 0 to 10, from the layout itself.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_search_title, 11);
        sViewsWithIds.put(R.id.ll_history_search, 12);
        sViewsWithIds.put(R.id.cl_search_history, 13);
        sViewsWithIds.put(R.id.flowLayout, 14);
        sViewsWithIds.put(R.id.ll_history_list, 15);
        sViewsWithIds.put(R.id.frameLayout, 16);
    }
    // bit set of bindings waiting to be rebound
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * Slot 2 of the bindings; its visibility follows emptyState, and a click on it calls
     * onClearButtonClick.
     */
    @NonNull
    private final android.widget.ImageView clearButton;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback20;
    @Nullable
    private final View.OnClickListener mCallback18;
    @Nullable
    private final View.OnClickListener mCallback21;
    @Nullable
    private final View.OnClickListener mCallback19;
    @Nullable
    private final View.OnClickListener mCallback17;

    /**
     * mapBindings walks root and fills a 17-slot array, one entry per view index 0 to 16, which
     * the private constructor then unpacks.
     */
    public ActivityVerificationSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityVerificationSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: slot 0 for emptyState and slot 1 for
        // tabIndex, matching the ids used in updateLiveDataRegistration and onFieldChange. Views
        // are passed in the parent constructor's parameter order, not in slot order.
        super(bindingComponent, root, 2
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (com.zhy.view.flowlayout.FlowLayout) bindings[14]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.EditText) bindings[1]
            );
        // Each mapped view's tag is reset to null once the view has been captured, and setRootTag
        // then ties root to this binding.
        this.statusBar.setTag(null);
        this.divider.setTag(null);
        this.tvHistoryTitle.setTag(null);
        this.llHistory.setTag(null);
        this.llContainer.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.clearButton = (android.widget.ImageView) bindings[2];
        this.clearButton.setTag(null);
        this.tvCancel.setTag(null);
        this.tvClear.setTag(null);
        this.tvSearch.setTag(null);
        this.etKeyword.setTag(null);
        setRootTag(root);
        // listeners
        mCallback20 = new com.raltetix.modulehome.generated.callback.ClickCallback(this, 4);
        mCallback18 = new com.raltetix.modulehome.generated.callback.ClickCallback(this, 2);
        mCallback21 = new com.raltetix.modulehome.generated.callback.ClickCallback(this, 5);
        mCallback19 = new com.raltetix.modulehome.generated.callback.ClickCallback(this, 3);
        mCallback17 = new com.raltetix.modulehome.generated.callback.ClickCallback(this, 1);
        // Replaces the initial -1 flags with the full-rebind bit, so the first executeBindings
        // reads every variable and attaches the listeners.
        invalidateAll();
    }

    /**
     * Assigns bit 0x40 alone rather than ORing it in. Every mask tested in executeBindings
     * contains 0x40, so this one bit makes every view refresh.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * Stays true while any bit is set, including the 0x40 left by the constructor until the first
     * executeBindings clears it.
     */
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
     * Dispatches a variable by its BR id and returns false for an id this layout does not declare,
     * leaving the binding unchanged.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.raltetix.modulehome.viewmodel.VerificationSearchViewModel) variable);
        }
        else if (BR.textWatcher == variableId) {
            setTextWatcher((android.text.TextWatcher) variable);
        }
        else if (BR.layoutManager == variableId) {
            setLayoutManager((androidx.recyclerview.widget.LinearLayoutManager) variable);
        }
        else if (BR.handler == variableId) {
            setHandler((com.raltetix.modulehome.activity.VerificationSearchActivity.SearchActionHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 belongs to both the emptyState and tabIndex masks, so a new model makes both
     * LiveData be re-read and re-observed from it.
     */
    @Override
    public void setViewModel(@Nullable com.raltetix.modulehome.viewmodel.VerificationSearchViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    /**
     * Bit 0x8 is tested only by mask 0x48, so a new watcher touches etKeyword alone.
     */
    @Override
    public void setTextWatcher(@Nullable android.text.TextWatcher TextWatcher) {
        this.mTextWatcher = TextWatcher;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.textWatcher);
        super.requestRebind();
    }
    /**
     * Only stores the reference: it sets no dirty bit and requests no rebind, so setting it
     * changes no view here.
     */
    @Override
    public void setLayoutManager(@Nullable androidx.recyclerview.widget.LinearLayoutManager LayoutManager) {
        this.mLayoutManager = LayoutManager;
    }
    /**
     * Bit 0x20 appears in no mask in executeBindings; the click cases read mHandler at the moment
     * of the click, so storing it is what takes effect.
     */
    @Override
    public void setHandler(@Nullable com.raltetix.modulehome.activity.VerificationSearchActivity.SearchActionHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    /**
     * Called when an observed LiveData changes; localFieldId is the slot given to
     * updateLiveDataRegistration, 0 for emptyState and 1 for tabIndex, and any other slot returns
     * false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEmptyState((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeTabIndex((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a change reported as BR._all marks bit 0x1; returning true lets a rebind be requested,
     * while other field ids are ignored.
     */
    private boolean onChangeEmptyState(androidx.lifecycle.MutableLiveData<java.lang.Boolean> EmptyState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        return false;
    }
    /**
     * Works like onChangeEmptyState, but for tabIndex and bit 0x2.
     */
    private boolean onChangeTabIndex(androidx.lifecycle.MutableLiveData<java.lang.Integer> TabIndex, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        return false;
    }

    /**
     * The bits are 0x1 for the emptyState value, 0x2 for the tabIndex value, 0x4 viewModel, 0x8
     * textWatcher, 0x20 handler and 0x40 everything. Each LiveData mask also holds 0x4 and 0x40,
     * because a new model or a full rebind means that LiveData must be read again.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change arriving while views are
        // being updated sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.raltetix.modulehome.viewmodel.VerificationSearchViewModel viewModel = mViewModel;
        boolean viewModelEmptyStateBoolean = false;
        java.lang.Boolean viewModelEmptyStateGetValue = null;
        android.text.TextWatcher textWatcher = mTextWatcher;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelEmptyState = null;
        java.lang.Integer viewModelTabIndex = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelTabIndex1 = null;
        int viewModelTabIndex1ViewAndroidColorColorLightGrayCastInt0 = 0;
        boolean viewModelTabIndexBox0 = false;
        boolean viewModelTabIndexBox1 = false;
        int viewModelTabIndex1ViewAndroidColorColorLightGray = 0;

        if ((dirtyFlags & 0x47L) != 0) {


            // With no model, viewModelEmptyState stays null and null is registered in slot 0,
            // replacing any earlier observation; safeUnbox of the null value then gives false.
            if ((dirtyFlags & 0x45L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.emptyState
                        viewModelEmptyState = viewModel.getEmptyState();
                    }
                    updateLiveDataRegistration(0, viewModelEmptyState);


                    if (viewModelEmptyState != null) {
                        // read viewModel.emptyState.getValue()
                        viewModelEmptyStateGetValue = viewModelEmptyState.getValue();
                    }

                    viewModelEmptyStateBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEmptyStateGetValue);
            }
            // Example: a tabIndex holding null or 0 unboxes to 0, so Box0 is true and Box1 false.
            // statusBar then gets true and divider false, tvHistoryTitle gets color_333333 and
            // tvCancel color_999999. A value of 1 flips all four, and a value such as 2 gives
            // false to both views and color_999999 to both texts.
            if ((dirtyFlags & 0x46L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.tabIndex
                        viewModelTabIndex1 = viewModel.getTabIndex();
                    }
                    updateLiveDataRegistration(1, viewModelTabIndex1);


                    if (viewModelTabIndex1 != null) {
                        // read viewModel.tabIndex.getValue()
                        viewModelTabIndex = viewModelTabIndex1.getValue();
                    }

                    // read viewModel.tabIndex.getValue() == 1
                    viewModelTabIndexBox1 = (androidx.databinding.ViewDataBinding.safeUnbox(viewModelTabIndex)) == (1);
                    // read viewModel.tabIndex.getValue() == 0
                    viewModelTabIndexBox0 = (androidx.databinding.ViewDataBinding.safeUnbox(viewModelTabIndex)) == (0);
                if((dirtyFlags & 0x46L) != 0) {
                    if(viewModelTabIndexBox1) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if((dirtyFlags & 0x46L) != 0) {
                    if(viewModelTabIndexBox0) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read (viewModel.tabIndex.getValue() == 0) ? @color/color_333333 : @color/color_999999
                    viewModelTabIndex1ViewAndroidColorColorLightGray = viewModelTabIndexBox0 ? getColorFromResource(tvHistoryTitle, R.color.color_333333) : getColorFromResource(tvHistoryTitle, R.color.color_999999);
                    // read (viewModel.tabIndex.getValue() == 1) ? @color/color_333333 : @color/color_999999
                    viewModelTabIndex1ViewAndroidColorColorLightGrayCastInt0 = viewModelTabIndexBox1 ? getColorFromResource(tvCancel, R.color.color_333333) : getColorFromResource(tvCancel, R.color.color_999999);
            }
        }
        // Applies the visibility and color values computed above whenever tabIndex or viewModel
        // changed or a full rebind is pending.
        if ((dirtyFlags & 0x46L) != 0) {

            com.raltetix.core.binding.ViewBindingAdapters2.bindVisible(this.statusBar, viewModelTabIndexBox0);
            com.raltetix.core.binding.ViewBindingAdapters2.bindVisible(this.divider, viewModelTabIndexBox1);
            com.raltetix.core.binding.TextBindingAdapters.bindTextColor(this.tvHistoryTitle, viewModelTabIndex1ViewAndroidColorColorLightGray);
            com.raltetix.core.binding.TextBindingAdapters.bindTextColor(this.tvCancel, viewModelTabIndex1ViewAndroidColorColorLightGrayCastInt0);
        }
        // Listeners are attached only during a full rebind, because the callbacks never change and
        // later passes can skip them.
        if ((dirtyFlags & 0x40L) != 0) {

            this.llHistory.setOnClickListener(mCallback20);
            this.llContainer.setOnClickListener(mCallback21);
            this.clearButton.setOnClickListener(mCallback17);
            this.tvClear.setOnClickListener(mCallback18);
            this.tvSearch.setOnClickListener(mCallback19);
        }
        // The clear button takes the unboxed emptyState, which is false when there is no model or
        // the value is null.
        if ((dirtyFlags & 0x45L) != 0) {

            com.raltetix.core.binding.ViewBindingAdapters2.bindVisible(this.clearButton, viewModelEmptyStateBoolean);
        }
        // Runs on a new TextWatcher or a full rebind; a null watcher is passed through to
        // bindTextWatcher as it is.
        if ((dirtyFlags & 0x48L) != 0) {

            com.raltetix.core.binding.TextBindingAdapters.bindTextWatcher(this.etKeyword, textWatcher);
        }
    }

    /**
     * Routes each click by its callback id to the matching handler method. mHandler is read once
     * into a local, and a null handler makes the click do nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            case 4: {
                com.raltetix.modulehome.activity.VerificationSearchActivity.SearchActionHandler handler = mHandler;
                if (handler != null) {
                    handler.onHistoryClick();
                }
                break;
            }
            case 2: {
                com.raltetix.modulehome.activity.VerificationSearchActivity.SearchActionHandler handler = mHandler;
                if (handler != null) {
                    handler.onClearClick();
                }
                break;
            }
            case 5: {
                com.raltetix.modulehome.activity.VerificationSearchActivity.SearchActionHandler handler = mHandler;
                if (handler != null) {
                    handler.onContainerClick();
                }
                break;
            }
            case 3: {
                com.raltetix.modulehome.activity.VerificationSearchActivity.SearchActionHandler handler = mHandler;
                if (handler != null) {
                    handler.onSearchClick();
                }
                break;
            }
            case 1: {
                com.raltetix.modulehome.activity.VerificationSearchActivity.SearchActionHandler handler = mHandler;
                if (handler != null) {
                    handler.onClearButtonClick();
                }
                break;
            }
        }
    }
}
