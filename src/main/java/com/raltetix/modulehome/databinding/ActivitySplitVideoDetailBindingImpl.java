/*
 * Makes the image view on the split-video detail screen call finish2 on the bound ContextHolder.
 * The constructor resolves six view slots, keeps the root and the image, creates one ClickCallback
 * numbered 1, and calls invalidateAll, which sets bit 0x2. executeBindings attaches the callback
 * only when that bit is set. setListener sets bit 0x1, which only schedules a pass, because the
 * click reads the listener when it happens.
 */
package com.raltetix.modulehome.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.raltetix.modulehome.BR;
import com.raltetix.modulehome.R;

public class ActivitySplitVideoDetailBindingImpl extends ActivitySplitVideoDetailBinding implements com.raltetix.modulehome.generated.callback.ClickCallback.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 5 are found by id. Slot 0 (the root) and slot 1 (the image) have no entry
        // here.
        sViewsWithIds.put(R.id.videoView, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_source_time, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
    }
    /**
     * Bits: 0x2 is a full rebind and 0x1 means the listener changed. The initial -1 is replaced by
     * 0x2 in the constructor.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.ImageView imageView;
    @Nullable
    private final android.view.View.OnClickListener callback;

    public ActivitySplitVideoDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, 0 to 5, cover index 5, the highest in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivitySplitVideoDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (com.raltetix.core.widget.videoplayer.QCVideoView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView = (android.widget.ImageView) bindings[1];
        this.imageView.setTag(null);
        setRootTag(root);
        // listeners
        callback = new com.raltetix.modulehome.generated.callback.ClickCallback(this, 1);
        // Runs after the callback is created, so the scheduled bind has a callback to attach.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (BR.listener == variableId) {
            setListener((com.raltetix.core.base.ContextHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The listener is not wired into any view, so bit 0x1 has no branch in executeBindings. The
     * change shows on the next click.
     */
    @Override
    public void setListener(@Nullable com.raltetix.core.base.ContextHolder Listener) {
        this.listener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listener);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The callback is fixed, so it is attached once, on a full rebind.
        if ((dirtyFlags & 0x2L) != 0) {
            this.imageView.setOnClickListener(callback);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener
        com.raltetix.core.base.ContextHolder listener = this.listener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;

        // Uses a local copy, so the null check and the call see the same object. With no listener
        // set, taps do nothing. sourceId is ignored because only one callback exists.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {

            listener.finish2();
        }
    }
}
