/*
 * Gives the identity-check start layout a single click path. The text view at index 1 gets
 * listener 1, which calls onStartClick on the
 * IdentityAuthenticationActivity.IdentityAuthenticationHandler set through BR.click. Three views
 * are mapped: the root, that text view and the image listed by id. invalidateAll in the
 * constructor leads to one binding pass that attaches the listener, and the handler is read only
 * when a click arrives.
 */
package com.raltetix.micro.video.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.raltetix.micro.video.BR;
import com.raltetix.micro.video.R;
import com.raltetix.micro.video.activity.IdentityAuthenticationActivity;
import com.raltetix.micro.video.generated.callback.ViewClickListener;

/**
 * Binds the first step of the identity check: its start button calls the handler's onStartClick.
 * IAStartFragment hands the handler in under BR.click.
 */
public class FragmentIdentityAuthenticationStartBindingImpl extends FragmentIdentityAuthenticationStartBinding implements ViewClickListener.OnViewClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the image is listed. The clickable text at index 1 is mapped without being named
        // here.
        sViewsWithIds.put(R.id.ivImage, 2);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;

    public FragmentIdentityAuthenticationStartBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root, the start text and the image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentIdentityAuthenticationStartBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The image is the only view the base class exposes. The root and the start text stay
        // private to this class.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ViewClickListener(this, 1);
        // Listener 1 is the only sourceId, so the click method below does not switch on it. This
        // call sets flag 0x2 for the pass that attaches it.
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
        // The handler type belongs to the activity, although IAStartFragment is the one that hands
        // it in.
        if (BR.click == variableId) {
            setHandler((IdentityAuthenticationActivity.IdentityAuthenticationHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable IdentityAuthenticationActivity.IdentityAuthenticationHandler Handler) {
        this.handler = Handler;
        synchronized(this) {
            // Raises 0x1, which no branch in executeBindings reads. The listener finds the new
            // handler on the next click.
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
            dirtyFlags = mDirtyFlags;
            // Resetting here means the listener is attached only on the pass that follows
            // invalidateAll.
            mDirtyFlags = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1

            this.mboundView1.setOnClickListener(mCallback1);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // handler
        IdentityAuthenticationActivity.IdentityAuthenticationHandler handler = this.handler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;



        // With no handler set, the click does nothing.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {



            handler.onStartClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
