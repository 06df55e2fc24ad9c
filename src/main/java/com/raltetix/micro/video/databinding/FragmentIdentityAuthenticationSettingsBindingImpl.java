/*
 * Wires the identity-form layout to IASettingsFragment.ClickHandler. Ten views are mapped: the two
 * text fields and three labels come from the id list, while the two ID card images and two unnamed
 * text views carry the clicks. The first binding pass, started from the constructor, attaches four
 * numbered listeners. Each click then reads settingsHandler at that moment and calls the matching
 * method, ignoring clicks while no handler is set. setVariable takes only BR.clickHandler.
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

import com.raltetix.micro.video.BR;
import com.raltetix.micro.video.R;
import com.raltetix.micro.video.fragment.IASettingsFragment;
import com.raltetix.micro.video.generated.callback.ViewClickListener;

/**
 * Binds the identity form: back, the front and back photo of the ID card and submit call the
 * fragment's ClickHandler, which IASettingsFragment hands in under BR.clickHandler.
 */
public class FragmentIdentityAuthenticationSettingsBindingImpl extends FragmentIdentityAuthenticationSettingsBinding implements ViewClickListener.OnViewClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Lists only the name and ID number fields, their labels and the photo caption. Indices 1
        // to 4 are the clickable views handled below.
        sViewsWithIds.put(R.id.tvName, 5);
        sViewsWithIds.put(R.id.etName, 6);
        sViewsWithIds.put(R.id.tvIdNum, 7);
        sViewsWithIds.put(R.id.etIdNum, 8);
        sViewsWithIds.put(R.id.tvIdPicture, 9);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView4;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback4;

    public FragmentIdentityAuthenticationSettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root at 0, four clickable views at 1 to 4, and the five listed views at 5
        // to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentIdentityAuthenticationSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class takes the views in its own parameter order, not index order, so
        // bindings[8] (etIdNum) comes first.
        super(bindingComponent, root, 0
            , (EditText) bindings[8]
            , (EditText) bindings[6]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (TextView) bindings[7]
            , (TextView) bindings[9]
            , (TextView) bindings[5]
            );
        this.ivFrontOfIdCard.setTag(null);
        this.ivReverseOfIdCard.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // mboundView1 and mboundView4 have no id and are kept only to receive the back and submit
        // listeners.
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ViewClickListener(this, 1);
        // Listener numbers match the switch below: 1 back, 2 front photo, 3 back photo, 4 submit.
        mCallback2 = new ViewClickListener(this, 2);
        mCallback3 = new ViewClickListener(this, 3);
        mCallback4 = new ViewClickListener(this, 4);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // First-pass flag, the only bit that executeBindings checks.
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
        // The layout variable is clickHandler but its setter is setSettingsHandler. The cast fails
        // for any object that is not IASettingsFragment.ClickHandler.
        if (BR.clickHandler == variableId) {
            setSettingsHandler((IASettingsFragment.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSettingsHandler(@Nullable IASettingsFragment.ClickHandler SettingsHandler) {
        this.settingsHandler = SettingsHandler;
        synchronized(this) {
            // Raises 0x1 without changing any view. Clicks simply reach the new handler from now
            // on.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields, so no case can match.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taken and reset under the lock, so a flag raised during the pass survives to the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1

            this.ivFrontOfIdCard.setOnClickListener(mCallback2);
            this.ivReverseOfIdCard.setOnClickListener(mCallback3);
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView4.setOnClickListener(mCallback4);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // settingsHandler
        IASettingsFragment.ClickHandler settingsHandler = this.settingsHandler;
        // settingsHandler != null
        boolean settingsHandlerJavaLangObjectNull = false;
        settingsHandlerJavaLangObjectNull = (settingsHandler) != (null);
        // Drops the click when no handler has been set yet.
        if (!settingsHandlerJavaLangObjectNull) {
            return;
        }
        switch(sourceId) {
            case 1: {
                settingsHandler.onBackClick();
                break;
            }
            // onBackClick (source 1, from the mboundView1 text) and onBackPhotoClick (source 3,
            // from the reverse ID card image) are separate actions.
            case 2: {
                settingsHandler.onFrontPhotoClick();
                break;
            }
            case 3: {
                settingsHandler.onBackPhotoClick();
                break;
            }
            case 4: {
                settingsHandler.onSubmitClick();
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): settingsHandler
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
