/*
 * Binds the publish layout to a PublishActivity.ClickProxy listener. The constructor collects nine
 * views, keeps five clickable ones in fields and creates a ClickCallback with its own id for each.
 * executeBindings attaches those callbacks only on a full invalidation (bit 0x4). A click leads
 * back to _internalCallbackOnClick, which reads the listener current at that moment and calls the
 * matching method, so replacing the listener later needs no rebind. No LiveData is observed, and
 * the view model is only stored.
 */
package com.raltetix.qcquan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raltetix.qcquan.BR;
import com.raltetix.qcquan.R;

public class ActivityPublishBindingImpl extends ActivityPublishBinding implements com.raltetix.qcquan.generated.callback.ClickCallback.ClickListener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 6 to 8 are filled by layout id for the recycler, edit text and location views;
        // they are passed to the superclass and carry no binding expression here.
        sViewsWithIds.put(R.id.recyclerView, 6);
        sViewsWithIds.put(R.id.selectionEditText, 7);
        sViewsWithIds.put(R.id.tv_location, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    // Numbers of invalidations
    private long mDirtyFlags = -1L;

    public ActivityPublishBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 9-slot array; slots 0 to 5 are the bound views kept in this class's
        // fields, and slots 6 to 8 come from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityPublishBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields means no change callback can arrive, which is why onFieldChange
        // handles no localFieldId and always returns false.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.raltetix.qcquan.widget.SelectionEditText) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new com.raltetix.qcquan.generated.callback.ClickCallback(this, 5);
        mCallback3 = new com.raltetix.qcquan.generated.callback.ClickCallback(this, 3);
        mCallback4 = new com.raltetix.qcquan.generated.callback.ClickCallback(this, 4);
        mCallback1 = new com.raltetix.qcquan.generated.callback.ClickCallback(this, 1);
        mCallback2 = new com.raltetix.qcquan.generated.callback.ClickCallback(this, 2);
        // invalidateAll replaces the -1 start value with 0x4, so the first executeBindings
        // attaches all five listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x2, which executeBindings never tests.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only the viewModel and clickHandler ids are accepted; any other id returns false and
        // stores nothing.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.raltetix.qcquan.viewmodel.PublishViewModel) variable);
        }
        else if (BR.clickHandler == variableId) {
            // The listener is registered under the BR.clickHandler id, not under its own name.
            setListener((com.raltetix.qcquan.activity.PublishActivity.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.raltetix.qcquan.viewmodel.PublishViewModel ViewModel) {
        this.viewModel = ViewModel;
    }
    @Override
    public void setListener(@Nullable com.raltetix.qcquan.activity.PublishActivity.ClickProxy Listener) {
        // Bit 0x2 is set, but executeBindings tests only 0x4, so no view changes; the callbacks
        // read this.listener when clicked. The change is announced under BR.clickHandler, the same
        // id setVariable accepts.
        this.listener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickHandler);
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
        // Copying and clearing the flags under the lock lets a change made during the pass set
        // fresh bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x4 is set only by invalidateAll, so the listeners are attached on the first pass
        // and again only after a full invalidation.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
            this.mboundView3.setOnClickListener(mCallback3);
            this.mboundView4.setOnClickListener(mCallback4);
            this.mboundView5.setOnClickListener(mCallback5);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener
        com.raltetix.qcquan.activity.PublishActivity.ClickProxy listener = this.listener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // listener
        com.raltetix.qcquan.activity.PublishActivity.ClickProxy listener1 = this.listener;
        // listener != null
        boolean listenerJavaLangObjectNull1 = false;
        // listener
        com.raltetix.qcquan.activity.PublishActivity.ClickProxy listener2 = this.listener;
        // listener != null
        boolean listenerJavaLangObjectNull2 = false;
        // listener
        com.raltetix.qcquan.activity.PublishActivity.ClickProxy listener3 = this.listener;
        // listener != null
        boolean listenerJavaLangObjectNull3 = false;
        // listener
        com.raltetix.qcquan.activity.PublishActivity.ClickProxy listener4 = this.listener;
        // listener != null
        boolean listenerJavaLangObjectNull4 = false;



        // Each case uses the listener read on entry: if it is null, the click is dropped.
        // Otherwise 1 calls onCloseClick, 2 onContactClick, 3 onTopicClick, 4 onLocationClick and
        // 5 onPublishClick. Any other sourceId does nothing.
        switch(sourceId) {
            case 1: {
                // listener != null
                listenerJavaLangObjectNull3 = (listener3) != (null);
                if (listenerJavaLangObjectNull3) {




                    listener3.onCloseClick();
                }
                break;
            }
            case 2: {
                // listener != null
                listenerJavaLangObjectNull2 = (listener2) != (null);
                if (listenerJavaLangObjectNull2) {




                    listener2.onContactClick();
                }
                break;
            }
            case 3: {
                // listener != null
                listenerJavaLangObjectNull4 = (listener4) != (null);
                if (listenerJavaLangObjectNull4) {




                    listener4.onTopicClick();
                }
                break;
            }
            case 4: {
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    listener.onLocationClick();
                }
                break;
            }
            case 5: {
                // listener != null
                listenerJavaLangObjectNull1 = (listener1) != (null);
                if (listenerJavaLangObjectNull1) {




                    listener1.onPublishClick();
                }
                break;
            }
        }
    }
}
