/*
 * Maps the preview layout's views into the base binding's fields and keeps a dirty-flag word
 * guarded by the instance lock. On each rebind it attaches one ClickCallback listener to ivNext. A
 * tap comes back through _internalCallbackOnClick and is forwarded to whichever handler is current
 * at that moment. Because of that, setting the handler later needs no rebind.
 */
package com.raltetix.modulehome.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.raltetix.modulehome.BR;
import com.raltetix.modulehome.R;

/**
 * Binds activity_picture_set_preview: the share icon (ivNext) calls the handler's onShareClicked.
 */
public class ActivityPictureSetPreviewBindingImpl extends ActivityPictureSetPreviewBinding implements com.raltetix.modulehome.generated.callback.ClickCallback.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots of the bindings array. Slot 0 is the root and slot 1 is ivNext,
        // which has no entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_previous, 2);
        sViewsWithIds.put(R.id.count_view, 3);
        sViewsWithIds.put(R.id.pager, 4);
    }
    @NonNull
    private final android.view.ViewGroup mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ActivityPictureSetPreviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root, ivNext, and the three views mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityPictureSetPreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable local fields are tracked, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (androidx.viewpager2.widget.ViewPager2) bindings[4]
            );
        this.mboundView0 = (android.view.ViewGroup) bindings[0];
        this.mboundView0.setTag(null);
        this.ivNext.setTag(null);
        setRootTag(root);
        // The id 1 comes back as sourceId. With only one callback, _internalCallbackOnClick does
        // not look at it.
        mCallback1 = new com.raltetix.modulehome.generated.callback.ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the only flag executeBindings checks, so setting it makes the next
                // pass attach the click listener.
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
        // Only BR.handler is accepted, and any other id returns false. A value of the wrong type
        // fails the cast with ClassCastException.
        if (BR.handler == variableId) {
            setHandler((com.raltetix.modulehome.activity.PictureSetPreviewActivity.PictureSetPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.raltetix.modulehome.activity.PictureSetPreviewActivity.PictureSetPresenter Handler) {
        // No dirty bit or rebind is requested, because the click path reads this field at tap
        // time.
        this.handler = Handler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared under the lock, so a concurrent invalidateAll is either
            // seen now or left for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With the starting all-ones mask, or after invalidateAll, bit 0x2 is set and the listener
        // is attached. A pass with flags 0 changes nothing.
        if ((dirtyFlags & 0x2L) != 0) {
            this.ivNext.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Copied into a local, so the null check and the call see the same handler even if
        // setHandler runs in between.
        com.raltetix.modulehome.activity.PictureSetPreviewActivity.PictureSetPresenter handler = this.handler;
        if (handler != null) {
            handler.onShareClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
