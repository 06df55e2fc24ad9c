package com.obdatia.zsyb;

import static com.raltetix.core.TestWaits.await;
import static com.raltetix.core.TestWaits.awaitAsyncTasks;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.obdatia.zsyb.adapter.SkipNewsDetail;
import com.obdatia.zsyb.app.AdtailWebView;
import com.obdatia.zsyb.app.SignUpWebActivity;
import com.obdatia.zsyb.data.Article;
import com.obdatia.zsyb.page.ZhiboWebActivity;
import com.obdatia.zsyb.test.SignUpPaySuccessActivity;
import com.raltetix.core.Screens;
import com.tencent.smtt.sdk.WebView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import server.OldArticleAndShopEndpoints;
import server.OldEndpoints;

import java.util.HashMap;
import java.util.Map;

/** The other version's web pages that do more than show a page: the live page and the activity sign-up. */
@RunWith(RobolectricTestRunner.class)
public class OldWebScreensTest {

	@Rule
	public final Screens screens = new Screens();

	@Before
	public void setUp() {
		OldScreens.serverAndUser();
		// Clears what earlier tests left behind, since the live test counts comments and
		// collections in this data.
		OldArticleAndShopEndpoints.getData().clear();
		// Registers the signed-in token with user number 7 in the article and shop data.
		OldArticleAndShopEndpoints.getData().getUsers().put(OldScreens.TOKEN, 7);
	}

	@Test
	public void aLiveArticleOpensTheLivePageWhichIsCollectedAndCommented() throws Exception {
		Map<String, Object> stored = new HashMap<>();
		stored.put("Id", 21);
		stored.put("Title", "Match live");
		stored.put("Url", "https://news.example/live/21.html");
		stored.put("TypeValue", 4);
		// The server copy of article 21 lets the live page load its details into the result field
		// awaited below; the replay test leaves the server without one.
		OldArticleAndShopEndpoints.getData().getArticles().put(21, stored);
		Article item = new Article();
		item.setId(21);
		item.setTitle("Match live");
		item.setUrl("https://news.example/live/21.html");
		item.setTypeValue(4);
		// TypeValue 4 with MediaType 8 is the combination for which SkipNewsDetail starts
		// ZhiboWebActivity, as the next assertion checks.
		item.setMediaType(8);
		// A bare Activity is enough as the starting context; only the intent it records is used.
		Activity list = screens.open(Activity.class).setup().get();
		new SkipNewsDetail(item, list, "Sport", 32L).skipNewsDetailActivity();
		Intent intent = shadowOf(list).getNextStartedActivity();
		assertEquals(ZhiboWebActivity.class.getName(), intent.getComponent().getClassName());

		final Activity page = screens.open(ZhiboWebActivity.class, intent).setup().get();
		android.webkit.WebView web = (android.webkit.WebView) ((WebView) page.findViewById(R.id.webview_zhibo)).getView();
		// The live page adds the signed-in token to the article address as a Token query
		// parameter.
		assertEquals("https://news.example/live/21.html?Token=" + OldScreens.TOKEN, shadowOf(web).getLastLoadedUrl());
		// result is a private field read by reflection; it becomes non-null once the details
		// answer arrives, and collecting and commenting happen only after that.
		await(() -> ReflectionHelpers.getField(page, "result") != null);
		page.findViewById(R.id.collect_zhibo).performClick();
		// A collection is recorded as token, type value and article id joined by slashes, here
		// type 4 and id 21.
		await(() -> OldArticleAndShopEndpoints.getData().getCollected().contains(OldScreens.TOKEN + "/4/21"));
		page.findViewById(R.id.comment_zhibo).performClick();
		// OldCommentTest.send fills in and sends the comment box that the comment button opened.
		OldCommentTest.send("What a goal");
		await(() -> OldArticleAndShopEndpoints.getData().getComments().size() == 1);
		assertEquals(21, OldArticleAndShopEndpoints.getData().getComments().get(0).get("ArticleId"));
	}

	@Test
	public void theLivePageTakesItsShareLinkWhenTheServerHasNoDetailsOfTheArticle() throws Exception {
		Article item = new Article();
		item.setId(22);
		item.setTitle("Match replay");
		item.setUrl("https://news.example/live/22.html");
		item.setTypeValue(4);
		item.setMediaType(8);
		Activity list = screens.open(Activity.class).setup().get();
		new SkipNewsDetail(item, list, "Sport", 32L).skipNewsDetailActivity();
		// Article 22 is not on the server, so the details request brings back nothing.
		Activity page = screens.open(ZhiboWebActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
		// Lets the details request finish before the share link is tried, so the page is in its
		// no-details state.
		awaitAsyncTasks();
		android.webkit.WebView web = (android.webkit.WebView) ((WebView) page.findViewById(R.id.webview_zhibo)).getView();
		// True means the page handles openpageshare itself instead of loading it, which here must
		// work from the article the intent carried.
		assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "aheading://openpageshare"));
	}

	@Test
	public void aFreeSignUpOnThePageMakesAnOrderWhoseResultIsShown() throws Exception {
		Intent intent = new Intent(ApplicationProvider.getApplicationContext(), SignUpWebActivity.class)
				.putExtra("INTENT_LINK_URL", "https://events.example/signup/3.html").putExtra("ActivitName", "River run")
				.putExtra("Fine_Url", "https://events.example/3.html").putExtra("ActionId", 3);
		// The extras give the sign-up address, activity name, detail address and activity id 3
		// that the pay link below refers to.
		final Activity signUp = screens.open(SignUpWebActivity.class, intent).setup().get();
		android.webkit.WebView web = (android.webkit.WebView) ((WebView) signUp.findViewById(R.id.web_service)).getView();
		// The activitypay link carries the form: activity 3, two people, name Li, gender 1, a
		// phone number and a message; handling it makes an order on the server and closes the
		// page.
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web,
				"aheading://activitypay?ActivityId=3&Count=2&Name=Li&Gender=1&PhoneNum=13900000000&LeaveWord=See you");
		await(signUp::isFinishing);
		assertEquals(1, OldEndpoints.getData().getSignUps().size());
		Intent result = shadowOf(signUp).getNextStartedActivity();
		assertEquals(SignUpPaySuccessActivity.class.getName(), result.getComponent().getClassName());
		// The OrderID extra is the key of the stored order, which ties the result screen to it.
		assertTrue(OldEndpoints.getData().getSignUps().containsKey(result.getStringExtra("OrderID")));

		final Activity done = screens.open(SignUpPaySuccessActivity.class, result).setup().get();
		final TextView name = (TextView) done.findViewById(R.id.text_name);
		// The result screen loads the order asynchronously; gender 1 appears as a mark after the
		// name, and Count 2 as the count with its unit on the next line.
		await(() -> "Li(男)".equals(name.getText().toString()));
		assertEquals("2人", ((TextView) done.findViewById(R.id.text_count)).getText().toString());
	}

	@Test
	public void anAdArticleOpensTheAdPageWithTheSignedInUser() {
		Article item = new Article();
		item.setId(30);
		item.setTitle("Spring sale");
		item.setUrl("https://ads.example/30.html");
		// TypeValue 15 marks an ad, for which SkipNewsDetail starts AdtailWebView.
		item.setTypeValue(15);
		Activity list = screens.open(Activity.class).setup().get();
		new SkipNewsDetail(item, list, "Local", 31L).skipNewsDetailActivity();
		Intent intent = shadowOf(list).getNextStartedActivity();
		assertEquals(AdtailWebView.class.getName(), intent.getComponent().getClassName());

		Activity page = screens.open(AdtailWebView.class, intent).setup().get();
		android.webkit.WebView web = (android.webkit.WebView) ((WebView) page.findViewById(R.id.addbase_web)).getView();
		assertEquals("https://ads.example/30.html", shadowOf(web).getLastLoadedUrl());
		// The ad page passes the token as a UserToken request header rather than in the address.
		assertEquals(OldScreens.TOKEN, shadowOf(web).getLastAdditionalHttpHeaders().get("UserToken"));
	}

	/**
	 * The ad page opened by the last adPage call, so a test can check its state after driving the
	 * returned web view.
	 */
	private Activity ad;

	/** Opens the ad page of an ad article (type value 15) of the given type and returns its web view. */
	private android.webkit.WebView adPage(int type) {
		Article item = new Article();
		item.setId(30);
		item.setTitle("Spring sale");
		item.setUrl("https://ads.example/30.html");
		item.setTypeValue(15);
		// The ad tests differ only in this Type; the page's handling of later links and finished
		// pages is checked against it.
		item.setType(type);
		Activity list = screens.open(Activity.class).setup().get();
		new SkipNewsDetail(item, list, "Local", 31L).skipNewsDetailActivity();
		ad = screens.open(AdtailWebView.class, shadowOf(list).getNextStartedActivity()).setup().get();
		return (android.webkit.WebView) ((WebView) ad.findViewById(R.id.addbase_web)).getView();
	}

	@Test
	public void aSignInLinkToAnotherSiteIsLoadedWithoutTheUsersToken() {
		android.webkit.WebView web = adPage(0);
		// A link on another host ending in the IsLogin fragment is loaded unchanged and without
		// the UserToken header.
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://shop.example/coupon.html#IsLogin");
		assertEquals("https://shop.example/coupon.html#IsLogin", shadowOf(web).getLastLoadedUrl());
		assertFalse(shadowOf(web).getLastAdditionalHttpHeaders().containsKey("UserToken"));
	}

	@Test
	public void aVotePageWhoseAddressEndsWithItsMediaTypeKeepsTheAdPageOpen() {
		android.webkit.WebView web = adPage(5);
		// With Type 5 the finished address ends in MediaType=5, and the ad page must stay open.
		shadowOf(web).getWebViewClient().onPageFinished(web, "https://ads.example/vote.html?MediaType=5");
		assertFalse(ad.isFinishing());
	}
}
