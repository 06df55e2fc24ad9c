/*
 * Connects the television list layout to its variables through a 64-bit dirty mask. Each setter or
 * LiveData change sets one bit and requests a rebind; executeBindings later reads and clears the
 * mask and updates only the views whose inputs are flagged. The view model's titleText,
 * backVisible and titleBarVisible LiveData are observed as local fields 0 to 2. They drive the
 * title text, the back image's visibility and the constraint layout's visibility, while both
 * listeners are pushed into the SmartRefreshLayout. A click on the back image ends in
 * _internalCallbackOnClick, which calls finishHost on whatever presenter is set at that moment.
 */
package com.raltetix.modulehome.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.raltetix.modulehome.BR;
import com.raltetix.modulehome.R;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class FragmentTelevisionListBindingImpl extends FragmentTelevisionListBinding implements com.raltetix.modulehome.generated.callback.ClickCallback.Listener {

    /**
     * There are no included layouts. sViewsWithIds gives slots 5 to 8 to views looked up by id,
     * while slots 0 to 4 hold the root and the four views that take bound values.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_view, 5);
        sViewsWithIds.put(R.id.tv_channel_title, 6);
        sViewsWithIds.put(R.id.rv_channel, 7);
        sViewsWithIds.put(R.id.rv_column, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;
    @NonNull
    private final android.widget.ImageView imageView;
    @NonNull
    private final android.widget.TextView textView;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    /**
     * mapBindings walks the root's view tree into a 9-slot array, which must be large enough for
     * the highest slot, 8. The private constructor then casts each slot.
     */
    public FragmentTelevisionListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * The slot order fixes the casts: 7 and 8 are the two RecyclerViews, 4 is the refresh layout,
     * 5 the top view and 6 the channel title. The 3 is the number of observable fields, matching
     * the cases in onFieldChange.
     */
    private FragmentTelevisionListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[4]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.constraintLayout.setTag(null);
        this.imageView = (android.widget.ImageView) bindings[2];
        this.imageView.setTag(null);
        this.textView = (android.widget.TextView) bindings[3];
        this.textView.setTag(null);
        // refreshLayout was already stored by the superclass constructor, so it is reached here
        // through the inherited field.
        this.refreshLayout.setTag(null);
        // Stores this binding on the root view, so a later lookup starting from that view can find
        // it.
        setRootTag(root);
        // listeners
        mCallback4 = new com.raltetix.modulehome.generated.callback.ClickCallback(this, 1);
        // Runs after every view and the callback are assigned, so the first rebind sees them all.
        // It replaces the all-ones initial mask with 0x80.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 128L;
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
        if (BR.loadMoreListener == variableId) {
            setLoadMoreListener((OnLoadMoreListener) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.raltetix.modulehome.viewmodel.TelevisionViewModel) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((com.raltetix.modulehome.fragment.TelevisionListFragment.BackHandler) variable);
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
    public void setPresenter(@Nullable com.raltetix.modulehome.fragment.TelevisionListFragment.BackHandler Presenter) {
        // Bit 0x20 appears in no mask in executeBindings, so the rebind requested here updates no
        // view. A new presenter takes effect because the click handler reads the field at click
        // time.
        this.presenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.raltetix.modulehome.viewmodel.TelevisionViewModel ViewModel) {
        // Bit 0x10 is part of the title, back and title-bar masks (0x91, 0x92, 0x94), so a new
        // view model causes all three LiveData fields to be re-read and re-registered.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setRefreshListener(@Nullable OnRefreshListener OnRefreshListener) {
        // Bit 0x40 together with 0x80 forms mask 0xc0, so only bindRefreshListener runs again.
        this.refreshListener = OnRefreshListener;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.refreshListener);
        super.requestRebind();
    }
    @Override
    public void setLoadMoreListener(@Nullable OnLoadMoreListener OnLoadMoreListener) {
        // Bit 0x8 together with 0x80 forms mask 0x88, so only bindLoadMoreListener runs again; a
        // null listener is passed through unchanged.
        this.loadMoreListener = OnLoadMoreListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.loadMoreListener);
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
        // LiveData changes arrive with BR._all as the field id; any other id is ignored and leaves
        // the mask unchanged.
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
        // Copies and clears the mask under the lock. A setter running during this pass then sets
        // fresh bits that schedule another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        OnLoadMoreListener loadMoreListener = this.loadMoreListener;
        com.raltetix.modulehome.viewmodel.TelevisionViewModel viewModel = this.viewModel;
        // These defaults remain when a read branch is skipped, but they are never written in that
        // case, because each write below is guarded by the same mask as its read.
        java.lang.String viewModelTitleTextGetValue = null;
        java.lang.Boolean viewModelBackVisibleGetValue = null;
        java.lang.Boolean viewModelTitleBarVisibleGetValue = null;
        OnRefreshListener refreshListener = this.refreshListener;
        boolean viewModelBackVisibleGetValueBoolean = false;
        boolean viewModelTitleBarVisibleGetValueBoolean = false;

        // 0x97 is the union of the three LiveData masks, so all LiveData reads are skipped when
        // only a listener or the presenter changed.
        if ((dirtyFlags & 0x97L) != 0) {

            // Example: a titleText change sets 0x1, and 0x1 & 0x91 is nonzero. Only this read and
            // the setText below run; both visibility branches are skipped.
            if ((dirtyFlags & 0x91L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.String> viewModelTitleText = null;
                    if (viewModel != null) {
                        // read viewModel.titleText
                        viewModelTitleText = viewModel.titleText;
                    }
                    // Registers slot 0 on the current LiveData, or drops the old registration when
                    // it is null, so a replaced view model stops driving the title. LiveData
                    // updates reach the binding only once a lifecycle owner is set on it.
                    updateLiveDataRegistration(0, viewModelTitleText);

                    if (viewModelTitleText != null) {
                        viewModelTitleTextGetValue = viewModelTitleText.getValue();
                    }
            }
            if ((dirtyFlags & 0x92L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelBackVisible = null;
                    if (viewModel != null) {
                        // read viewModel.backVisible
                        viewModelBackVisible = viewModel.backVisible;
                    }
                    updateLiveDataRegistration(1, viewModelBackVisible);

                    if (viewModelBackVisible != null) {
                        viewModelBackVisibleGetValue = viewModelBackVisible.getValue();
                    }
                    // safeUnbox turns a null Boolean into false, so a missing view model or an
                    // unset value passes false to bindVisible.
                    viewModelBackVisibleGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelBackVisibleGetValue);
            }
            if ((dirtyFlags & 0x94L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelTitleBarVisible = null;
                    if (viewModel != null) {
                        // read viewModel.titleBarVisible
                        viewModelTitleBarVisible = viewModel.titleBarVisible;
                    }
                    updateLiveDataRegistration(2, viewModelTitleBarVisible);

                    if (viewModelTitleBarVisible != null) {
                        viewModelTitleBarVisibleGetValue = viewModelTitleBarVisible.getValue();
                    }
                    viewModelTitleBarVisibleGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTitleBarVisibleGetValue);
            }
        }
        // Each write is guarded by the same mask as the read that produced its value, so views
        // only receive values computed in this pass.
        if ((dirtyFlags & 0x94L) != 0) {

            com.raltetix.core.binding.ViewBindingAdapters2.bindVisible(this.constraintLayout, viewModelTitleBarVisibleGetValueBoolean);
        }
        if ((dirtyFlags & 0x92L) != 0) {

            com.raltetix.core.binding.ViewBindingAdapters2.bindVisible(this.imageView, viewModelBackVisibleGetValueBoolean);
        }
        // Only invalidateAll sets 0x80, so the click listener and the header and footer setup run
        // once per full invalidation, not on each variable change.
        if ((dirtyFlags & 0x80L) != 0) {

            this.imageView.setOnClickListener(mCallback4);
            com.raltetix.core.binding.ViewBindingAdapters2.bindInitHeader(this.refreshLayout, true);
            com.raltetix.core.binding.ViewBindingAdapters2.bindInitFooter(this.refreshLayout, true);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, viewModelTitleTextGetValue);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            com.raltetix.core.binding.ViewBindingAdapters2.bindRefreshListener(this.refreshLayout, refreshListener);
        }
        if ((dirtyFlags & 0x88L) != 0) {

            com.raltetix.core.binding.ViewBindingAdapters2.bindLoadMoreListener(this.refreshLayout, loadMoreListener);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.raltetix.modulehome.fragment.TelevisionListFragment.BackHandler presenter = this.presenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;

        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {
            presenter.finishHost();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.titleText
        flag 1 (0x2L): viewModel.backVisible
        flag 2 (0x4L): viewModel.titleBarVisible
        flag 3 (0x8L): loadMoreListener
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): presenter
        flag 6 (0x40L): refreshListener
        flag 7 (0x80L): null
    flag mapping end*/
}
