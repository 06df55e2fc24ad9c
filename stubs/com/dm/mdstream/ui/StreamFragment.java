/*
 * Stand-in for the MdStream feed SDK (com.dm.*), of which the project holds only some sources: 
 * the page that shows one stream H5 address in a WebView.
 */
package com.dm.mdstream.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import com.dm.mdstream.bridge.model.ShareInfo;

public class StreamFragment extends Fragment {
    public String h5Url;
    private WebView webView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        webView = new WebView(inflater.getContext());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        if (h5Url != null) {
            webView.loadUrl(h5Url);
        }
        return webView;
    }

    public void autoRefresh() {
        if (webView != null) {
            webView.reload();
        }
    }

    /** What the shown page offers for sharing; null before the page is shown. */
    public ShareInfo getShareInfo() {
        if (webView == null) {
            return null;
        }
        ShareInfo info = new ShareInfo();
        info.shareWebUrl = webView.getUrl() != null ? webView.getUrl() : h5Url;
        info.shareTitle = webView.getTitle() != null ? webView.getTitle() : "";
        info.shareContent = "";
        info.shareImageUrl = "";
        return info;
    }
}
