/*
 * Binds the verification screen's layout to its variables with a dirty-bit mask. Setters and
 * LiveData changes set bits and request a rebind; executeBindings snapshots and clears the mask
 * and rewrites only the flagged views. From the view model it observes title, backVisible and
 * headerVisible as local fields 0 to 2, which feed the title text, the first image's visibility
 * and the bottom bar's visibility. Each of the three images carries a click callback with its own
 * source id. _internalCallbackOnClick routes ids 1, 2 and 3 to finishActivity, openAssistant and
 * openSearch on the presenter held at click time.
 */
package com.raltetix.modulehome.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.raltetix.modulehome.BR;
import com.raltetix.modulehome.R;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class FragmentVerificationBindingImpl extends FragmentVerificationBinding implements com.raltetix.modulehome.generated.callback.ClickCallback.Listener {

    /**
     * There are no included layouts. Slots 7 to 9 are for views found by id, and slots 0 to 6 hold
     * the root, the bottom bar, the three images, the title view and the refresh layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.floating_title, 7);
        sViewsWithIds.put(R.id.top_view, 8);
        sViewsWithIds.put(R.id.recyclerView, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.ImageView imageViewFirst;
    @NonNull
    private final android.widget.ImageView imageViewSecond;
    @NonNull
    private final android.widget.ImageView imageViewThird;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    /**
     * mapBindings fills a 10-slot array, which is large enough for slot 9, the RecyclerView.
     */
    public FragmentVerificationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    /**
     * The slot order drives the casts: 1 is the bottom bar, 3 the title view, 5 the refresh
     * layout, 7 the floating title, 8 the top view and 9 the RecyclerView. The 3 is the number of
     * observable fields, ids 0 to 2.
     */
    private FragmentVerificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (android.view.View) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.view.View) bindings[8]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageViewFirst = (android.widget.ImageView) bindings[2];
        this.imageViewFirst.setTag(null);
        this.imageViewSecond = (android.widget.ImageView) bindings[4];
        this.imageViewSecond.setTag(null);
        this.imageViewThird = (android.widget.ImageView) bindings[6];
        this.imageViewThird.setTag(null);
        // refreshLayout, titleView and bottomBar were already stored by the superclass constructor
        // and are reached through the inherited fields.
        this.refreshLayout.setTag(null);
        this.titleView.setTag(null);
        this.bottomBar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new com.raltetix.modulehome.generated.callback.ClickCallback(this, 3);
        mCallback5 = new com.raltetix.modulehome.generated.callback.ClickCallback(this, 1);
        mCallback4 = new com.raltetix.modulehome.generated.callback.ClickCallback(this, 2);
        // Called after the callbacks exist, so the first rebind attaches non-null listeners. It
        // replaces the all-ones initial mask with 0x40.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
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
            setViewModel((com.raltetix.modulehome.viewmodel.VerificationViewModel) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((com.raltetix.modulehome.fragment.VerificationFragment.ClickHandler) variable);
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
    public void setViewModel(@Nullable com.raltetix.modulehome.viewmodel.VerificationViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable com.raltetix.modulehome.fragment.VerificationFragment.ClickHandler Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    @Override
    public void setRefreshListener(@Nullable OnRefreshListener OnRefreshListener) {
        this.refreshListener = OnRefreshListener;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.refreshListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitleText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelBackVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelTitleBarVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitleText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitleText, int fieldId) {
        // Only a change with BR._all sets the bit; any other field id leaves the mask unchanged.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBackVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelBackVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitleBarVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelTitleBarVisible, int fieldId) {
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
        // Snapshots and clears the mask under the lock, so bits set by a concurrent setter survive
        // for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.raltetix.modulehome.viewmodel.VerificationViewModel viewModel = this.viewModel;
        java.lang.String viewModelTitleTextGetValue = null;
        java.lang.Boolean viewModelBackVisibleGetValue = null;
        java.lang.Boolean viewModelTitleBarVisibleGetValue = null;
        OnRefreshListener refreshListener = this.refreshListener;
        boolean viewModelBackVisibleGetValueBoolean = false;
        boolean viewModelTitleBarVisibleGetValueBoolean = false;

        // 0x4f is the union of the three LiveData masks; a change to only the presenter or the
        // refresh listener skips these reads.
        if ((dirtyFlags & 0x4fL) != 0) {

            // The value comes from the view model's title field. Example: a title change sets 0x1,
            // and 0x1 & 0x49 is nonzero, so this read and the titleView setText run while both
            // visibility branches are skipped.
            if ((dirtyFlags & 0x49L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.String> viewModelTitleText = null;
                    if (viewModel != null) {
                        // read viewModel.titleText
                        viewModelTitleText = viewModel.title;
                    }
                    // A null argument drops the registration left by a previous view model.
                    // LiveData updates reach the binding only once a lifecycle owner is set on it.
                    updateLiveDataRegistration(0, viewModelTitleText);

                    if (viewModelTitleText != null) {
                        viewModelTitleTextGetValue = viewModelTitleText.getValue();
                    }
            }
            if ((dirtyFlags & 0x4aL) != 0) {
                    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelBackVisible = null;
                    if (viewModel != null) {
                        // read viewModel.backVisible
                        viewModelBackVisible = viewModel.backVisible;
                    }
                    updateLiveDataRegistration(1, viewModelBackVisible);

                    if (viewModelBackVisible != null) {
                        viewModelBackVisibleGetValue = viewModelBackVisible.getValue();
                    }
                    // safeUnbox maps null to false, so when no view model is set, the first image
                    // receives false.
                    viewModelBackVisibleGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelBackVisibleGetValue);
            }
            // headerVisible feeds this local, which below sets the bottom bar's visibility.
            if ((dirtyFlags & 0x4cL) != 0) {
                    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelTitleBarVisible = null;
                    if (viewModel != null) {
                        // read viewModel.titleBarVisible
                        viewModelTitleBarVisible = viewModel.headerVisible;
                    }
                    updateLiveDataRegistration(2, viewModelTitleBarVisible);

                    if (viewModelTitleBarVisible != null) {
                        viewModelTitleBarVisibleGetValue = viewModelTitleBarVisible.getValue();
                    }
                    viewModelTitleBarVisibleGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTitleBarVisibleGetValue);
            }
        }
        if ((dirtyFlags & 0x4aL) != 0) {

            com.raltetix.core.binding.ViewBindingAdapters2.bindVisible(this.imageViewFirst, viewModelBackVisibleGetValueBoolean);
        }
        // Only invalidateAll sets 0x40, so the three click listeners and the refresh layout's
        // footer (false) and header (true) setup run once per full rebind.
        if ((dirtyFlags & 0x40L) != 0) {

            this.imageViewFirst.setOnClickListener(mCallback5);
            this.imageViewSecond.setOnClickListener(mCallback4);
            this.imageViewThird.setOnClickListener(mCallback6);
            com.raltetix.core.binding.ViewBindingAdapters2.bindInitFooter(this.refreshLayout, false);
            com.raltetix.core.binding.ViewBindingAdapters2.bindInitHeader(this.refreshLayout, true);
        }
        // refreshListener may be null here; it is forwarded unchanged.
        if ((dirtyFlags & 0x60L) != 0) {

            com.raltetix.core.binding.ViewBindingAdapters2.bindRefreshListener(this.refreshLayout, refreshListener);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelTitleTextGetValue);
        }
        if ((dirtyFlags & 0x4cL) != 0) {

            com.raltetix.core.binding.ViewBindingAdapters2.bindVisible(this.bottomBar, viewModelTitleBarVisibleGetValueBoolean);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads presenter afresh and skips the call when it is null; an id outside 1 to
        // 3 matches no case and does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.raltetix.modulehome.fragment.VerificationFragment.ClickHandler presenter = this.presenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.finishActivity();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.raltetix.modulehome.fragment.VerificationFragment.ClickHandler presenter = this.presenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.openAssistant();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.raltetix.modulehome.fragment.VerificationFragment.ClickHandler presenter = this.presenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.openSearch();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.titleText
        flag 1 (0x2L): viewModel.backVisible
        flag 2 (0x4L): viewModel.titleBarVisible
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): presenter
        flag 5 (0x20L): refreshListener
        flag 6 (0x40L): null
    flag mapping end*/
}
