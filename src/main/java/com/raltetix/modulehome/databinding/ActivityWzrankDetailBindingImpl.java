/*
 * Connects the rank-detail layout to a WZRankDetailActivity.ClickHandler. The constructor takes
 * views from a 15-slot bindings array, builds ClickCallback listeners numbered 1 and 2, and
 * invalidates. The next executeBindings with 0x2 set attaches callback 1 to the image view in slot
 * 1 and callback 2 to actionText, and sets up the refresh layout. Clicks come back through
 * _internalCallbackOnClick, which reads mListener at that moment, so setListener only has to store
 * the handler. mDirtyFlags, guarded by this, is the state that the setters and the binding pass
 * share.
 */
package com.raltetix.modulehome.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raltetix.modulehome.BR;
import com.raltetix.modulehome.R;

/**
 * Acts as the listener for both ClickCallback objects, which call _internalCallbackOnClick with
 * their own numbers.
 */
public class ActivityWzrankDetailBindingImpl extends ActivityWzrankDetailBinding implements com.raltetix.modulehome.generated.callback.ClickCallback.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 4 to 14 are views located by id. Slots 0 to 3 hold the root, the image view,
        // actionText and the refresh layout, which have no entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_head, 4);
        sViewsWithIds.put(R.id.tv_ranking, 5);
        sViewsWithIds.put(R.id.tv_name, 6);
        sViewsWithIds.put(R.id.tv_time, 7);
        sViewsWithIds.put(R.id.tv_question_num, 8);
        sViewsWithIds.put(R.id.tv_reply_num, 9);
        sViewsWithIds.put(R.id.tv_reply_rate, 10);
        sViewsWithIds.put(R.id.tv_timely, 11);
        sViewsWithIds.put(R.id.tv_untimely, 12);
        sViewsWithIds.put(R.id.tv_satisfied, 13);
        sViewsWithIds.put(R.id.tv_dissatisfied, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ActivityWzrankDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the bindings array length, covering slots 0 to 14. mapBindings fills the array
        // before the private constructor runs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityWzrankDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow ActivityWzrankDetailBinding's parameter order. For example, slot 14
        // becomes dissatisfiedText and slot 2 becomes actionText. A wrong slot either wires the
        // wrong view or throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[3]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[12]
            );
        // mboundView0 is the root LinearLayout. mboundView1 is the image view that later gets
        // callback 1.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.refreshLayout.setTag(null);
        this.actionText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.raltetix.modulehome.generated.callback.ClickCallback(this, 1);
        mCallback2 = new com.raltetix.modulehome.generated.callback.ClickCallback(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 outright, which discards a pending 0x1 that executeBindings never
                // reads.
                mDirtyFlags = 0x2L;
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
        // The listener is registered under BR.handler, not a listener id. Other ids return
        // false.
        if (BR.handler == variableId) {
            setListener((com.raltetix.modulehome.activity.WZRankDetailActivity.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.raltetix.modulehome.activity.WZRankDetailActivity.ClickHandler Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Only 0x1 is set. The views already hold callbacks that read mListener on each click,
            // so a new handler works without reattaching anything.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers under BR.handler, the same id that setVariable accepts for this
        // listener.
        notifyPropertyChanged(BR.handler);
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
            // Copies and zeroes the flags under the lock so that bits set during the pass survive
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs only after invalidateAll. Traced: the image view goes to callback 1 and showPicker,
        // and actionText goes to callback 2 and close.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
            // Passes false for the footer and true for the header, the same values as the list
            // screen's binding.
            com.raltetix.core.binding.ViewBindingAdapters2.bindInitFooter(this.refreshLayout, false);
            com.raltetix.core.binding.ViewBindingAdapters2.bindInitHeader(this.refreshLayout, true);
            this.actionText.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        boolean clickHandlerJavaLangObjectNull = false;
        // Reads mListener once per click. A null listener makes the click do nothing.
        com.raltetix.modulehome.activity.WZRankDetailActivity.ClickHandler clickHandler = mListener;

        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        if (clickHandlerJavaLangObjectNull) {

            // sourceId 2 calls close and 1 calls showPicker. Any other value does nothing.
            switch(sourceId) {
                case 2: {
                    clickHandler.close();
                    break;
                }
                case 1: {
                    clickHandler.showPicker();
                    break;
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
}
