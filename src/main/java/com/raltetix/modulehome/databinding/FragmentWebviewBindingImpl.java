/*
 * Implements the web page binding by splitting its work between input changes and view updates.
 * Setters and LiveData change callbacks OR bits into mDirtyFlags under a lock and request a
 * rebind. executeBindings then takes a snapshot of the mask, clears it, and refreshes only the
 * views whose bits are set. It reads the title, the two visibility flags and the url from
 * view-model LiveData, and the chrome client from its own field. Clicks on the three header
 * buttons go through ClickCallback ids 1–3 into _internalCallbackOnClick, which forwards them to
 * the current fragment actions.
 */
package com.raltetix.modulehome.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raltetix.modulehome.BR;
import com.raltetix.modulehome.R;

public class FragmentWebviewBindingImpl extends FragmentWebviewBinding implements com.raltetix.modulehome.generated.callback.ClickCallback.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 7 and 8 must match the casts in the constructor (bindings[7] becomes topView,
        // bindings[8] becomes rootLayout).
        sViewsWithIds.put(R.id.top_view, 7);
        sViewsWithIds.put(R.id.ll_root_view, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * The three click listeners are built once in the constructor. They are attached to the
     * buttons only in the executeBindings pass that carries bit 0x80.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    /**
     * Starts with every bit set, but the constructor's invalidateAll call overwrites it with 0x80.
     */
    private long mDirtyFlags = -1L;

    public FragmentWebviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // mapBindings walks the view tree into an array of 9 slots (indices 0–8), which the
        // private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FragmentWebviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Passes 4 because LiveData slots 0–3 are observed, matching the cases in onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[7]
            , (com.raltetix.core.widget.webview.DefineWebView) bindings[6]
            );
        // Clears the tags that were used to locate each view. setRootTag then ties this binding to
        // the root, so a later bind on the same view can find it.
        this.backButton.setTag(null);
        this.forwardButton.setTag(null);
        this.refreshButton.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.titleView.setTag(null);
        this.webView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.raltetix.modulehome.generated.callback.ClickCallback(this, 2);
        mCallback1 = new com.raltetix.modulehome.generated.callback.ClickCallback(this, 1);
        mCallback3 = new com.raltetix.modulehome.generated.callback.ClickCallback(this, 3);
        // Queues the first full bind, so the views reflect the inputs (still null here) once
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Every mask in executeBindings (0xaf, 0xa1, 0xa2, 0xa4,
                // 0xa8, 0x90, 0x80) contains 0x80, so this bit alone forces every block to run.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means some input changed since the last executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.webChromeClient == variableId) {
            setWebChromeClient((com.tencent.smtt.sdk.WebChromeClient) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.raltetix.modulehome.viewmodel.WebViewViewModel) variable);
        }
        else if (BR.fragment == variableId) {
            setFragment((com.raltetix.modulehome.fragment.WebViewFragment.WebViewActions) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWebChromeClient(@Nullable com.tencent.smtt.sdk.WebChromeClient WebChromeClient) {
        // Stores the value before flagging 0x10 so the rebind reads it. The 0x90 mask in
        // executeBindings picks up this bit and rebinds only the chrome client.
        this.mWebChromeClient = WebChromeClient;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.webChromeClient);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.raltetix.modulehome.viewmodel.WebViewViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 appears in all four LiveData masks (0xa1, 0xa2, 0xa4, 0xa8). A new view
            // model therefore re-reads every field and re-registers every observer.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setFragment(@Nullable com.raltetix.modulehome.fragment.WebViewFragment.WebViewActions Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x40 is in no mask of executeBindings, so no view is rewritten. The click
            // handler reads mFragment when the click happens.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateLiveDataRegistration. A true result
        // means a bit was set and a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelVisibilityA((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelUrl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelVisibilityB((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        // A LiveData change arrives as BR._all. Any other field id is ignored and returns false,
        // so no rebind is scheduled.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVisibilityA(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelVisibilityA, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUrl(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVisibilityB(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelVisibilityB, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The snapshot and clear happen together under the lock. A change that arrives while the
        // views are being written sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitleGet = null;
        boolean viewModelVisibilityAGetValueUnboxed = false;
        java.lang.String viewModelUrlGet = null;
        boolean viewModelVisibilityBGetValueUnboxed = false;
        com.tencent.smtt.sdk.WebChromeClient webChromeClient = mWebChromeClient;
        com.raltetix.modulehome.viewmodel.WebViewViewModel viewModel = mViewModel;

        // 0xaf is the union of the four LiveData masks. When none of those bits is set, all
        // view-model reads are skipped.
        if ((dirtyFlags & 0xafL) != 0) {


            // 0xa1 covers the title (0x1), the view model (0x20) and the full invalidate (0x80).
            // For example, setViewModel sets 0x20, 0x20 & 0xa1 is nonzero, and so the title is
            // re-read.
            if ((dirtyFlags & 0xa1L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTitle = null;

                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.title;
                }
                // Points slot 0 at the current title LiveData, or at nothing when the view model
                // is null, so later title changes reach onFieldChange case 0.
                updateLiveDataRegistration(0, viewModelTitle);

                if (viewModelTitle != null) {
                    // read viewModel.title.getValue()
                    viewModelTitleGet = viewModelTitle.getValue();
                }
            }
            if ((dirtyFlags & 0xa2L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelVisibilityAGet = null;
                java.lang.Boolean viewModelVisibilityAGetValue = null;

                if (viewModel != null) {
                    // read viewModel.visibilityA
                    viewModelVisibilityAGet = viewModel.getShowTitle();
                }
                // The value for visibilityA comes from getShowTitle() and is observed in slot 1.
                updateLiveDataRegistration(1, viewModelVisibilityAGet);


                if (viewModelVisibilityAGet != null) {
                    // read viewModel.visibilityA.getValue()
                    viewModelVisibilityAGetValue = viewModelVisibilityAGet.getValue();
                }

                    // read safeUnbox(viewModel.visibilityA.getValue())
                viewModelVisibilityAGetValueUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVisibilityAGetValue);
            }
            if ((dirtyFlags & 0xa4L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelGetUrl = null;

                if (viewModel != null) {
                    // read viewModel.getUrl()
                    viewModelGetUrl = viewModel.getUrl();
                }
                // The url LiveData is observed in slot 2. The url stays null when the view model
                // or its value is absent.
                updateLiveDataRegistration(2, viewModelGetUrl);

                if (viewModelGetUrl != null) {
                    // read viewModel.getUrl().getValue()
                    viewModelUrlGet = viewModelGetUrl.getValue();
                }

            }
            if ((dirtyFlags & 0xa8L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelVisibilityBGet = null;
                java.lang.Boolean viewModelVisibilityBGetValue = null;

                if (viewModel != null) {
                    // read viewModel.visibilityB
                    viewModelVisibilityBGet = viewModel.getShowBackArrows();
                }
                // The value for visibilityB comes from getShowBackArrows() and is observed in slot
                // 3.
                updateLiveDataRegistration(3, viewModelVisibilityBGet);


                if (viewModelVisibilityBGet != null) {
                    // read viewModel.visibilityB.getValue()
                    viewModelVisibilityBGetValue = viewModelVisibilityBGet.getValue();
                }

                    // read safeUnbox(viewModel.visibilityB.getValue())
                viewModelVisibilityBGetValueUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVisibilityBGetValue);
            }
        }
        // All reads are done above; from here each view is written only when its own mask matches.
        // visibilityB drives the back button.
        if ((dirtyFlags & 0xa8L) != 0) {

            com.raltetix.core.binding.ViewBindingAdapters2.bindVisible(this.backButton, viewModelVisibilityBGetValueUnboxed);
        }
        if ((dirtyFlags & 0x80L) != 0) {

            // This runs only on bit 0x80, so the listeners and the black tint on the refresh
            // button are set on the first bind and again after each invalidateAll.
            this.backButton.setOnClickListener(mCallback1);
            this.forwardButton.setOnClickListener(mCallback2);
            this.refreshButton.setOnClickListener(mCallback3);
            if (getBuildSdkInt() >= 8) {
                this.refreshButton.setColorFilter(androidx.databinding.ViewDataBinding.getColorFromResource(this.refreshButton, R.color.black));
            }
        }
        if ((dirtyFlags & 0xa2L) != 0) {

            // mboundView1, the ConstraintLayout in slot 1, follows visibilityA.
            com.raltetix.core.binding.ViewBindingAdapters2.bindVisible(this.mboundView1, viewModelVisibilityAGetValueUnboxed);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelTitleGet);
        }
        if ((dirtyFlags & 0xa4L) != 0) {

            // Passes the url read above, which is null when it could not be read.
            com.raltetix.core.binding.WebBindingAdapters.bindUrl(this.webView, viewModelUrlGet);
        }
        if ((dirtyFlags & 0x90L) != 0) {

            // Runs when the chrome client changed (0x10) or on a full invalidate (0x80). The
            // client is read from the field snapshot taken at the start of the pass.
            com.raltetix.core.binding.WebBindingAdapters.bindWebChromeClient(this.webView, webChromeClient);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId 1 is the back button and calls finishActivity, 2 is the forward button and
        // calls goBackOrFinish, and 3 is the refresh button and calls showShareDialog. While
        // mFragment is null, the click does nothing.
        switch(sourceId) {
            case 1: {
                com.raltetix.modulehome.fragment.WebViewFragment.WebViewActions fragment = mFragment;
                boolean fragmentJavaLangObjectNull = false;

                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {

                    fragment.finishActivity();
                }
                break;
            }
            case 2: {
                com.raltetix.modulehome.fragment.WebViewFragment.WebViewActions fragment = mFragment;
                boolean fragmentJavaLangObjectNull = false;

                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {

                    fragment.goBackOrFinish();
                }
                break;
            }
            case 3: {
                com.raltetix.modulehome.fragment.WebViewFragment.WebViewActions fragment = mFragment;
                boolean fragmentJavaLangObjectNull = false;

                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {

                    fragment.showShareDialog();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.title
        flag 1 (0x2L): viewModel.visibilityA
        flag 2 (0x4L): viewModel.url
        flag 3 (0x8L): viewModel.visibilityB
        flag 4 (0x10L): webChromeClient
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): fragment
        flag 7 (0x80L): null
    flag mapping end*/
}
