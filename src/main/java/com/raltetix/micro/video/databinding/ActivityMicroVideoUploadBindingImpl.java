/*
 * Connects the upload layout to MicroVideoUploadActivity.UploadClickHandler through a two-bit
 * dirty mask. The constructor maps the twelve layout views into an array, hands the typed ones to
 * the base binding and creates three numbered click listeners. invalidateAll then schedules a
 * first pass. executeBindings attaches those listeners only on that pass, and each click reads
 * mClick at the moment it happens, so replacing the handler needs no new listeners. The handler
 * arrives through setVariable with BR.click, the key the activity returns from
 * getBindingVariables.
 */
package com.raltetix.micro.video.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.raltetix.core.view.SlipButton;
import com.raltetix.core.widget.RoundRectLayout;
import com.raltetix.micro.video.BR;
import com.raltetix.micro.video.R;
import com.raltetix.micro.video.activity.MicroVideoUploadActivity;
import com.raltetix.micro.video.generated.callback.ViewClickListener;

/**
 * Binds the upload screen: back and cancel call the handler's onBackClick, commit its
 * onCommitClick.
 */
public class ActivityMicroVideoUploadBindingImpl extends ActivityMicroVideoUploadBinding implements ViewClickListener.OnViewClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps id-bearing views without expressions to their index in the bindings array. The
        // clickable views at indices 1 to 3 are absent here and are set up below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.etContent, 4);
        sViewsWithIds.put(R.id.ivCover, 5);
        sViewsWithIds.put(R.id.line, 6);
        sViewsWithIds.put(R.id.rrlSettingCover, 7);
        sViewsWithIds.put(R.id.slipPublic, 8);
        sViewsWithIds.put(R.id.tvContentLength, 9);
        sViewsWithIds.put(R.id.tvPublic, 10);
        sViewsWithIds.put(R.id.tvSettingCover, 11);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;

    public ActivityMicroVideoUploadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the size of the bindings array, indices 0 to 11: the root, the three clickable
        // views and the eight views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityMicroVideoUploadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing in this layout is observed, which is why onFieldChange has no
        // cases.
        super(bindingComponent, root, 0
            , (EditText) bindings[4]
            , (ImageView) bindings[1]
            , (ImageView) bindings[5]
            , (View) bindings[6]
            , (RoundRectLayout) bindings[7]
            , (SlipButton) bindings[8]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            );
        // Clears the view tags that the mapping step relied on.
        this.ivBack.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCancel.setTag(null);
        this.tvCommit.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ViewClickListener(this, 1);
        // Each listener's number is the sourceId that _internalCallbackOnClick switches on: 1
        // back, 2 cancel, 3 commit.
        mCallback2 = new ViewClickListener(this, 2);
        mCallback3 = new ViewClickListener(this, 3);
        // Sets flag 0x2 and schedules the first executeBindings, which attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses plain assignment, not OR, so any pending click flag is replaced by the
                // first-pass flag.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings has not yet consumed it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.click is accepted. Any other id returns false, and a handler of another type
        // fails the cast with ClassCastException.
        if (BR.click == variableId) {
            setClick((MicroVideoUploadActivity.UploadClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable MicroVideoUploadActivity.UploadClickHandler Click) {
        this.mClick = Click;
        synchronized(this) {
            // Raises the click flag. No branch of executeBindings reads it, because the listeners
            // fetch mClick directly.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so this never asks for a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so flags set during the pass wait for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1

            this.ivBack.setOnClickListener(mCallback1);
            // Runs only on a pass that carries 0x2, which happens after invalidateAll.
            this.tvCancel.setOnClickListener(mCallback2);
            this.tvCommit.setOnClickListener(mCallback3);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // click
        MicroVideoUploadActivity.UploadClickHandler click = mClick;
        // click != null
        boolean clickJavaLangObjectNull = false;
        // A click is ignored if it comes before the handler is set, or after the handler is set to
        // null.
        clickJavaLangObjectNull = (click) != (null);
        if (!clickJavaLangObjectNull) {
            return;
        }
        switch(sourceId) {
            case 1:
            // Cancel falls through to back's action.
            case 2: {
                click.onBackClick();
                break;
            }
            case 3: {
                click.onCommitClick();
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): click
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
