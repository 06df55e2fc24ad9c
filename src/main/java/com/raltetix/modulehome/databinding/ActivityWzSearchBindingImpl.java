/*
 * Keeps the search screen's views in step with a WZSearchViewModel. It watches the model's
 * loading, refreshing and showEmpty LiveData and its keyword ObservableField, and pushes their
 * values into view visibility and the search box text. Each setter or observed change sets a bit
 * in mDirtyFlags and requests a rebind; executeBindings then takes and clears those bits and
 * updates only the views whose inputs changed. The keyword is two-way: a text watcher on etSearch
 * writes typed text back into the model, and three clickable views reach the current ClickHandler
 * through _internalCallbackOnClick.
 */
package com.raltetix.modulehome.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.raltetix.core.binding.ShapeBindingAdapter;
import com.raltetix.core.binding.ViewBindingAdapters2;
import com.raltetix.modulehome.BR;
import com.raltetix.modulehome.R;
import com.raltetix.modulehome.generated.callback.ClickCallback;
import com.raltetix.modulehome.viewmodel.WZSearchViewModel;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class ActivityWzSearchBindingImpl extends ActivityWzSearchBinding  implements ClickCallback.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that carry no binding expression to slots 9 to 12 of the bindings
     * array, after slots 0 to 8 used by bound views, so mapBindings can find them by id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts are bound here, so mapBindings gets null for them.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_search_title, 9);
        sViewsWithIds.put(R.id.tv_history, 10);
        sViewsWithIds.put(R.id.flowLayout, 11);
        sViewsWithIds.put(R.id.rv_search, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Bound views with no public field: slots 3 and 5 get click listeners, and slot 4 has its
     * visibility driven by the model.
     */
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    // Inverse Binding Event Handlers

    private InverseBindingListener searchTextListener = new InverseBindingListener() {
        // Runs whenever etSearch's text changes and copies the current text into
        // viewModel.keyword; with a null model or a null keyword field it does nothing, so text
        // typed before setViewModel is kept only in the view.
        @Override
        public void onChange() {
            // Inverse of viewModel.keyword.get()
            //         is viewModel.keyword.set((String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etSearch);
            // localize variables for thread safety
            // viewModel
            com.raltetix.modulehome.viewmodel.WZSearchViewModel viewModel = ActivityWzSearchBindingImpl.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.keyword
            androidx.databinding.ObservableField<java.lang.String> viewModelKeyword = null;
            // viewModel.keyword != null
            boolean viewModelKeywordJavaLangObjectNotNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelKeyword = viewModel.getKeyword();

                viewModelKeywordJavaLangObjectNotNull = (viewModelKeyword) != (null);
                if (viewModelKeywordJavaLangObjectNotNull) {

                    // Setting keyword notifies slot 2, which schedules a rebind that writes the
                    // text back to etSearch; the androidx setText adapter leaves the view alone
                    // when the text is unchanged, so the round trip stops there.
                    viewModelKeyword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Bits 0x1 to 0x8 mark the four observed slots (loading, refreshing, keyword, and slot 3
     * holding showEmpty), 0x10 to 0x80 the variables viewModel, loadMoreListener, clickHandler and
     * refreshListener, and 0x100 a full refresh; higher bits exist only inside executeBindings to
     * record which branch was taken. Starting at -1 makes every bit pending until the
     * constructor's invalidateAll replaces it with 0x100.
     */
    private long mDirtyFlags = -1L;
    public ActivityWzSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the total slot count: 9 bound views plus the 4 id-only views from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityWzSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 observable slots are reserved, matching cases 0 to 3 in onFieldChange and the
        // registration indices used in executeBindings.
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (com.zhy.view.flowlayout.FlowLayout) bindings[11]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.EditText) bindings[2]
            );
        // Each bound view's tag is reset to null now that mapBindings has located it in the
        // bindings array.
        this.etSearch.setTag(null);
        this.ivClear.setTag(null);
        this.ivHistoryClear.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.refreshLayout.setTag(null);
        this.tvCancel.setTag(null);
        // Marks the root view as owned by this binding, so DataBindingUtil.getBinding can find it
        // from the root later.
        setRootTag(root);
        // listeners
        mCallback11 = new com.raltetix.modulehome.generated.callback.ClickCallback(this, 2);
        // Each ClickCallback carries a number that _internalCallbackOnClick switches on:
        // mCallback11 (2) goes on mboundView3 and calls close, mCallback12 (3) goes on mboundView5
        // and calls clearHistory, and mCallback13 (1) goes on tvCancel and calls clearInput.
        mCallback12 = new com.raltetix.modulehome.generated.callback.ClickCallback(this, 3);
        mCallback13 = new com.raltetix.modulehome.generated.callback.ClickCallback(this, 1);
        // Runs last so that the first full binding pass finds all three callbacks already created.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: every mask in executeBindings that tests an input bit
                // includes 0x100, and the derived bits follow from those branches, so any other
                // pending bits add nothing.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one set by a setter whose pass has not run
            // yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id this layout does not declare, so a generic caller can tell the
        // variable was not taken; a wrong object type for a known id fails with ClassCastException
        // at the cast.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.raltetix.modulehome.viewmodel.WZSearchViewModel) variable);
        }
        else if (BR.loadMoreListener == variableId) {
            setLoadMoreListener((OnLoadMoreListener) variable);
        }
        else if (BR.clickHandler == variableId) {
            setClickHandler((com.raltetix.modulehome.activity.WZSearchActivity.ClickHandler) variable);
        }
        else if (BR.refreshListener == variableId) {
            setRefreshListener((OnRefreshListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.raltetix.modulehome.viewmodel.WZSearchViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x10 feeds every model-dependent branch in executeBindings, both the visibility
            // masks (0x11b, 0x111) and the keyword text (0x114), and re-registers the observed
            // slots against the new model.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setClickHandler(@Nullable com.raltetix.modulehome.activity.WZSearchActivity.ClickHandler ClickHandler) {
        this.clickHandler = ClickHandler;
        synchronized(this) {
            // 0x40 is in none of executeBindings' masks, so no view is touched; the new handler
            // takes effect because _internalCallbackOnClick reads the field at click time.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }

    @Override
    public void setLoadMoreListener(@Nullable OnLoadMoreListener OnLoadMoreListener) {
        this.loadMoreListener = OnLoadMoreListener;
        synchronized(this) {
            // Only the 0x120 branch reacts, handing the new value, null included, to
            // bindLoadMoreListener on refreshLayout.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.loadMoreListener);
        super.requestRebind();
    }

    @Override
    public void setRefreshListener(@Nullable OnRefreshListener OnRefreshListener) {
        this.refreshListener = OnRefreshListener;
        synchronized(this) {
            // Handled by the 0x180 branch, which passes the new value, null included, to
            // bindRefreshListener on refreshLayout.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.refreshListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration index given to updateLiveDataRegistration or
        // updateRegistration in executeBindings; returning true asks the base class to schedule a
        // rebind, and false ignores the event.
        switch (localFieldId) {
            case 0 :
                return onLoadingChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onRefreshingChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onSearchTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                // Slot 3 is registered with viewModel.getShowEmpty(), so this handler marks the
                // showEmpty value dirty.
                return onHasMoreChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onLoadingChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        // LiveData changes and whole-object ObservableField notifications arrive as BR._all; any
        // other property id leaves the flags alone and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onRefreshingChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelRefreshing, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onSearchTextChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelKeyword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onHasMoreChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelHasMore, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Take and clear the flags under the same lock the setters use, so a change that lands
        // during this pass sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field viewModel
        WZSearchViewModel viewModel = this.viewModel;
        // field loadMoreListener
        OnLoadMoreListener loadMoreListener = this.loadMoreListener;
        // field refreshListener
        OnRefreshListener refreshListener = this.refreshListener;
        boolean boolLoading = false;
        boolean currentViewModelNotLoading = false;
        java.lang.String currentViewModelKeyword = null;
        boolean boolRefreshing = false;
        boolean currentViewModelNotRefreshing = false;
        boolean boolShowEmpty = false;
        boolean currentViewModelNotShowEmpty = false;
        boolean notRefreshingNorEmpty = false;
        boolean refreshingAndNotEmpty = false;

        if ((dirtyFlags & 0x11fL) != 0) {
            // 0x11b covers loading, refreshing, showEmpty, viewModel and full refresh, but not the
            // keyword bit, so typing alone never recomputes visibility.
            if ((dirtyFlags & 0x11bL) != 0) {
                LiveData<Boolean> viewModelLoading = null;
                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.getLoading();
                }
                // Points slot 0 at the current model's loading LiveData; a null model passes null
                // and drops the old observation.
                updateLiveDataRegistration(0, viewModelLoading);

                // read viewModel.loading.getValue()
                boolLoading = ViewDataBinding.safeUnbox(viewModelLoading != null ? viewModelLoading.getValue() : null);
                currentViewModelNotLoading = !boolLoading;
                // Records which branch later steps need: not loading sets 0x4000 and 0x10000 so
                // refreshing is read, while loading sets 0x2000 and 0x8000 and the refreshing step
                // is skipped.
                if (currentViewModelNotLoading) {
                        dirtyFlags |= 0x14000L;
                }
                else {
                        dirtyFlags |= 0xa000L;
                }
            }
            if ((dirtyFlags & 0x114L) != 0) {
                ObservableField<String> viewModelKeyword = null;
                if (viewModel != null) {
                    // read viewModel.keyword
                    viewModelKeyword = viewModel.getKeyword();
                }
                // Slot 2 observes keyword as an ObservableField rather than LiveData; with a null
                // model or field, the text written at the end is null.
                updateRegistration(2, viewModelKeyword);

                if (viewModelKeyword != null) {
                    // read viewModel.keyword.get()
                    currentViewModelKeyword = viewModelKeyword.get();
                }
            }
        }
        // Reached only when loading is false, so while loading is true refreshing is neither read
        // nor re-registered.
        if ((dirtyFlags & 0x14000L) != 0) {
            LiveData<Boolean> viewModelRefreshing = null;
            if (viewModel != null) {
                // read viewModel.refreshing
                viewModelRefreshing = viewModel.getRefreshing();
            }
            updateLiveDataRegistration(1, viewModelRefreshing);

            // read viewModel.refreshing.getValue()
            boolRefreshing = ViewDataBinding.safeUnbox(viewModelRefreshing != null ? viewModelRefreshing.getValue() : null);
            if ((dirtyFlags & 0x10000L) != 0) {
                currentViewModelNotRefreshing = !boolRefreshing;
            }
        }
        // Refreshing counts only while not loading. Example: loading=true and refreshing=true give
        // boolRefreshing=false and currentViewModelNotRefreshing=false, so bits 0x20000 and 0xa00
        // are set and showEmpty is not read.
        if ((dirtyFlags & 0x11bL) != 0) {
            // refreshing state only counts while not loading
            boolRefreshing = ((currentViewModelNotLoading) ? (boolRefreshing) : (false));
            currentViewModelNotRefreshing = ((currentViewModelNotLoading) ? (currentViewModelNotRefreshing) : (false));
            if (boolRefreshing) {
                    dirtyFlags |= 0x40000L;
            }
            else {
                    dirtyFlags |= 0x20000L;
            }
            if (currentViewModelNotRefreshing) {
                    dirtyFlags |= 0x1400L;
            }
            else {
                    dirtyFlags |= 0xa00L;
            }
        }
        else {
            boolRefreshing = false;
            currentViewModelNotRefreshing = false;
        }
        // 0x41400 is set only when the model is not loading, whether refreshing (0x40000) or not
        // (0x1400), so showEmpty is read only in those states.
        if ((dirtyFlags & 0x41400L) != 0) {
            LiveData<Boolean> viewModelShowEmpty = null;
            if (viewModel != null) {
                // read viewModel.showEmpty
                viewModelShowEmpty = viewModel.getShowEmpty();
            }
            updateLiveDataRegistration(3, viewModelShowEmpty);

            // read viewModel.showEmpty.getValue()
            boolShowEmpty = ViewDataBinding.safeUnbox(viewModelShowEmpty != null ? viewModelShowEmpty.getValue() : null);
            if ((dirtyFlags & 0x41000L) != 0) {
                currentViewModelNotShowEmpty = !boolShowEmpty;
            }
        }
        // Final visibility inputs when loading=false: refreshing=false with showEmpty=true gives
        // ivHistoryClear true; refreshing=false with showEmpty=false gives mboundView4 true;
        // refreshing=true with showEmpty=false gives refreshLayout true; refreshing=true with
        // showEmpty=true gives all three false.
        if ((dirtyFlags & 0x11bL) != 0) {
            boolShowEmpty = ((currentViewModelNotRefreshing) ? (boolShowEmpty) : (false));
            notRefreshingNorEmpty = ((currentViewModelNotRefreshing) ? (currentViewModelNotShowEmpty) : (false));
            refreshingAndNotEmpty = ((boolRefreshing) ? (currentViewModelNotShowEmpty) : (false));
        }
        else {
            boolShowEmpty = false;
        }
        if ((dirtyFlags & 0x111L) != 0) {
            // ivClear follows loading alone: it gets true exactly while loading is true, whatever
            // the other two values are.
            ViewBindingAdapters2.bindVisible(this.ivClear, boolLoading);
        }
        if ((dirtyFlags & 0x11bL) != 0) {
            // At most one of these three gets true in a pass, and while loading all three get
            // false.
            ViewBindingAdapters2.bindVisible(this.ivHistoryClear, boolShowEmpty);
            ViewBindingAdapters2.bindVisible(this.mboundView4, notRefreshingNorEmpty);
            ViewBindingAdapters2.bindVisible(this.refreshLayout, refreshingAndNotEmpty);
        }
        // One-time setup, run only on a full refresh (0x100): click listeners, refresh header and
        // footer, the search box background and the text watcher are installed once per
        // invalidateAll rather than on each data change.
        if ((dirtyFlags & 0x100L) != 0) {
            this.mboundView3.setOnClickListener(mCallback11);
            this.mboundView5.setOnClickListener(mCallback12);
            com.raltetix.core.binding.ViewBindingAdapters2.bindInitFooter(this.refreshLayout, true);
            com.raltetix.core.binding.ViewBindingAdapters2.bindInitHeader(this.refreshLayout, true);
            this.tvCancel.setOnClickListener(mCallback13);
            // Shape arguments are positional, and only the color from R.color.color_f8f8f8 and a
            // single float differ from zero or null, so changing the look means matching positions
            // against ShapeBindingAdapter.bindShape's parameter list.
            ShapeBindingAdapter.bindShape(this.etSearch, 0, ViewDataBinding.getColorFromResource(etSearch, R.color.color_f8f8f8), 0, 0.0F, 0.0F, 0.0F, 30.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null,
                    null, 0, 0, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null,
                    0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null,
                    null, 0, 0, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null,
                    0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, null, null, null, null, null, null, null);
            // Only searchTextListener is supplied; it is what feeds typed text back into
            // viewModel.keyword.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etSearch, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, searchTextListener);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            com.raltetix.core.binding.ViewBindingAdapters2.bindRefreshListener(this.refreshLayout, refreshListener);
        }
        if ((dirtyFlags & 0x120L) != 0) {
            com.raltetix.core.binding.ViewBindingAdapters2.bindLoadMoreListener(this.refreshLayout, loadMoreListener);
        }
        if ((dirtyFlags & 0x114L) != 0) {
            // A null keyword, from a missing model or field, is passed to setText as is.
            TextViewBindingAdapter.setText(this.etSearch, currentViewModelKeyword);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;
        // clickHandler
        com.raltetix.modulehome.activity.WZSearchActivity.ClickHandler clickHandler = this.clickHandler;

        // sourceId is the number given to each ClickCallback in the constructor; with no
        // ClickHandler set, a click does nothing.
        switch(sourceId) {
            case 1: {
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.clearInput();
                }
                break;
            }
            case 2: {
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.close();
                }
                break;
            }
            case 3: {
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.clearHistory();
                }
                break;
            }
        }
    }
}
