/*
 * Binds the web page screen's views to a WebViewViewModel, a WebChromeClient and a
 * NavigationActions handler. Setters and LiveData callbacks OR bits into mDirtyFlags and request a
 * rebind. executeBindings snapshots and clears those bits, re-reads only the affected LiveData,
 * and pushes the title text, page URL, content visibility and chrome client onto their views. The
 * back, refresh and close buttons get their click callbacks on the first full bind, and these
 * forward to whatever handler is set when the click arrives.
 */
package com.raltetix.modulehome.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raltetix.modulehome.BR;
import com.raltetix.modulehome.R;

public class ActivityWebviewBindingImpl extends ActivityWebviewBinding implements com.raltetix.modulehome.generated.callback.ClickCallback.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only ll_root_view is located by id, into slot 7, which the parent stores as rootLayout;
        // mapBindings fills slots 0 to 6 from the layout itself.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_root_view, 7);
    }
    // bit set of bindings waiting to be rebound
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout3;
    /**
     * Slot 1; its visibility follows the loading LiveData.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback5;
    @Nullable
    private final View.OnClickListener mCallback3;

    /**
     * mapBindings fills an 8-slot array, indexes 0 to 7, from root.
     */
    public ActivityWebviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityWebviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 reserves observation slots 0 for title, 1 for url and 2 for loading. Views go in
        // the parent constructor's order, while slot 0, the root LinearLayout, and slot 1 are kept
        // here as private fields.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (com.raltetix.core.widget.webview.DefineWebView) bindings[6]
            );
        // Each mapped view's tag is reset to null once captured, and setRootTag then ties root to
        // this binding.
        this.backButton.setTag(null);
        this.refreshButton.setTag(null);
        this.closeButton.setTag(null);
        this.rootLayout3 = (android.widget.LinearLayout) bindings[0];
        this.rootLayout3.setTag(null);
        this.contentLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.titleView.setTag(null);
        this.webView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new com.raltetix.modulehome.generated.callback.ClickCallback(this, 2);
        mCallback5 = new com.raltetix.modulehome.generated.callback.ClickCallback(this, 3);
        mCallback3 = new com.raltetix.modulehome.generated.callback.ClickCallback(this, 1);
        // Replaces the initial -1 flags with the full-rebind bit, so the first pass reads
        // everything and attaches the listeners.
        invalidateAll();
    }

    /**
     * Assigns bit 0x40 alone; every mask in executeBindings contains it, so the next pass
     * refreshes all views.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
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

    /**
     * Returns false for any BR id other than webChromeClient, viewModel and handler.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.webChromeClient == variableId) {
            setWebChromeClient((com.tencent.smtt.sdk.WebChromeClient) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.raltetix.modulehome.viewmodel.WebViewViewModel) variable);
        }
        else if (BR.handler == variableId) {
            setHandler((com.raltetix.modulehome.activity.WebViewActivity.NavigationActions) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x8 is tested only by mask 0x48, so a new client reaches webView alone.
     */
    @Override
    public void setWebChromeClient(@Nullable com.tencent.smtt.sdk.WebChromeClient WebChromeClient) {
        this.mWebChromeClient = WebChromeClient;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.webChromeClient);
        super.requestRebind();
    }
    /**
     * Bit 0x10 belongs to the title, url and loading masks, so a new model makes all three
     * LiveData be re-read and re-observed.
     */
    @Override
    public void setViewModel(@Nullable com.raltetix.modulehome.viewmodel.WebViewViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    /**
     * Bit 0x20 is in no mask; the click cases read mHandler when each click happens.
     */
    @Override
    public void setHandler(@Nullable com.raltetix.modulehome.activity.WebViewActivity.NavigationActions Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration: 0 for title, 1 for url and 2
     * for loading; any other slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeUrl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a BR._all change marks the bit (0x1 here, 0x2 for url, 0x4 for loading) and returns
     * true so that a rebind follows.
     */
    private boolean onChangeTitle(androidx.lifecycle.MutableLiveData<java.lang.String> Title, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        return false;
    }
    private boolean onChangeUrl(androidx.lifecycle.MutableLiveData<java.lang.String> Url, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        return false;
    }
    private boolean onChangeLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> Loading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        return false;
    }

    /**
     * The bits are 0x1 title, 0x2 url, 0x4 loading, 0x8 webChromeClient, 0x10 viewModel, 0x20
     * handler and 0x40 everything. Mask 0x51, for example, is title plus viewModel plus a full
     * rebind.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock lets a change arriving mid-pass set fresh
        // bits and schedule another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.tencent.smtt.sdk.WebChromeClient webChromeClient = mWebChromeClient;
        java.lang.String viewModelTitleGetValue = null;
        com.raltetix.modulehome.viewmodel.WebViewViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTitle = null;
        java.lang.String viewModelUrlGetValue = null;
        java.lang.Boolean viewModelLoadingGetValue = null;
        boolean viewModelLoadingBoolean = false;
        androidx.lifecycle.LiveData<java.lang.String> viewModelUrl = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoading = null;

        if ((dirtyFlags & 0x57L) != 0) {


            // title is read as a field of the model, while url and loading go through getters.
            // With no model, each LiveData is null, null is registered in its slot, and the value
            // passed on stays null.
            if ((dirtyFlags & 0x51L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.title;
                    }
                    updateLiveDataRegistration(0, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.getValue()
                        viewModelTitleGetValue = viewModelTitle.getValue();
                    }
            }
            if ((dirtyFlags & 0x52L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.url
                        viewModelUrl = viewModel.getUrl();
                    }
                    updateLiveDataRegistration(1, viewModelUrl);


                    if (viewModelUrl != null) {
                        // read viewModel.url.getValue()
                        viewModelUrlGetValue = viewModelUrl.getValue();
                    }
            }
            // Example: loading holding null unboxes to false, so contentLayout is given false;
            // holding true gives true.
            if ((dirtyFlags & 0x54L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.getLoading();
                    }
                    updateLiveDataRegistration(2, viewModelLoading);


                    if (viewModelLoading != null) {
                        // read viewModel.loading.getValue()
                        viewModelLoadingGetValue = viewModelLoading.getValue();
                    }

                    viewModelLoadingBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingGetValue);
            }
        }
        // Listeners are attached only during a full rebind, because the callback objects never
        // change.
        if ((dirtyFlags & 0x40L) != 0) {

            this.backButton.setOnClickListener(mCallback3);
            this.refreshButton.setOnClickListener(mCallback4);
            this.closeButton.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x54L) != 0) {

            com.raltetix.core.binding.ViewBindingAdapters2.bindVisible(this.contentLayout, viewModelLoadingBoolean);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            // A null title is handed to TextViewBindingAdapter.setText unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelTitleGetValue);
        }
        if ((dirtyFlags & 0x52L) != 0) {

            // The URL, which is null when there is no model, goes to bindUrl after any url or
            // model change, or on a full rebind.
            com.raltetix.core.binding.WebBindingAdapters.bindUrl(this.webView, viewModelUrlGetValue);
        }
        if ((dirtyFlags & 0x48L) != 0) {

            // Runs on a new chrome client or a full rebind; a null client is passed on as it is.
            com.raltetix.core.binding.WebBindingAdapters.bindWebChromeClient(this.webView, webChromeClient);
        }
    }

    /**
     * Dispatches by callback id, reading mHandler once into a local; a null handler turns the
     * click into a no-op.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            case 2: {
                com.raltetix.modulehome.activity.WebViewActivity.NavigationActions handler = mHandler;
                if (handler != null) {
                    handler.onRefreshClick();
                }
                break;
            }
            case 3: {
                com.raltetix.modulehome.activity.WebViewActivity.NavigationActions handler = mHandler;
                if (handler != null) {
                    handler.onCloseClick();
                }
                break;
            }
            case 1: {
                com.raltetix.modulehome.activity.WebViewActivity.NavigationActions handler = mHandler;
                if (handler != null) {
                    handler.onBackClick();
                }
                break;
            }
        }
    }
}
