/*
 * Concrete binding for activity_my_comment: it maps the root and four id-bearing views, stores the
 * view model and tab click handler, and routes clicks on the back image and both tabs to the
 * handler. Three ClickCallbacks carry source ids 1 to 3 into _internalCallbackOnClick, which reads
 * mClickHandler at click time. executeBindings attaches the listeners only on the initial bind.
 * The setters just set dirty bits that no block tests.
 */
package com.raltetix.modulelogin.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raltetix.modulelogin.BR;
import com.raltetix.modulelogin.R;

/**
 * Binding for activity_my_comment: maps its views and stores the variables that its screen hands over.
 */
public class ActivityMyCommentBindingImpl extends ActivityMyCommentBinding implements com.raltetix.modulelogin.generated.callback.ClickCallbacks.ClickListener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id-bearing view gets a fixed slot from 1 to 4, which the constructor casts in that
        // order for the base class. Slot 0 is the root, so 5 slots are mapped in all.
        sViewsWithIds.put(R.id.back_image, 1);
        sViewsWithIds.put(R.id.my_comment_tab, 2);
        sViewsWithIds.put(R.id.mine_comment_tab, 3);
        sViewsWithIds.put(R.id.container, 4);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityMyCommentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityMyCommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With zero local fields, no LiveData or observable is tracked, and onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.raltetix.modulelogin.generated.callback.ClickCallbacks(this, 1);
        // Source id 1 is the back image, 2 is myCommentTab and 3 is mineCommentTab, matching the
        // branches of _internalCallbackOnClick.
        mCallback2 = new com.raltetix.modulelogin.generated.callback.ClickCallbacks(this, 2);
        mCallback3 = new com.raltetix.modulelogin.generated.callback.ClickCallbacks(this, 3);
        // Sets the initial-bind bit 0x4 so that the first executeBindings attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit that executeBindings tests.
                mDirtyFlags = 0x4L;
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
        // Only BR.viewModel and BR.clickHandler are accepted. Other ids return false, and a wrong
        // object type fails the cast.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.raltetix.modulelogin.viewmodel.MyCommentViewModel) variable);
        }
        else if (BR.clickHandler == variableId) {
            setClickHandler((com.raltetix.modulelogin.activity.MyCommentActivity.TabClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.raltetix.modulelogin.viewmodel.MyCommentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // No block in executeBindings tests bit 0x1 (view model) or bit 0x2 (handler). They
            // only keep hasPendingBindings true until the next pass clears them.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setClickHandler(@Nullable com.raltetix.modulelogin.activity.MyCommentActivity.TabClickHandler ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock lets a change that arrives during the pass
        // set bits for the following pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listener objects never change, so attaching them once on the initial bind is enough,
        // and later passes leave them in place.
        if ((dirtyFlags & 0x4L) != 0) {
            this.backImage.setOnClickListener(mCallback1);
            this.myCommentTab.setOnClickListener(mCallback2);
            this.mineCommentTab.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each branch reads mClickHandler once and skips the call when it is null, so clicks
        // before setClickHandler, or after setting null, do nothing. For example, tapping
        // myCommentTab fires callback 2, which runs showMyComments on the handler current at that
        // moment.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.raltetix.modulelogin.activity.MyCommentActivity.TabClickHandler handler = mClickHandler;
                if (handler != null) {
                    handler.close();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.raltetix.modulelogin.activity.MyCommentActivity.TabClickHandler handler = mClickHandler;
                if (handler != null) {
                    handler.showMyComments();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.raltetix.modulelogin.activity.MyCommentActivity.TabClickHandler handler = mClickHandler;
                if (handler != null) {
                    handler.showMineComments();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
