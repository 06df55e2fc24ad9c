/*
 * Shows one page in a WebView. onCreate builds the view, takes the title from the
 * INTENT_LINK_TITLE extra and loads the address that linkUrl picks. onBackPressed, also reached
 * through the on-screen back button, walks the page history before closing.
 */
package com.obdatia.zsyb.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.obdatia.zsyb.R;

/**
 * A web page of the digital newspaper, opened from a link: the URL comes as "url" (in the bundle),
 * "INTENT_LINK_URL" or "video_url". Links open in the same page; back goes back in the page first.
 */
public class WebviewNewspaper extends Activity {

	protected WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.old_activity_web);
		webView = (WebView) findViewById(R.id.old_web_view);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setDomStorageEnabled(true);
		webView.setWebViewClient(new WebViewClient());
		findViewById(R.id.old_web_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		((TextView) findViewById(R.id.old_web_title)).setText(getIntent().getStringExtra("INTENT_LINK_TITLE"));
		String url = linkUrl();
		if (url != null && url.length() > 0) {
			webView.loadUrl(url);
		}
	}

	/** The page to show. */
	protected String linkUrl() {
		// The first extra that is not null wins, even if it is empty: a "url" of "" stops the
		// fallbacks, and onCreate then loads nothing.
		String url = getIntent().getStringExtra("url");
		if (url == null) {
			url = getIntent().getStringExtra("INTENT_LINK_URL");
		}
		if (url == null) {
			url = getIntent().getStringExtra("video_url");
		}
		return url;
	}

	@Override
	public void onBackPressed() {
		// webView is null only if back arrives before onCreate has assigned it.
		if (webView != null && webView.canGoBack()) {
			webView.goBack();
		} else {
			super.onBackPressed();
		}
	}
}
