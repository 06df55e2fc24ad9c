/*
 * Binds the micro video home fragment layout. The constructor maps the root and three views with
 * ids, creates two ViewClickListener callbacks and requests a first binding pass. executeBindings
 * attaches those callbacks to ivBack and ivUpload whenever the invalidate-all bit is set. Each
 * click then comes back through _internalCallbackOnClick, which reads the click handler current at
 * that moment. setClick and invalidateAll share mDirtyFlags under the object's lock, and
 * executeBindings drains it before acting.
 */
package com.raltetix.micro.video.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raltetix.micro.video.BR;
import com.raltetix.micro.video.R;

public class FragmentMicroVideoHomeBindingImpl extends FragmentMicroVideoHomeBinding implements com.raltetix.micro.video.generated.callback.ViewClickListener.OnViewClickListener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers are indexes into the bindings array that the private constructor casts: 1
        // is the LinearLayout, 2 and 3 are the two ImageViews, and slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llColumnTag, 1);
        sViewsWithIds.put(R.id.ivBack, 2);
        sViewsWithIds.put(R.id.ivUpload, 3);
    }
    // views
    @NonNull
    private final android.view.View mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public FragmentMicroVideoHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the slot count: the root at index 0 plus the three mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentMicroVideoHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            );
        this.mboundView0 = (android.view.View) bindings[0];
        // Clears the root's tag once mapping is done; setRootTag then ties the root to this
        // binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Source ids 1 and 2 select the back and upload branches of _internalCallbackOnClick, so
        // one listener object per view keeps the clicks apart.
        mCallback1 = new com.raltetix.micro.video.generated.callback.ViewClickListener(this, 1);
        mCallback2 = new com.raltetix.micro.video.generated.callback.ViewClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is set, and that is the bit executeBindings checks before attaching
                // the click listeners.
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
        if (BR.click == variableId) {
            setClick((com.raltetix.micro.video.fragment.MicroVideoHomeFragment.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable com.raltetix.micro.video.fragment.MicroVideoHomeFragment.ClickHandler Click) {
        this.click = Click;
        synchronized(this) {
            // Bit 0x1 records the handler change, but executeBindings checks only 0x2. A new
            // handler still takes effect without reattaching listeners, because clicks read
            // this.click when they happen.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and zeroed under the lock, so a setter running during this pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.raltetix.micro.video.fragment.MicroVideoHomeFragment.ClickHandler click = this.click;
        if ((dirtyFlags & 0x2L) != 0) {
            this.ivBack.setOnClickListener(mCallback1);
            this.ivUpload.setOnClickListener(mCallback2);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                com.raltetix.micro.video.fragment.MicroVideoHomeFragment.ClickHandler click = this.click;
                // With no handler set, a click does nothing.
                if ((click) != (null)) {
                    click.onBackClick();
                }
                break;
            }
            case 2: {
                com.raltetix.micro.video.fragment.MicroVideoHomeFragment.ClickHandler click = this.click;
                if ((click) != (null)) {
                    click.onUploadClick();
                }
                break;
            }
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): click
        flag 1 (0x2L): null
    flag mapping end*/
}
