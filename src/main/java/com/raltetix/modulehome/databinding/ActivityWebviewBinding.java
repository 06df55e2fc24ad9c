/*
 * Declares the binding for the activity_webview layout: six view references set once by the
 * constructor, three bindable variables with getters and abstract setters, and static factories.
 * The inflate overloads without a binding component pass DataBindingUtil.getDefaultComponent() to
 * the deprecated overloads. Those call inflateInternal with R.layout.activity_webview and cast the
 * result, and bind does the same for a view that already exists.
 */
package com.raltetix.modulehome.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.raltetix.modulehome.R;

public abstract class ActivityWebviewBinding extends ViewDataBinding {

    // views
    @androidx.annotation.NonNull
    public final android.widget.ImageView backButton;
    @androidx.annotation.NonNull
    public final android.widget.ImageView refreshButton;
    @androidx.annotation.NonNull
    public final android.widget.ImageView closeButton;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout rootLayout;
    @androidx.annotation.NonNull
    public final android.widget.TextView titleView;
    /**
     * A DefineWebView, which lets the subclass hand its URL and WebChromeClient to
     * WebBindingAdapters.
     */
    @androidx.annotation.NonNull
    public final com.raltetix.core.widget.webview.DefineWebView webView;
    // variables
    @androidx.databinding.Bindable
    protected com.tencent.smtt.sdk.WebChromeClient mWebChromeClient;
    /**
     * The variables are protected so the subclass setters can assign them directly; the getters
     * here return them unchanged and give null until a setter runs.
     */
    @androidx.databinding.Bindable
    protected com.raltetix.modulehome.viewmodel.WebViewViewModel mViewModel;
    @androidx.databinding.Bindable
    protected com.raltetix.modulehome.activity.WebViewActivity.NavigationActions mHandler;

    /**
     * _localFieldCount is the number of LiveData slots the subclass observes; each view argument
     * is stored as it is, and the annotations expect it to be non-null.
     */
    protected ActivityWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView backButton
        , android.widget.ImageView refreshButton
        , android.widget.ImageView closeButton
        , android.widget.LinearLayout rootLayout
        , android.widget.TextView titleView
        , com.raltetix.core.widget.webview.DefineWebView webView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.refreshButton = refreshButton;
        this.closeButton = closeButton;
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.webView = webView;
    }
    /**
     * ActivityWebviewBindingImpl implements these setters, each of which also marks a dirty bit
     * and requests a rebind.
     */
    public abstract void setWebChromeClient(@androidx.annotation.Nullable com.tencent.smtt.sdk.WebChromeClient WebChromeClient);
    @androidx.annotation.Nullable
    public com.tencent.smtt.sdk.WebChromeClient getWebChromeClient() {
        return mWebChromeClient;
    }
    public abstract void setViewModel(@androidx.annotation.Nullable com.raltetix.modulehome.viewmodel.WebViewViewModel ViewModel);
    @androidx.annotation.Nullable
    public com.raltetix.modulehome.viewmodel.WebViewViewModel getViewModel() {
        return mViewModel;
    }
    public abstract void setHandler(@androidx.annotation.Nullable com.raltetix.modulehome.activity.WebViewActivity.NavigationActions Handler);
    @androidx.annotation.Nullable
    public com.raltetix.modulehome.activity.WebViewActivity.NavigationActions getHandler() {
        return mHandler;
    }

    /**
     * Inflates with no parent and without attaching, using the default binding component.
     */
    @androidx.annotation.NonNull
    public static ActivityWebviewBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @androidx.annotation.NonNull
    @Deprecated
    public static ActivityWebviewBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable Object bindingComponent) {
        return (ActivityWebviewBinding)androidx.databinding.ViewDataBinding.<ActivityWebviewBinding>inflateInternal(inflater, R.layout.activity_webview, null, false, bindingComponent);
    }
    /**
     * root, when given, supplies layout params, and attachToRoot decides whether the inflated view
     * is added to it.
     */
    @androidx.annotation.NonNull
    public static ActivityWebviewBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @androidx.annotation.NonNull
    @Deprecated
    public static ActivityWebviewBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object bindingComponent) {
        return (ActivityWebviewBinding)androidx.databinding.ViewDataBinding.<ActivityWebviewBinding>inflateInternal(inflater, R.layout.activity_webview, root, attachToRoot, bindingComponent);
    }
    /**
     * Wraps a view already inflated from activity_webview, using the default binding component;
     * the cast expects the binding for that layout to be of this type.
     */
    public static ActivityWebviewBinding bind(@androidx.annotation.NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityWebviewBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable Object bindingComponent) {
        return (ActivityWebviewBinding)bind(bindingComponent, view, R.layout.activity_webview);
    }
}
