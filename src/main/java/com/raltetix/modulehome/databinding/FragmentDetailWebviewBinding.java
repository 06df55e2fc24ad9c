/*
 * Declares the typed binding for the fragment_detail_webview layout. It exposes the single
 * DefineWebView and three bindable variables: the ArticleDetailViewModel, a WebViewClient and a
 * WebChromeClient. Each variable is kept in a protected field that its getter returns; the setters
 * are abstract and left to the concrete subclass, which receives the web view through the
 * protected constructor. Instances come from the static inflate and bind factories, which pass
 * R.layout.fragment_detail_webview to ViewDataBinding, the shorter overloads with the default
 * binding component.
 */
package com.raltetix.modulehome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltetix.core.widget.webview.DefineWebView;
import com.raltetix.modulehome.R;
import com.raltetix.modulehome.viewmodel.ArticleDetailViewModel;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebViewClient;

public abstract class FragmentDetailWebviewBinding extends ViewDataBinding {
  @NonNull
  public final DefineWebView webView;

  @Bindable
  protected ArticleDetailViewModel mViewModel;

  /**
   * The client types come from the web view SDK imported above, not from android.webkit, so
   * platform clients do not fit here.
   */
  @Bindable
  protected WebViewClient mWebViewClient;

  @Bindable
  protected WebChromeClient mWebChromeClient;

  protected FragmentDetailWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DefineWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }

  public abstract void setViewModel(@Nullable ArticleDetailViewModel viewModel);

  @Nullable
  public ArticleDetailViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setWebViewClient(@Nullable WebViewClient webViewClient);

  @Nullable
  public WebViewClient getWebViewClient() {
    return mWebViewClient;
  }

  public abstract void setWebChromeClient(@Nullable WebChromeClient webChromeClient);

  @Nullable
  public WebChromeClient getWebChromeClient() {
    return mWebChromeClient;
  }

  @NonNull
  public static FragmentDetailWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDetailWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDetailWebviewBinding>inflateInternal(inflater, R.layout.fragment_detail_webview, null, false, component);
  }

  @NonNull
  public static FragmentDetailWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDetailWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDetailWebviewBinding>inflateInternal(inflater, R.layout.fragment_detail_webview, root, attachToRoot, component);
  }

  public static FragmentDetailWebviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDetailWebviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_detail_webview.
    return (FragmentDetailWebviewBinding)bind(component, view, R.layout.fragment_detail_webview);
  }
}
