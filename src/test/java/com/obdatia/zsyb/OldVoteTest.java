/*
 * Opens the vote page with the extras its caller passes and checks three things. The first load is
 * the vote Url. A link the page follows is answered with a script call carrying the signed-in
 * token. The collect button stores the item under that token.
 */
package com.obdatia.zsyb;

import static com.raltetix.core.TestWaits.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.obdatia.zsyb.app.TouPiaoActivity;
import com.raltetix.core.Screens;
import com.tencent.smtt.sdk.WebView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.OldArticleAndShopEndpoints;

/** The other version's vote page: the page gets the signed-in user when it asks to vote, and is collected. */
@RunWith(RobolectricTestRunner.class)
public class OldVoteTest {

	@Rule
	public final Screens screens = new Screens();

	@Before
	public void setUp() {
		OldScreens.serverAndUser();
		OldArticleAndShopEndpoints.getData().clear();
	}

	@Test
	public void theVoteLinkHandsTheUserToThePageAndThePageIsCollected() throws Exception {
		Intent intent = new Intent(ApplicationProvider.getApplicationContext(), TouPiaoActivity.class)
				.putExtra("Url", "https://vote.example/v/9.html").putExtra("Id", 9).putExtra("ActivityName", "Best bridge")
				.putExtra("Imageurl", "https://vote.example/9.png").putExtra("INTENT_LINK_URL", "https://vote.example/v/9.html");
		Activity activity = screens.open(TouPiaoActivity.class, intent).setup().get();
		// The SDK's WebView wraps a platform WebView, which getView returns, so the Robolectric
		// shadow can read the loaded URLs and the WebViewClient.
		android.webkit.WebView page = (android.webkit.WebView) ((WebView) activity.findViewById(R.id.web_service)).getView();
		assertEquals("https://vote.example/v/9.html", shadowOf(page).getLastLoadedUrl());
		// Asking the client to follow this link makes the page load a javascript: SetConfig call
		// with "reader" and the token, instead of navigating.
		shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "http://vote/");
		assertTrue(shadowOf(page).getLastLoadedUrl(), shadowOf(page).getLastLoadedUrl().startsWith("javascript:SetConfig(\"reader\",\"" + OldScreens.TOKEN + "\""));

		activity.findViewById(R.id.toupiao_soucang).performClick();
		// Collecting finishes later, so the test waits for the key made of the token, 12 and the
		// item's Id 9, joined by slashes.
		await(() -> OldArticleAndShopEndpoints.getData().getCollected().contains(OldScreens.TOKEN + "/12/9"));
	}
}
