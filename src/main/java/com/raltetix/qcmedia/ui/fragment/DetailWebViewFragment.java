/*
 * Shows a link article by loading its URL into a WebView whose text zoom follows the scale
 * argument; onDestroy destroys the WebView and clears the field.
 */
package com.raltetix.qcmedia.ui.fragment;

import android.view.View;

import com.raltetix.qcmedia.sdk.bean.ArticleDetail;
import com.raltetix.qcmedia.ui.R;
import com.raltetix.qcmedia.ui.base.BaseNewDetailFragment;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

/**
 * 外链内容页
 */
public class DetailWebViewFragment extends BaseNewDetailFragment {
    private WebView webView;

    @Override
    public int getLayoutId() {
        return R.layout.qc_fragment_detail_webview;
    }

    @Override
    public void initViews(View rootView) {
        webView = rootView.findViewById(R.id.webview);
        // A missing argument defaults to 1.0, which gives text zoom 100.
        onScaleChanged(getArguments().getFloat("KEY_CACHE_DETAIL_CONTENT_SIZE", 1.0f));
    }

    @Override
    public void onScaleChanged(float percent) {
        WebSettings settings = webView.getSettings();
        // For example, percent 0.8 gives text zoom 80; the cast drops any fraction.
        settings.setTextZoom((int) (100 * percent));
    }

    @Override
    public void onArticleLoaded(ArticleDetail articleDetail) {
        webView.loadUrl(articleDetail.getLinkArticleDetail().getLink());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        webView.destroy();
        webView = null;
    }
}
