/*
 * Concrete binding for activity_shipping_address: wires a back image, an add text and a
 * SmartRefreshLayout to a ShippingAddressActivity.ClickHandler and an OnRefreshListener. It
 * observes no fields, so rebinding is driven only by three dirty bits, set by the two setters and
 * by invalidateAll. The first pass installs the click listeners and calls bindInitFooter with
 * false and bindInitHeader with true; later passes re-apply the refresh listener only when it
 * changes. Clicks go through ClickCallbacks ids 1 and 2 to _internalCallbackOnClick, which reads
 * mListener at click time.
 */
package com.raltetix.modulelogin.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.raltetix.core.binding.ViewBindingAdapters2;
import com.raltetix.modulelogin.BR;
import com.raltetix.modulelogin.R;
import com.raltetix.modulelogin.activity.ShippingAddressActivity;
import com.raltetix.modulelogin.generated.callback.ClickCallbacks;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class ActivityShippingAddressBindingImpl extends ActivityShippingAddressBinding implements ClickCallbacks.ClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout includes no other layouts.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // recyclerView and iv_not_data have ids but no expressions, so mapBindings stores them at
        // indices 4 and 5, which the constructor passes to the superclass.
        sViewsWithIds.put(R.id.recyclerView, 4);
        sViewsWithIds.put(R.id.iv_not_data, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.ImageView actionImage;
    @NonNull
    private final android.widget.TextView actionText;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener textClickListener;
    @Nullable
    private final android.view.View.OnClickListener imageClickListener;

    public ActivityShippingAddressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 6-element array: tagged views at indices 0 to 3 and the two id-only
        // views at 4 and 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityShippingAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observer slots because nothing in this layout is observed; bindings[2] is the
        // refresh layout.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.actionImage = (android.widget.ImageView) bindings[1];
        this.actionImage.setTag(null);
        this.actionText = (android.widget.TextView) bindings[3];
        this.actionText.setTag(null);
        // refreshLayout's tag is cleared here, after the superclass has stored the view, because
        // it also carries binding expressions.
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // listeners
        textClickListener = new ClickCallbacks(this, 2);
        // Ids 2 and 1 must match the cases in _internalCallbackOnClick.
        imageClickListener = new ClickCallbacks(this, 1);
        invalidateAll();
    }

    /**
     * Bit 0x4 is inside both view masks (0x4 and 0x6), so a full pass does all one-time setup and
     * also binds the refresh listener.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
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
        // The handler variable id is routed to setListener, which stores it in mListener.
        if (BR.handler == variableId) {
            setListener((com.raltetix.modulelogin.activity.ShippingAddressActivity.ClickHandler) variable);
        }
        else if (BR.refreshListener == variableId) {
            setRefreshListener((OnRefreshListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 is in neither view mask, so no view is updated; clicks read mListener when they
     * happen, so the new listener applies to the next click.
     */
    @Override
    public void setListener(@Nullable ShippingAddressActivity.ClickHandler Listener) {
        this.mListener = Listener;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }
    /**
     * Bit 0x2 falls inside mask 0x6, so the next pass hands the new listener to refreshLayout.
     */
    @Override
    public void setRefreshListener(@Nullable OnRefreshListener OnRefreshListener) {
        this.mRefreshListener = OnRefreshListener;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.refreshListener);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so no field change can request a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a setter called during this pass
        // sets fresh bits for another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        OnRefreshListener refreshListener = mRefreshListener;

        if ((dirtyFlags & 0x4L) != 0) {

            this.actionImage.setOnClickListener(imageClickListener);
            this.actionText.setOnClickListener(textClickListener);
            ViewBindingAdapters2.bindInitFooter(this.refreshLayout, false);
            ViewBindingAdapters2.bindInitHeader(this.refreshLayout, true);
        }
        // Runs on a full refresh or a listener change; on the first pass refreshListener may still
        // be null and is passed on as is.
        if ((dirtyFlags & 0x6L) != 0) {

            ViewBindingAdapters2.bindRefreshListener(this.refreshLayout, refreshListener);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // A null mListener makes both clicks no-ops; id 2 comes from actionText and id 1 from
        // actionImage.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // listener
                com.raltetix.modulelogin.activity.ShippingAddressActivity.ClickHandler listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;


                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {

                    listener.onAddClick();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // listener
                com.raltetix.modulelogin.activity.ShippingAddressActivity.ClickHandler listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;


                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {

                    listener.onBackClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private long dirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): refreshListener
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
