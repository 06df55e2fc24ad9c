/*
 * Decides what happens to each link the WebView would follow: web links load in the same WebView,
 * and any other scheme is sent out as an Intent.
 */
package com.obdatia.zsyb.yintan.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * The link handling the old web pages share: http(s) links load in the page itself, other schemes
 * (tel:, mailto:, app links) go to the app that handles them.
 */
public class CommonWebviewClient extends WebViewClient {

	private final Activity mActivity;

	public CommonWebviewClient(Activity activity) {
		mActivity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		if (url == null) {
			return false;
		}
		if (url.startsWith("http://") || url.startsWith("https://")) {
			view.loadUrl(url);
			return true;
		}
		try {
			// tel: links open the dialer with the number filled in, which needs no call
			// permission.
			Intent intent = new Intent(url.startsWith("tel:") ? Intent.ACTION_DIAL : Intent.ACTION_VIEW, Uri.parse(url));
			mActivity.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			com.obdedex.lib.util.LogHelper.e("CommonWebviewClient", "no app for " + url);
		}
		// Returns true even when no app took the link, so the WebView never tries to load a
		// non-web scheme itself.
		return true;
	}
}
