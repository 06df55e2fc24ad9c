/*
 * Wires the point-mall layout's back and action clicks and its SmartRefreshLayout listeners.
 * Setters store the new value, set one bit in dirtyFlags and request a rebind. executeBindings
 * snapshots the bits and re-applies only the adapters whose mask they hit. Click listeners are
 * created once and forward through ClickCallbacks to _internalCallbackOnClick, which reads
 * clickHandler at click time. Bit 0x2 marks the load-more listener, 0x4 the click handler, 0x8 the
 * refresh listener and 0x10 a full rebind.
 */
package com.raltetix.modulelogin.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.raltetix.modulelogin.BR;
import com.raltetix.modulelogin.R;
import com.raltetix.modulelogin.generated.callback.ClickCallbacks;

public class ActivityPointMallBindingImpl extends ActivityPointMallBinding implements ClickCallbacks.ClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray viewIndexMap;
    private long dirtyFlags;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout9;
    @NonNull
    private final android.widget.ImageView ivBack;
    @NonNull
    private final android.widget.TextView tvAction;
    @Nullable
    private final android.view.View.OnClickListener backClickListener;
    @Nullable
    private final android.view.View.OnClickListener actionClickListener;

    static {
        includedLayouts = null;
        viewIndexMap = new android.util.SparseIntArray();
        // Slots 4 and 5 are found by id; slots 0 to 3 hold the root, back icon, action text and
        // refresh layout that this class binds.
        viewIndexMap.put(R.id.title_view, 4);
        viewIndexMap.put(R.id.recyclerView, 5);
    }

    public ActivityPointMallBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots in total, matching indices 0 to 5 used by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewIndexMap));
    }

    private ActivityPointMallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 0: no observable field is watched, so onFieldChange returns false.
        // The superclass receives slots 5, 3 and 4.
        super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        );
        this.dirtyFlags = -1L;
        this.rootLayout9 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout9.setTag(null);
        this.ivBack = (android.widget.ImageView) bindings[1];
        this.ivBack.setTag(null);
        this.tvAction = (android.widget.TextView) bindings[2];
        this.tvAction.setTag(null);
        this.smartRefreshLayout.setTag(null);
        setRootTag(root);
        // listeners
        backClickListener = new com.raltetix.modulelogin.generated.callback.ClickCallbacks(this, 1);
        actionClickListener = new com.raltetix.modulelogin.generated.callback.ClickCallbacks(this, 2);
        // Replaces the all-ones start value with 0x10 and schedules the first pass, which attaches
        // both click listeners and sets up header and footer.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone matches all three masks in executeBindings (0x10, 0x18 and 0x12), so
                // this one bit makes every adapter run.
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than these four returns false, telling a generic caller that the variable
        // is not declared here.
        if (BR.viewModel == variableId) {
            setViewModel((com.raltetix.modulelogin.viewmodel.PointViewModel) variable);
        }
        else if (BR.loadMoreListener == variableId) {
            setLoadMoreListener((com.scwang.smartrefresh.layout.listener.OnLoadMoreListener) variable);
        }
        else if (BR.clickHandler == variableId) {
            setClickHandler((com.raltetix.modulelogin.activity.PointMallActivity.PointMallActions) variable);
        }
        else if (BR.refreshListener == variableId) {
            setRefreshListener((com.scwang.smartrefresh.layout.listener.OnRefreshListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.raltetix.modulelogin.viewmodel.PointViewModel ViewModel) {
        // Only stores the reference, with no dirty bit, notification or rebind; executeBindings
        // reads no view model value.
        this.viewModel = ViewModel;
    }
    @Override
    public void setLoadMoreListener(@Nullable com.scwang.smartrefresh.layout.listener.OnLoadMoreListener LoadMoreListener) {
        this.loadMoreListener = LoadMoreListener;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.loadMoreListener);
        super.requestRebind();
    }
    @Override
    public void setClickHandler(@Nullable com.raltetix.modulelogin.activity.PointMallActivity.PointMallActions ClickHandler) {
        this.clickHandler = ClickHandler;
        synchronized(this) {
            // Bit 0x4 appears in no mask in executeBindings, because the click callbacks read
            // clickHandler when a click happens.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }
    @Override
    public void setRefreshListener(@Nullable com.scwang.smartrefresh.layout.listener.OnRefreshListener RefreshListener) {
        this.refreshListener = RefreshListener;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.refreshListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears under the lock, so a setter that runs mid-pass leaves its bit
            // for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Each listener is read once, so every adapter in this pass receives the same reference.
        com.scwang.smartrefresh.layout.listener.OnLoadMoreListener loadMoreListener = this.loadMoreListener;
        com.scwang.smartrefresh.layout.listener.OnRefreshListener refreshListener = this.refreshListener;
        // Click listeners and the header/footer setup, with true and false, run only on a full
        // rebind.
        if ((dirtyFlags & 0x10L) != 0) {

            this.ivBack.setOnClickListener(backClickListener);
            this.tvAction.setOnClickListener(actionClickListener);
            com.raltetix.core.binding.ViewBindingAdapters2.bindInitHeader(this.smartRefreshLayout, true);
            com.raltetix.core.binding.ViewBindingAdapters2.bindInitFooter(this.smartRefreshLayout, false);
        }
        // 0x18 = 0x10 | 0x8. Example: after setRefreshListener alone the flags are 0x8; 0x8 & 0x18
        // = 0x8 re-attaches the refresh listener, while 0x8 & 0x10 = 0 and 0x8 & 0x12 = 0 skip the
        // other blocks.
        if ((dirtyFlags & 0x18L) != 0) {

            com.raltetix.core.binding.ViewBindingAdapters2.bindRefreshListener(this.smartRefreshLayout, refreshListener);
        }
        // 0x12 = 0x10 | 0x2: the load-more listener is reapplied on a full rebind or after
        // setLoadMoreListener, even when the new value is null.
        if ((dirtyFlags & 0x12L) != 0) {

            com.raltetix.core.binding.ViewBindingAdapters2.bindLoadMoreListener(this.smartRefreshLayout, loadMoreListener);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Id 2 comes from actionClickListener on tvAction and id 1 from backClickListener on
            // ivBack. A click before any handler is set does nothing.
            case 2: {
                // localize variables for thread safety
                // clickHandler.onActionClick()
                com.raltetix.modulelogin.activity.PointMallActivity.PointMallActions clickHandler = this.clickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;

                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {

                    clickHandler.onActionClick();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // clickHandler.onBack()
                com.raltetix.modulelogin.activity.PointMallActivity.PointMallActions clickHandler1 = this.clickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull1 = false;

                clickHandlerJavaLangObjectNull1 = (clickHandler1) != (null);
                if (clickHandlerJavaLangObjectNull1) {

                    clickHandler1.onBack();
                }
                break;
            }
        }
    }
}
