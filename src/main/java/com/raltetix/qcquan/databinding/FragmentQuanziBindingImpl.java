/*
 * Connects the quanzi fragment layout to a QuanZiViewModel. It drives a title text, a close image
 * whose visibility follows showClose, a badge shown when the remind count is above zero, and the
 * refresh layout's header, footer and paging listeners. Three LiveData fields and four setters
 * each set a bit in mDirtyFlags. executeBindings clears the bits under the lock and runs only the
 * blocks whose masks match. Clicks on four views go through ClickCallback objects that call
 * _internalCallbackOnClick with a fixed id, which forwards to whatever click handler is current,
 * so the handler can change without touching any view listener.
 */
package com.raltetix.qcquan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.raltetix.qcquan.BR;
import com.raltetix.qcquan.R;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
public class FragmentQuanziBindingImpl extends FragmentQuanziBinding implements com.raltetix.qcquan.generated.callback.ClickCallback.ClickListener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 8 to 10 are views with ids. Slots 0 to 7 hold the root and the views with bound
        // expressions, giving the 11 slots mapped below.
        sViewsWithIds.put(R.id.top_view, 8);
        sViewsWithIds.put(R.id.title_bar, 9);
        sViewsWithIds.put(R.id.recyclerView, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final com.raltetix.core.widget.BadgeView mboundView5;
    @NonNull
    private final android.widget.ImageView mboundView7;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback1;

    public FragmentQuanziBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentQuanziBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 3 observed local fields: title, showClose and remindCount under ids 0, 1 and
        // 2.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.view.View) bindings[8]
            );
        this.imageFirst.setTag(null);
        this.imageSecond.setTag(null);
        this.imageThird.setTag(null);
        // Bound views without a public field are kept privately: the root, the title text, the
        // badge and the image that opens publishing.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (com.raltetix.core.widget.BadgeView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.raltetix.qcquan.generated.callback.ClickCallback(this, 2);
        mCallback4 = new com.raltetix.qcquan.generated.callback.ClickCallback(this, 4);
        mCallback3 = new com.raltetix.qcquan.generated.callback.ClickCallback(this, 3);
        mCallback1 = new com.raltetix.qcquan.generated.callback.ClickCallback(this, 1);
        // This comes last so the first pass sees every view and callback already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is part of every mask in executeBindings, so all blocks run, including the
                // one that attaches the click listeners.
                mDirtyFlags = 0x80L;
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
        // Unknown ids return false; a value of the wrong type throws at its cast.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.raltetix.qcquan.viewmodel.QuanZiViewModel) variable);
        }
        else if (BR.loadMoreListener == variableId) {
            setLoadMoreListener((OnLoadMoreListener) variable);
        }
        else if (BR.clickHandler == variableId) {
            setClickHandler((com.raltetix.qcquan.fragment.QuanZiFragment.NavActions) variable);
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
    public void setViewModel(@Nullable com.raltetix.qcquan.viewmodel.QuanZiViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 appears in masks 0x89, 0x8a and 0x8c, so a new view model re-reads all three
            // LiveData values and moves their observers.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setLoadMoreListener(@Nullable OnLoadMoreListener OnLoadMoreListener) {
        this.mLoadMoreListener = OnLoadMoreListener;
        synchronized(this) {
            // 0x10 is matched only by mask 0x90, which reapplies the load-more listener.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.loadMoreListener);
        super.requestRebind();
    }
    @Override
    public void setClickHandler(@Nullable com.raltetix.qcquan.fragment.QuanZiFragment.NavActions ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // 0x20 matches no mask. The handler is read at click time, so no view needs updating
            // when it changes.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }
    @Override
    public void setRefreshListener(@Nullable OnRefreshListener OnRefreshListener) {
        this.mRefreshListener = OnRefreshListener;
        synchronized(this) {
            // 0x40 is matched by mask 0xc0, which reinstalls the refresh listener.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.refreshListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These ids follow the updateLiveDataRegistration slots used in executeBindings: 0 marks
        // bit 0x1, 1 marks 0x2 and 2 marks 0x4.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelShowClose((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelRemindCount((androidx.lifecycle.MutableLiveData<com.raltetix.qcquan.request.bean.RemindCountBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowClose(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowClose, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRemindCount(androidx.lifecycle.MutableLiveData<com.raltetix.qcquan.request.bean.RemindCountBean> ViewModelRemindCount, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed under the lock so that a concurrent setter's bit is
            // kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitle = null;
        boolean hasNotice = false;
        com.raltetix.qcquan.request.bean.RemindCountBean viewModelRemindCount = null;
        com.raltetix.qcquan.viewmodel.QuanZiViewModel viewModel = mViewModel;
        boolean viewModelShowClose = false;
        OnLoadMoreListener loadMoreListener = mLoadMoreListener;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTitle1 = null;
        int viewModelRemindCountSumNoticeCount1 = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowClose1 = null;
        androidx.lifecycle.LiveData<com.raltetix.qcquan.request.bean.RemindCountBean> viewModelRemindCount1 = null;
        OnRefreshListener refreshListener = mRefreshListener;

        // 0x89 covers title, viewModel or initial bind.
        if ((dirtyFlags & 0x89L) != 0) {

                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle1 = viewModel.title;
                }
                // Registering null drops the observer left from an earlier view model.
                updateLiveDataRegistration(0, viewModelTitle1);

                if (viewModelTitle1 != null) {
                    // read viewModel.title.getValue()
                    viewModelTitle = viewModelTitle1.getValue();
                }
        }
        // 0x8a covers showClose, viewModel or initial bind. A null view model, LiveData or value
        // leaves showClose false through safeUnbox.
        if ((dirtyFlags & 0x8aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.showClose
                    viewModelShowClose1 = viewModel.showClose;
                }
                updateLiveDataRegistration(1, viewModelShowClose1);

                if (viewModelShowClose1 != null) {
                    // read viewModel.showClose.getValue()
                    viewModelShowClose = ViewDataBinding.safeUnbox(viewModelShowClose1.getValue());
                }
        }
        // 0x8c covers remindCount, viewModel or initial bind. For example, a new RemindCountBean
        // sets 0x4, and 0x4 & 0x8c = 0x4.
        if ((dirtyFlags & 0x8cL) != 0) {

                if (viewModel != null) {
                    // read viewModel.remindCount
                    viewModelRemindCount1 = viewModel.getRemindCount();
                }
                updateLiveDataRegistration(2, viewModelRemindCount1);

                if (viewModelRemindCount1 != null) {
                    // read viewModel.remindCount.getValue()
                    viewModelRemindCount = viewModelRemindCount1.getValue();
                }

                // A missing bean leaves the count at 0, so hasNotice ends up false.
                if (viewModelRemindCount != null) {
                    // read viewModel.remindCount.getValue().sumNoticeCount
                    viewModelRemindCountSumNoticeCount1 = viewModelRemindCount.getSumNoticeCount();
                }

                // read viewModel.remindCount.getValue().sumNoticeCount > 0
                hasNotice = ((viewModelRemindCountSumNoticeCount1) > (0) ? true : false);
        }
        // For example, with no view model showClose is false and that is what is passed for the
        // close image.
        if ((dirtyFlags & 0x8aL) != 0) {

            com.raltetix.core.binding.ViewBindingAdapters2.bindVisible(this.imageFirst, viewModelShowClose);
        }
        // Only the initial bind attaches the listeners and sets up the header and footer.
        // Callbacks 1, 3, 2 and 4 go to imageFirst, imageSecond, imageThird and mboundView7, so
        // imageSecond opens notifications and imageThird opens the member home.
        if ((dirtyFlags & 0x80L) != 0) {

            this.imageFirst.setOnClickListener(mCallback1);
            this.imageSecond.setOnClickListener(mCallback3);
            this.imageThird.setOnClickListener(mCallback2);
            this.mboundView7.setOnClickListener(mCallback4);
            com.raltetix.core.binding.ViewBindingAdapters2.bindInitHeader(this.refreshLayout, true);
            com.raltetix.core.binding.ViewBindingAdapters2.bindInitFooter(this.refreshLayout, true);
        }
        if ((dirtyFlags & 0x89L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelTitle);
        }
        if ((dirtyFlags & 0x8cL) != 0) {

            // For example, sumNoticeCount 3 passes true for the badge, while 0, a negative count
            // or a null bean passes false.
            com.raltetix.core.binding.ViewBindingAdapters2.bindVisible(this.mboundView5, hasNotice);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            com.raltetix.core.binding.ViewBindingAdapters2.bindRefreshListener(this.refreshLayout, refreshListener);
        }
        if ((dirtyFlags & 0x90L) != 0) {

            com.raltetix.core.binding.ViewBindingAdapters2.bindLoadMoreListener(this.refreshLayout, loadMoreListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.raltetix.qcquan.fragment.QuanZiFragment.NavActions clickHandler = mClickHandler;
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;

        // The handler is read once into a local, so a concurrent setClickHandler cannot null it
        // between the check and the call. With no handler the click is ignored.
        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        if (clickHandlerJavaLangObjectNull) {

            // The ids are those given to each ClickCallback in the constructor; any other id does
            // nothing.
            switch(sourceId) {
                case 2: {
                    clickHandler.openMemberHome();
                    break;
                }
                case 4: {
                    clickHandler.openPublish();
                    break;
                }
                case 3: {
                    clickHandler.openNotify();
                    break;
                }
                case 1: {
                    clickHandler.close();
                    break;
                }
            }
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.title
        flag 1 (0x2L): viewModel.showClose
        flag 2 (0x4L): viewModel.remindCount
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): loadMoreListener
        flag 5 (0x20L): clickHandler
        flag 6 (0x40L): refreshListener
        flag 7 (0x80L): initial bind
    flag mapping end*/
}
