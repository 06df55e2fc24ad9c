/*
 * Concrete binding for fragment_serve that pushes ServeViewModel state and the other variables
 * into six views: a ConstraintLayout and an ImageView whose visibility is bound, a title TextView,
 * a SmartRefreshLayout and a RecyclerView, with the ImageView's click also bound. Each setter and
 * each LiveData change sets a bit in mDirtyFlags and asks for a rebind; executeBindings later
 * takes and clears those bits and reruns only the blocks whose masks match. Four LiveData slots,
 * ids 0 to 3, are observed through updateLiveDataRegistration, and onFieldChange maps a change in
 * slot N back to bit 1<<N. Bit 0x100 means a full refresh and is the only bit invalidateAll sets;
 * the constructor calls it so the first pass binds everything.
 */
package com.raltetix.modulehome.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.raltetix.modulehome.BR;
import com.raltetix.modulehome.R;

/**
 * Implements ClickCallback.Listener so the single mCallback1 object can route the ImageView's
 * clicks back into _internalCallbackOnClick.
 */
public class FragmentServeBindingImpl extends FragmentServeBinding implements com.raltetix.modulehome.generated.callback.ClickCallback.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only top_view is located by id, at slot 6; slots 0 to 5 are the views carrying binding
        // expressions, which mapBindings finds by their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_view, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final com.scwang.smartrefresh.layout.SmartRefreshLayout mboundView4;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView5;
    /**
     * Created once in the constructor, but attached to mboundView2 only on a full-refresh pass.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public FragmentServeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the size of the view array mapBindings fills: indices 0 to 5 for the bound views
        // plus 6 for top_view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentServeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of LiveData slots this binding may observe, matching cases 0 to 3 in
        // onFieldChange.
        super(bindingComponent, root, 4
            , (android.view.View) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tag has already served mapBindings in locating this view, so clearing it frees the
        // tag for other code.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.recyclerview.widget.RecyclerView) bindings[5];
        this.mboundView5.setTag(null);
        // Tags the root with this binding so DataBindingUtil can find the binding from the root
        // view later.
        setRootTag(root);
        // Source id 1 comes back to _internalCallbackOnClick on each click; with a single callback
        // the id is not checked there.
        mCallback1 = new com.raltetix.modulehome.generated.callback.ClickCallback(this, 1);
        // Runs last so every view field and the callback exist before the first pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x100 is enough, because every mask tested in executeBindings includes
                // that bit; the assignment also overwrites the all-ones start value of
                // mDirtyFlags.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There are no included layouts, so pending work consists only of this binding's own
            // flags.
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
            setViewModel((com.raltetix.modulehome.viewmodel.ServeViewModel) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((androidx.recyclerview.widget.RecyclerView.Adapter) variable);
        }
        else if (BR.listener == variableId) {
            setListener((com.raltetix.modulehome.fragment.ServeFragment.ActivityCloser) variable);
        }
        else if (BR.refreshListener == variableId) {
            setRefreshListener((com.scwang.smartrefresh.layout.listener.OnRefreshListener) variable);
        }
        else {
            // Returns false for ids this layout does not declare, so generic callers can tell the
            // value was ignored; a known id given a value of the wrong type fails at the cast with
            // ClassCastException.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.raltetix.modulehome.viewmodel.ServeViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is in the title, visibility and list masks. For example, after
            // setViewModel(vm) dirtyFlags is 0x10, which passes 0x111, 0x112, 0x114 and 0x138 but
            // not 0x100 or 0x180, so all four LiveData are reread and re-registered.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter Adapter) {
        this.adapter = Adapter;
        synchronized(this) {
            // Bit 0x20 appears only in 0x13f and 0x138, so a new adapter reruns just the list
            // block and rebinds the RecyclerView with the current list.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.raltetix.modulehome.fragment.ServeFragment.ActivityCloser Listener) {
        this.listener = Listener;
        synchronized(this) {
            // No mask in executeBindings includes 0x40, so this pass changes no view; the new
            // listener still takes effect because _internalCallbackOnClick reads the field when a
            // click arrives.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    @Override
    public void setRefreshListener(@Nullable com.scwang.smartrefresh.layout.listener.OnRefreshListener RefreshListener) {
        this.refreshListener = RefreshListener;
        synchronized(this) {
            // Bit 0x80 is tested only by mask 0x180, which reattaches the refresh listener to the
            // SmartRefreshLayout and touches nothing else.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.refreshListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for the title, 1 for the
        // getBackArrowsVisibility LiveData, 2 for the getTopBarVisibility LiveData and 3 for the
        // list; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelRefreshing((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelList((androidx.lifecycle.MutableLiveData<java.util.List<com.raltetix.request.bean.ServeSettingBean>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        // Only a whole-value change, BR._all, marks the field dirty; any other field id
        // returns false and no rebind follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRefreshing(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelRefreshing, int fieldId) {
        // Same rule as the title handler, for the LiveData held in slot 1, setting bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelList(androidx.lifecycle.MutableLiveData<java.util.List<com.raltetix.request.bean.ServeSettingBean>> ViewModelList, int fieldId) {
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
        synchronized(this) {
            // Taking and clearing the flags under the lock means a change arriving during this
            // pass sets fresh bits and schedules another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied to locals once, so every block in this pass sees the same values even
        // if a setter runs meanwhile.
        com.raltetix.modulehome.viewmodel.ServeViewModel viewModel = this.viewModel;
        androidx.recyclerview.widget.RecyclerView.Adapter adapter = this.adapter;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelRefreshing = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelRefreshing = null;
        java.util.List<com.raltetix.request.bean.ServeSettingBean> viewModelListGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoading = null;
        com.scwang.smartrefresh.layout.listener.OnRefreshListener refreshListener = this.refreshListener;
        java.lang.Boolean viewModelLoadingAndroidxDatabindingViewDataBindingSafeUnboxViewModelLoading = null;
        java.lang.String viewModelTitleGetValue = null;
        java.lang.Boolean viewModelRefreshingAndroidxDatabindingViewDataBindingSafeUnboxViewModelRefreshing = null;
        androidx.lifecycle.LiveData<java.util.List<com.raltetix.request.bean.ServeSettingBean>> viewModelList = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTitle = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelLoading = false;

        // 0x13f covers every bit that can force a LiveData read; when only listener or
        // refreshListener changed, all four reads are skipped.
        if ((dirtyFlags & 0x13fL) != 0) {


            if ((dirtyFlags & 0x111L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.title;
                    }
                    // Called even when viewModel is null; passing null here drops the observation
                    // of the previous view model's title.
                    updateLiveDataRegistration(0, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.getValue()
                        viewModelTitleGetValue = viewModelTitle.getValue();
                    }
            }
            if ((dirtyFlags & 0x112L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.refreshing
                        viewModelRefreshing = viewModel.getBackArrowsVisibility();
                    }
                    updateLiveDataRegistration(1, viewModelRefreshing);


                    // Without a LiveData the Boolean stays null, and the safeUnbox call below
                    // turns null into false, so mboundView2 is bound with false; the same happens
                    // when the LiveData holds no value yet.
                    if (viewModelRefreshing != null) {
                        // read viewModel.refreshing.getValue()
                        viewModelRefreshingAndroidxDatabindingViewDataBindingSafeUnboxViewModelRefreshing = viewModelRefreshing.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.refreshing.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelRefreshing = androidx.databinding.ViewDataBinding.safeUnbox(viewModelRefreshingAndroidxDatabindingViewDataBindingSafeUnboxViewModelRefreshing);
            }
            if ((dirtyFlags & 0x114L) != 0) {
                    // The LiveData from getTopBarVisibility() feeds the visibility of the
                    // ConstraintLayout mboundView1; a null LiveData or value unboxes to false, as
                    // in the block above.
                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.getTopBarVisibility();
                    }
                    updateLiveDataRegistration(2, viewModelLoading);


                    if (viewModelLoading != null) {
                        // read viewModel.loading.getValue()
                        viewModelLoadingAndroidxDatabindingViewDataBindingSafeUnboxViewModelLoading = viewModelLoading.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loading.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelLoading = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingAndroidxDatabindingViewDataBindingSafeUnboxViewModelLoading);
            }
            // 0x138 also includes the adapter bit, so a change of adapter alone still rereads the
            // list, since both go to the RecyclerView together.
            if ((dirtyFlags & 0x138L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.list
                        viewModelList = viewModel.getList();
                    }
                    updateLiveDataRegistration(3, viewModelList);


                    if (viewModelList != null) {
                        // read viewModel.list.getValue()
                        viewModelListGetValue = viewModelList.getValue();
                    }
            }
        }
        // View writes come after all reads, each gated by the same mask as the read that produced
        // its value.
        if ((dirtyFlags & 0x114L) != 0) {

            com.raltetix.core.binding.ViewBindingAdapters2.bindVisible(this.mboundView1, androidxDatabindingViewDataBindingSafeUnboxViewModelLoading);
        }
        if ((dirtyFlags & 0x112L) != 0) {

            com.raltetix.core.binding.ViewBindingAdapters2.bindVisible(this.mboundView2, androidxDatabindingViewDataBindingSafeUnboxViewModelRefreshing);
        }
        // Only a full refresh (bit 0x100) attaches the click callback and runs the header and
        // footer setup, passing true for the header and false for the footer; no setter sets this
        // bit.
        if ((dirtyFlags & 0x100L) != 0) {

            this.mboundView2.setOnClickListener(mCallback1);
            com.raltetix.core.binding.ViewBindingAdapters2.bindInitHeader(this.mboundView4, true);
            com.raltetix.core.binding.ViewBindingAdapters2.bindInitFooter(this.mboundView4, false);
        }
        if ((dirtyFlags & 0x111L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelTitleGetValue);
        }
        // Gated only on refreshListener and full refresh, so a new view model leaves the listener
        // binding untouched.
        if ((dirtyFlags & 0x180L) != 0) {

            com.raltetix.core.binding.ViewBindingAdapters2.bindRefreshListener(this.mboundView4, refreshListener);
        }
        if ((dirtyFlags & 0x138L) != 0) {

            // The adapter and the list's current value, which is null when there is no view model
            // or no value, are passed together; the fourth argument is always null.
            com.raltetix.core.binding.RecyclerViewBindingAdapters.bindAdapterAndList(this.mboundView5, adapter, viewModelListGetValue, null);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.raltetix.modulehome.fragment.ServeFragment.ActivityCloser listener = this.listener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        listenerJavaLangObjectNull = (listener) != (null);
        // With no listener set a click does nothing; otherwise listener.finish() runs on each
        // click.
        if (listenerJavaLangObjectNull) {



            listener.finish();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.title
        flag 1 (0x2L): viewModel.refreshing
        flag 2 (0x4L): viewModel.loading
        flag 3 (0x8L): viewModel.list
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): adapter
        flag 6 (0x40L): listener
        flag 7 (0x80L): refreshListener
        flag 8 (0x100L): invalidate all
    flag mapping end*/
}
