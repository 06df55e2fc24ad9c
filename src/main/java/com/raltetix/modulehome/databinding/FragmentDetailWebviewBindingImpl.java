/*
 * Implements the web view detail binding: it watches the articleDetail LiveData of the view model,
 * loads the link found in its value, and hands the two client objects to the web view. Setters and
 * the LiveData callback set bits in mDirtyFlags and request a rebind. executeBindings takes and
 * clears the bits under the lock and calls only the adapters whose mask they hit. Bit 0x1 is the
 * LiveData, 0x2 the view model, 0x4 the view client, 0x8 the chrome client and 0x10 a full
 * invalidation.
 */
package com.raltetix.modulehome.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentDetailWebviewBindingImpl extends FragmentDetailWebviewBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Null because no view is looked up by id; both the root and the web view are found through the
   * tags mapBindings reads, which is why the array has two slots.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final LinearLayout mboundView0;

  private long mDirtyFlags = -1;

  public FragmentDetailWebviewBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View view) {
    this(bindingComponent, view, mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
  }

  private FragmentDetailWebviewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 1 reserves one observed-field slot, the articleDetail LiveData registered as id 0.
    super(bindingComponent, root, 1
        , (com.raltetix.core.widget.webview.DefineWebView) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.webView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 is part of every mask in executeBindings, so a full invalidation reloads the URL
        // and applies both clients again.
        mDirtyFlags = 0x10L;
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
    if (com.raltetix.modulehome.BR.VIEW_MODEL == variableId) {
      setViewModel((com.raltetix.modulehome.viewmodel.ArticleDetailViewModel) variable);
    }
    else if (com.raltetix.modulehome.BR.WEB_VIEW_CLIENT == variableId) {
      setWebViewClient((com.tencent.smtt.sdk.WebViewClient) variable);
    }
    else if (com.raltetix.modulehome.BR.WEB_CHROME_CLIENT == variableId) {
      setWebChromeClient((com.tencent.smtt.sdk.WebChromeClient) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.raltetix.modulehome.viewmodel.ArticleDetailViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(com.raltetix.modulehome.BR.VIEW_MODEL);
    super.requestRebind();
  }
  @Override
  public void setWebViewClient(@Nullable com.tencent.smtt.sdk.WebViewClient WebViewClient) {
    this.mWebViewClient = WebViewClient;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(com.raltetix.modulehome.BR.WEB_VIEW_CLIENT);
    super.requestRebind();
  }
  @Override
  public void setWebChromeClient(@Nullable com.tencent.smtt.sdk.WebChromeClient WebChromeClient) {
    this.mWebChromeClient = WebChromeClient;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(com.raltetix.modulehome.BR.WEB_CHROME_CLIENT);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeArticleDetail((androidx.lifecycle.MutableLiveData<com.raltetix.request.bean.ArticleDetail>) object, fieldId);
    }
    return false;
  }
  /**
   * Only BR.LIVE_DATA marks the LiveData dirty and asks for a rebind.
   */
  private boolean onChangeArticleDetail(androidx.lifecycle.MutableLiveData<com.raltetix.request.bean.ArticleDetail> ViewModelArticleDetail,
      int fieldId) {
    if (fieldId == com.raltetix.modulehome.BR.LIVE_DATA) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Clearing under the lock lets updates that arrive during binding set new bits for the next
      // pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.raltetix.request.bean.LinkArticleDetail viewModelArticleDetailLinkArticleDetail = null;
    com.raltetix.request.bean.ArticleDetail viewModelArticleDetailGetValue = null;
    com.raltetix.modulehome.viewmodel.ArticleDetailViewModel viewModel = mViewModel;
    androidx.lifecycle.MutableLiveData<com.raltetix.request.bean.ArticleDetail> viewModelArticleDetail = null;
    com.tencent.smtt.sdk.WebViewClient webViewClient = mWebViewClient;
    java.lang.String viewModelArticleDetailLinkArticleDetailLink = null;
    com.tencent.smtt.sdk.WebChromeClient webChromeClient = mWebChromeClient;

    // 0x13 covers 0x1, 0x2 and 0x10: a new article value or a new view model reads the chain
    // again, from the view model through articleDetail, its value and linkArticleDetail to the
    // link.
    if ((dirtyFlags & 0x13L) != 0) {



                if (viewModel != null) {
                  // read viewModel.articleDetail
                  viewModelArticleDetail = viewModel.getArticleDetail();
                }
            // Moves the observer to the current LiveData, or drops it when there is no view model.
            updateLiveDataRegistration(0, viewModelArticleDetail);


                if (viewModelArticleDetail != null) {
                  // read viewModel.articleDetail.getValue()
                  viewModelArticleDetailGetValue = viewModelArticleDetail.getValue();
                }


                if (viewModelArticleDetailGetValue != null) {
                  // read viewModel.articleDetail.getValue().linkArticleDetail
                  viewModelArticleDetailLinkArticleDetail = viewModelArticleDetailGetValue.getLinkArticleDetail();
                }


                // A null anywhere along the chain leaves the link null, and bindUrl is still
                // called with it.
                if (viewModelArticleDetailLinkArticleDetail != null) {
                  // read viewModel.articleDetail.getValue().linkArticleDetail.link
                  viewModelArticleDetailLinkArticleDetailLink = viewModelArticleDetailLinkArticleDetail.getLink();
                }
    }
    // When several bits are set at once, as after invalidateAll, the URL is bound before either
    // client is applied.
    if ((dirtyFlags & 0x13L) != 0) {

      com.raltetix.core.binding.WebBindingAdapters.bindUrl(this.webView, viewModelArticleDetailLinkArticleDetailLink);
    }
    if ((dirtyFlags & 0x18L) != 0) {

      com.raltetix.core.binding.WebBindingAdapters.bindWebChromeClient(this.webView, webChromeClient);
    }
    // 0x14 covers only 0x4 and 0x10.
    if ((dirtyFlags & 0x14L) != 0) {

      com.raltetix.core.binding.WebBindingAdapters.bindWebViewClient(this.webView, webViewClient);
    }
  }
}
