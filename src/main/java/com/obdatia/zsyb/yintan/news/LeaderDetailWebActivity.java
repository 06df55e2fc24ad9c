package com.obdatia.zsyb.yintan.news;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.obdatia.zsyb.R;
import com.obdatia.zsyb.app.BaseActivity;

/** A leader's profile page: the web page named by the extra INTENT_LINK_URL. */
public class LeaderDetailWebActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.leader_detail_web_activity);
		WebView webView = (WebView) findViewById(R.id.webview);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new WebViewClient());
		String url = getIntent().getStringExtra("INTENT_LINK_URL");
		if (url != null) {
			webView.loadUrl(url);
		}
		findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
