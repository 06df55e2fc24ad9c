/*
 * Wires the TV channel detail layout's two clickable image views to the actions bridge. The back
 * image view and the close image view each get a ClickCallback whose source id routes the click in
 * _internalCallbackOnClick: id 2 calls share and id 1 calls close. The white tint and both
 * listeners are applied on the first executeBindings pass after invalidateAll, while the bridge
 * itself is read only when a click arrives.
 */
package com.raltetix.modulehome.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.raltetix.modulehome.BR;
import com.raltetix.modulehome.R;
import com.raltetix.modulehome.activity.TVChannelDetailActivity;
import com.raltetix.modulehome.generated.callback.ClickCallback;

public class ActivityTvChannelDetailBindingImpl extends ActivityTvChannelDetailBinding implements ClickCallback.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 3 to 7 hold views found by id; slots 0 to 2 are the tagged root, close button and
        // back image view.
        sViewsWithIds.put(R.id.gsyVideoPlayer, 3);
        sViewsWithIds.put(R.id.view_status_bar, 4);
        sViewsWithIds.put(R.id.rv_channel, 5);
        sViewsWithIds.put(R.id.rv_programs, 6);
        sViewsWithIds.put(R.id.ll_empty_data, 7);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final ImageView closeButton;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ActivityTvChannelDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 sizes the bindings array to cover slots 0 through 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityTvChannelDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed local fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (com.raltetix.core.widget.CustomGSYVideoPlayer) bindings[3]
            , (ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.view.View) bindings[4]
            );
        this.ivBack.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.closeButton = (ImageView) bindings[1];
        this.closeButton.setTag(null);
        setRootTag(root);
        // Ids 2 and 1 must match the cases in _internalCallbackOnClick; swapping them would swap
        // share and close.
        mCallback2 = new ClickCallback(this, 2);
        mCallback1 = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The bridge is registered under the id named listener, so setVariable with
        // BR.listener sets the actions.
        if (BR.listener == variableId) {
            setActions((com.raltetix.modulehome.activity.TVChannelDetailActivity.ChannelDetailBridge) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActions(@Nullable com.raltetix.modulehome.activity.TVChannelDetailActivity.ChannelDetailBridge Actions) {
        this.mActions = Actions;
        synchronized(this) {
            // Bit 0x1 is not tested in executeBindings, so setting the bridge only leaves bindings
            // pending; clicks pick up the new bridge directly from mActions.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // The white tint is applied only when the build SDK level is 8 or higher; the click
            // listeners are set either way.
            if (getBuildSdkInt() >= 8) {
                this.ivBack.setColorFilter(getColorFromResource(this.ivBack, R.color.white));
            }
            this.ivBack.setOnClickListener(mCallback2);
                    this.closeButton.setOnClickListener(mCallback1);
        }
    }

    // dirty bits: 0x1 actions, 0x2 static bindings
    private long mDirtyFlags = 0xffffffffffffffffL;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Read once so that, with no bridge set, either click does nothing instead of throwing.
        TVChannelDetailActivity.ChannelDetailBridge actions = mActions;

        switch(sourceId) {
            case 2: {

                if ((actions) != (null)) {
                    actions.share();
                }
                break;
            }
            case 1: {

                if ((actions) != (null)) {
                    actions.close();
                }
                break;
            }
        }
    }
}
