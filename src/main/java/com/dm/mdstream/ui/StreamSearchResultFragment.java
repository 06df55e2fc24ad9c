package com.dm.mdstream.ui;

import com.dm.mdstream.internal.MediumReporter;

import java.net.URLEncoder;

public class StreamSearchResultFragment extends StreamFragment {
	/**
	 * The keyword is encoded and appended to the query string. When the app key is not yet
	 * checked, the whole URL is encoded as the rev parameter of the landing page.
	 */
	public static StreamSearchResultFragment newInstance(String recKey, String kw) {
		StreamSearchResultFragment streamListFragment = new StreamSearchResultFragment();
		String h5Url = "https://m.stream.example/search.html?key=" + recKey + "&appKey=" + MediumReporter.getInstance().getAppKey() +
				"&kw=" + URLEncoder.encode(kw);
		if(MediumReporter.getInstance().isAppKeyChecked()) {
			streamListFragment.h5Url = h5Url;
		} else {
			streamListFragment.h5Url = "https://m.stream.example/landing.html?rev=" +  URLEncoder.encode(h5Url);
		}
		return streamListFragment;
	}
}
