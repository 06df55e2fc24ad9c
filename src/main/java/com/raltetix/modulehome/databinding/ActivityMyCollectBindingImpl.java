/*
 * Binds the collect screen's layout: a back image and three tab labels, each with an underline
 * view, driven by a view model's integer load state and a click handler. Setters and LiveData
 * changes OR bits into mDirtyFlags and request a rebind. executeBindings then snapshots and clears
 * those bits and refreshes only the views whose bits are set. The load state picks one selected
 * tab, which is drawn bold in the dark color with its line shown. Clicks go through four
 * ClickCallback objects that route back by id into _internalCallbackOnClick, which reads the click
 * handler at click time.
 */
package com.raltetix.modulehome.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raltetix.modulehome.BR;
import com.raltetix.modulehome.R;

public class ActivityMyCollectBindingImpl extends ActivityMyCollectBinding implements com.raltetix.modulehome.generated.callback.ClickCallback.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views carry an id but no binding expression, so mapBindings stores them at slots 8
        // and 9 of the bindings array, after slots 0 to 7 used by the bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_view, 8);
        sViewsWithIds.put(R.id.container, 9);
    }
    // dirty flags, one bit per variable or observed field
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.ImageView backImage;
    @NonNull
    private final android.view.View firstLine;
    @NonNull
    private final android.view.View secondLine;
    @NonNull
    private final android.view.View thirdLine;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    public ActivityMyCollectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array is sized 10 to hold the eight tagged views plus the two id-only views from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityMyCollectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; slot 0 is the view model's load-state
        // LiveData, handled in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that marked each view for mapBindings; setRootTag then ties this binding
        // to the root view so it can be found from it later.
        this.rootLayout.setTag(null);
        this.backImage = (android.widget.ImageView) bindings[1];
        this.backImage.setTag(null);
        this.firstLine = (android.view.View) bindings[3];
        this.firstLine.setTag(null);
        this.secondLine = (android.view.View) bindings[5];
        this.secondLine.setTag(null);
        this.thirdLine = (android.view.View) bindings[7];
        this.thirdLine.setTag(null);
        this.tvFirst.setTag(null);
        this.tvSecond.setTag(null);
        this.tvThird.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.raltetix.modulehome.generated.callback.ClickCallback(this, 2);
        mCallback3 = new com.raltetix.modulehome.generated.callback.ClickCallback(this, 3);
        mCallback1 = new com.raltetix.modulehome.generated.callback.ClickCallback(this, 1);
        mCallback4 = new com.raltetix.modulehome.generated.callback.ClickCallback(this, 4);
        // Replaces the initial all-ones flags with only the 0x8 full-refresh bit, which every
        // block in executeBindings tests, so the first pass sets every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit map: 0x1 load-state LiveData changed, 0x2 view model set, 0x4 click handler
                // set, 0x8 full refresh. Assigning rather than ORing drops the other bits, and the
                // 0x8 bit still reaches every block.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until the first executeBindings clears the flags, and again after
        // any setter or observed change.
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
        // Unknown ids return false so the caller can tell the variable is not in this layout; an
        // object of the wrong type for a known id fails the cast with ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.raltetix.modulehome.viewmodel.MyCollectViewModel) variable);
        }
        else if (BR.clickHandler == variableId) {
            setClickHandler((com.raltetix.modulehome.activity.MyCollectActivity.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.raltetix.modulehome.viewmodel.MyCollectViewModel ViewModel) {
        // The field is stored before the bit is set so the rebind reads the new view model; the
        // 0x2 bit makes executeBindings re-read its load state and move the LiveData observer to
        // it.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setClickHandler(@Nullable com.raltetix.modulehome.activity.MyCollectActivity.ClickHandler ClickHandler) {
        // Only 0x4 is set, and no block in executeBindings tests it; the click callbacks read
        // mClickHandler when a click happens, so a new handler takes effect without rebinding any
        // view.
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onLoadStateChanged((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onLoadStateChanged(androidx.lifecycle.MutableLiveData<java.lang.Integer> LoadState, int fieldId) {
        // LiveData changes arrive as BR._all; setting 0x1 and returning true makes the base class
        // schedule a rebind that reruns the tab block.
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
            // Snapshot and clear under the lock, so a setter running during this pass adds its bit
            // to a fresh mDirtyFlags and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.raltetix.modulehome.viewmodel.MyCollectViewModel viewModel = mViewModel;
        boolean loadStateIsZero = false;
        boolean loadStateIsOne = false;
        boolean loadStateIsTwo = false;
        int tvFirstTextColor = 0;
        int tvSecondTextColor = 0;
        int tvThirdTextColor = 0;
        // 0xb is 0x1 | 0x2 | 0x8: this runs on a load-state change, a new view model or a full
        // refresh, but not on a new click handler.
        if ((dirtyFlags & 0xbL) != 0) {

                // read viewModel.loadState
                androidx.lifecycle.LiveData<java.lang.Integer> viewModelLoadState = (viewModel != null) ? viewModel.getLoadState() : null;
                // Moves the observer at local field 0 to the current LiveData; with a null view
                // model it passes null and stops observing the old one.
                updateLiveDataRegistration(0, viewModelLoadState);

                // read viewModel.loadState.getValue()
                java.lang.Integer javaLangIntegerViewModelLoadState = (viewModelLoadState != null) ? viewModelLoadState.getValue() : null;
                // safeUnbox turns null into 0, so a missing view model or an unset value selects
                // the tvSecond tab. Example: a value of 2 makes only loadStateIsTwo true.
                int loadState = androidx.databinding.ViewDataBinding.safeUnbox(javaLangIntegerViewModelLoadState);

                loadStateIsOne = loadState == 1;
                loadStateIsZero = loadState == 0;
                loadStateIsTwo = loadState == 2;
                if((dirtyFlags & 0xbL) != 0) {
                    if(loadStateIsOne) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                if((dirtyFlags & 0xbL) != 0) {
                    if(loadStateIsZero) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if((dirtyFlags & 0xbL) != 0) {
                    if(loadStateIsTwo) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }

                // the selected tab is drawn in the dark color, the others in grey
                tvFirstTextColor = getColorFromResource(tvFirst, loadStateIsOne ? R.color.color_222222 : R.color.color_999999);
                // Each color is resolved through its own label view. Example: for loadState 1 only
                // tvFirst gets color_222222, and tvSecond and tvThird get color_999999.
                tvSecondTextColor = getColorFromResource(tvSecond, loadStateIsZero ? R.color.color_222222 : R.color.color_999999);
                tvThirdTextColor = getColorFromResource(tvThird, loadStateIsTwo ? R.color.color_222222 : R.color.color_999999);
        }
        // Runs only on the 0x8 full refresh, because the four callback objects are final and never
        // change. Example: tvFirst gets callback 3, which calls selectArticleTab.
        if ((dirtyFlags & 0x8L) != 0) {

            this.backImage.setOnClickListener(mCallback1);
            this.tvFirst.setOnClickListener(mCallback3);
            this.tvSecond.setOnClickListener(mCallback2);
            this.tvThird.setOnClickListener(mCallback4);
        }
        // Uses the same 0xb mask as the read block, so these calls always get freshly computed
        // values, never the false defaults. loadState 0 shows firstLine and selects tvSecond, 1
        // shows secondLine and selects tvFirst, and 2 shows thirdLine and selects tvThird. Any
        // other value, such as 3, passes false for every line and label.
        if ((dirtyFlags & 0xbL) != 0) {

            com.raltetix.core.binding.ViewBindingAdapters2.bindVisible(this.firstLine, loadStateIsZero);
            com.raltetix.core.binding.ViewBindingAdapters2.bindVisible(this.secondLine, loadStateIsOne);
            com.raltetix.core.binding.ViewBindingAdapters2.bindVisible(this.thirdLine, loadStateIsTwo);
            com.raltetix.core.binding.TextBindingAdapters.bindBold(this.tvFirst, loadStateIsOne);
            com.raltetix.core.binding.TextBindingAdapters.bindTextColor(this.tvFirst, tvFirstTextColor);
            com.raltetix.core.binding.TextBindingAdapters.bindBold(this.tvSecond, loadStateIsZero);
            com.raltetix.core.binding.TextBindingAdapters.bindTextColor(this.tvSecond, tvSecondTextColor);
            com.raltetix.core.binding.TextBindingAdapters.bindBold(this.tvThird, loadStateIsTwo);
            com.raltetix.core.binding.TextBindingAdapters.bindTextColor(this.tvThird, tvThirdTextColor);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies mClickHandler into a local before the null check, so a concurrent set
        // to null between check and call cannot throw; with no handler the click does nothing.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // clickHandler
                com.raltetix.modulehome.activity.MyCollectActivity.ClickHandler clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    clickHandler.selectAllTab();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // clickHandler
                com.raltetix.modulehome.activity.MyCollectActivity.ClickHandler clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    clickHandler.selectArticleTab();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // clickHandler
                com.raltetix.modulehome.activity.MyCollectActivity.ClickHandler clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    clickHandler.close();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // clickHandler
                com.raltetix.modulehome.activity.MyCollectActivity.ClickHandler clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    clickHandler.selectVideoTab();
                }
                break;
            }
        }
    }
}
