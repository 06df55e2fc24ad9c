/*
 * Defines the typed binding for the web page screen: the static factories either inflate
 * R.layout.fragment_webview or attach to a view already inflated from it. Each returns the
 * subclass that the data-binding library maps to that layout id. The instance keeps final
 * references to the header buttons, the title, the top view, the root LinearLayout and the
 * DefineWebView. Three bindable inputs (chrome client, view model, fragment actions) are read
 * through the getters here. The subclass implements the abstract setters and uses these values
 * when it binds.
 */
package com.raltetix.modulehome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.raltetix.core.widget.webview.DefineWebView;
import com.raltetix.modulehome.R;
import com.tencent.smtt.sdk.WebChromeClient;

public abstract class FragmentWebviewBinding extends ViewDataBinding {

    @NonNull
    public static FragmentWebviewBinding inflateView(@NonNull LayoutInflater inflater) {
        // Shorthand for the overload below with the default binding component. It inflates with no
        // parent and does not attach.
        return inflateViewWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentWebviewBinding inflateViewWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null root and false, the new view tree is returned detached, and the caller must
        // add it to a parent itself.
        return ViewDataBinding.<FragmentWebviewBinding>inflateInternal(inflater, R.layout.fragment_webview, null, false, component);
    }

    @NonNull
    public static FragmentWebviewBinding inflateView(@NonNull LayoutInflater inflater,  @Nullable ViewGroup root, boolean attachToRoot) {
        // Use this form when a parent is at hand, so the layout's root parameters resolve against
        // it; attachToRoot decides whether it is also added.
        return inflateViewWithComponent(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentWebviewBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,  @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentWebviewBinding>inflateInternal(inflater, R.layout.fragment_webview, root, attachToRoot, component);
    }

    /**
     * Wraps an already inflated view instead of inflating a new one. The view must come from
     * R.layout.fragment_webview, because bind is keyed by that layout id.
     */
    public static FragmentWebviewBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentWebviewBinding bindViewWithComponent(@NonNull View view, @Nullable Object component) {
        // The cast holds only because the library maps R.layout.fragment_webview to a
        // FragmentWebviewBinding subclass.
        return (FragmentWebviewBinding)bind(component, view, R.layout.fragment_webview);
    }

    /**
     * The subclass has already found and cast these views. _localFieldCount is the number of
     * observable slots that subclass tracks, and the Impl passes 4.
     */
    protected FragmentWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView backButton, ImageView forwardButton, ImageView refreshButton, LinearLayout rootLayout
        , TextView titleView, View topView, DefineWebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.forwardButton = forwardButton;
        this.refreshButton = refreshButton;
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.topView = topView;
        this.webView = webView;
    }
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final ImageView forwardButton;
    @NonNull
    public final ImageView refreshButton;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final View topView;
    @NonNull
    public final DefineWebView webView;

    /**
     * These fields are protected so the subclass setters can assign them. Each getter returns the
     * last value set, or null before any set.
     */
    @Bindable
    protected WebChromeClient mWebChromeClient;
    @Bindable
    protected com.raltetix.modulehome.viewmodel.WebViewViewModel mViewModel;
    @Bindable
    protected com.raltetix.modulehome.fragment.WebViewFragment.WebViewActions mFragment;

    /**
     * Abstract so the concrete binding can store the value and schedule a rebind that pushes it
     * into the views.
     */
    public abstract void setWebChromeClient(@Nullable WebChromeClient webChromeClient);

    @Nullable
    public WebChromeClient getWebChromeClient() {
        return mWebChromeClient;
    }

    public abstract void setViewModel(@Nullable com.raltetix.modulehome.viewmodel.WebViewViewModel viewModel);

    @Nullable
    public com.raltetix.modulehome.viewmodel.WebViewViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setFragment(@Nullable com.raltetix.modulehome.fragment.WebViewFragment.WebViewActions fragment);

    @Nullable
    public com.raltetix.modulehome.fragment.WebViewFragment.WebViewActions getFragment() {
        return mFragment;
    }
}
