/*
 * Concrete binding that records which variables changed as bits in mDirtyFlags and applies only
 * those changes in executeBindings. Each setter stores its value, sets its bit, notifies the
 * property change and requests a rebind, so several setter calls before the next pass are applied
 * together. invalidateAll sets bit 0x8, which triggers one-time setup: the icon click listener and
 * the refresh header and footer. A click on the icon goes through ClickCallbacks back to
 * _internalCallbackOnClick, which calls finish2 on the current handler.
 */
package com.raltetix.wallet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raltetix.core.base.ContextHolder;
import com.raltetix.core.binding.ViewBindingAdapters2;
import com.raltetix.wallet.BR;
import com.raltetix.wallet.R;
import com.raltetix.wallet.generated.callback.ClickCallbacks;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class ActivityWithdrawRecordBindingImpl extends ActivityWithdrawRecordBinding implements ClickCallbacks.ClickListener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array filled by mapBindings; slots 0 to 2 (root,
        // icon, refresh layout) are not in this map, and the constructor clears their tags after
        // reading them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 3);
        sViewsWithIds.put(R.id.ll_empty_data, 4);
        sViewsWithIds.put(R.id.iv_empty_data, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout llRoot;
    @NonNull
    private final android.widget.ImageView ivIcon;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickListener;

    public ActivityWithdrawRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the bindings array size, covering slots 0 through 5 used by the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityWithdrawRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing observable is tracked, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2]
            );
        this.llRoot = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that let mapBindings locate this view, so the view's tag is free once
        // binding is set up.
        this.llRoot.setTag(null);
        this.ivIcon = (android.widget.ImageView) bindings[1];
        this.ivIcon.setTag(null);
        this.smartRefreshLayout.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new ClickCallbacks(this, 1);
        // Schedules the first full bind so the listeners and refresh setup are applied even if no
        // setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, leaving only 0x8 set; because the masks 0xc and 0x9 in
                // executeBindings both include 0x8, all three branches still run.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags starts as all ones, so a bind counts as pending from construction until
            // the first executeBindings clears it.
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
        else if (BR.listener == variableId) {
            setHandler((ContextHolder) variable);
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
    public void setLoadMoreListener(@Nullable OnLoadMoreListener OnLoadMoreListener) {
        this.loadMoreListener = OnLoadMoreListener;
        synchronized(this) {
            // Taken under the same lock that executeBindings uses to read and clear the flags, so
            // a bit set mid-pass is kept for the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.loadMoreListener);
        super.requestRebind();
    }
    @Override
    public void setHandler(@Nullable ContextHolder Handler) {
        this.handler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies BR.listener, the id that setVariable maps to this setter, rather than an id
        // named after the handler.
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    @Override
    public void setRefreshListener(@Nullable OnRefreshListener OnRefreshListener) {
        this.refreshListener = OnRefreshListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.refreshListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields no observable ever calls in, so every field change is reported as
        // not handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags together means a setter racing this pass leaves its bit
        // for the next rebind instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into locals, so a setter running during this pass cannot give one branch a
        // different value than another.
        OnLoadMoreListener loadMoreListener = this.loadMoreListener;
        OnRefreshListener refreshListener = this.refreshListener;
        // Only invalidateAll sets 0x8, so the click listener and the header and footer setup are
        // reapplied only after a full invalidation.
        if ((dirtyFlags & 0x8L) != 0) {
            this.ivIcon.setOnClickListener(clickListener);
            ViewBindingAdapters2.bindInitHeader(this.smartRefreshLayout, true);
            ViewBindingAdapters2.bindInitFooter(this.smartRefreshLayout, true);
        }
        // 0xc combines the refresh bit 0x4 with the init bit 0x8. Setting only the refresh
        // listener gives flags 0x4, so this branch runs and the other two are skipped.
        if ((dirtyFlags & 0xcL) != 0) {
            ViewBindingAdapters2.bindRefreshListener(this.smartRefreshLayout, refreshListener);
        }
        // 0x9 combines the load-more bit 0x1 with 0x8, so a new load-more listener is bound on its
        // own.
        if ((dirtyFlags & 0x9L) != 0) {
            ViewBindingAdapters2.bindLoadMoreListener(this.smartRefreshLayout, loadMoreListener);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        ContextHolder handler = this.handler;



        // The handler is read once into a local; a null handler makes the click do nothing instead
        // of throwing.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {


            handler.finish2();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loadMoreListener
        flag 1 (0x2L): handler
        flag 2 (0x4L): refreshListener
        flag 3 (0x8L): null
    flag mapping end*/
}
