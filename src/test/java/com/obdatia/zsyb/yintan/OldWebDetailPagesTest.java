/*
 * Opens web detail screens and checks which address their web view loaded, using loaded. Some
 * tests feed a list row through StandInServer and follow the started intent; others call the
 * page's WebViewClient.shouldOverrideUrlLoading directly with a link and then open whatever screen
 * the page started. setUp logs in with "tok-web", the token the life-post page is expected to
 * append to its address. loaded is public and static, so other tests can reuse it.
 */
package com.obdatia.zsyb.yintan;

import static com.raltetix.core.TestWaits.awaitAsyncTasks;
import static com.raltetix.core.TestWaits.awaitTicking;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import com.obdatia.zsyb.R;
import com.obdatia.zsyb.common.AppContents;
import com.obdatia.zsyb.yanbian.HeartDetailsActivity;
import com.obdatia.zsyb.yanbian.HelpDetailsActivity;
import com.obdatia.zsyb.yintan.life.LifeServiceListActivity;
import com.obdatia.zsyb.yintan.life.YingtanLifeDetailWebview;
import com.raltetix.core.Screens;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

import server.OldRegionalEndpoints;
import server.StandInServer;

/** Web detail pages opened from a list or a page: each loads the address its caller hands it. */
@RunWith(RobolectricTestRunner.class)
public class OldWebDetailPagesTest {

	/**
	 * Every screen in these tests is opened through this rule.
	 */
	@Rule
	public final Screens screens = new Screens();

	private OldRegionalEndpoints.Data data;

	@Before
	public void setUp() {
		// A new server per test; life posts and volunteer activities are added to its store.
		data = OldRegionalEndpoints.data(StandInServer.start().getStore());
		AppContents.init(RuntimeEnvironment.getApplication());
		AppContents.getUserInfo().setLoginInfo("web", "", 11L, "tok-web", "13800000000");
	}

	/** The address the page's web view (a system one, or the X5 one around it) last loaded. */
	public static String loaded(Activity page, int webView) {
		// A view that is neither a system WebView nor the X5 one fails with ClassCastException.
		View view = page.findViewById(webView);
		// The X5 view is unwrapped with getView() to reach the system WebView that its shadow
		// tracks.
		WebView system = (WebView) (view instanceof WebView ? view : ((com.tencent.smtt.sdk.WebView) view).getView());
		return shadowOf(system).getLastLoadedUrl();
	}

	@Test
	public void aLifePostOpensItsPageWithTheUsersToken() throws Exception {
		List<Map<String, Object>> posts = data.getLifePosts();
		// Cleared so that the list shows only post 9.
		posts.clear();
		posts.add(OldLeaderPageTest.map("Idx", 9, "Title", "开锁换锁", "ClassifyIdx", 7, "Url", "https://life.example/post/9", "IsComment", "1"));
		// CLASSFYID 7 matches the post's ClassifyIdx, so the list shows that post.
		Intent open = new Intent(RuntimeEnvironment.getApplication(), LifeServiceListActivity.class).putExtra("CLASSFYID", 7);
		LifeServiceListActivity list = screens.open(LifeServiceListActivity.class, open).setup().get();
		ListView rows = list.findViewById(R.id.listview);
		awaitTicking(() -> rows.getAdapter().getCount() == 1);
		shadowOf(rows).performItemClick(0);
		Intent detail = shadowOf(list).getNextStartedActivity();
		assertEquals(YingtanLifeDetailWebview.class.getName(), detail.getComponent().getClassName());
		Activity page = screens.open(YingtanLifeDetailWebview.class, detail).setup().get();
		// The page must append "?Token=" and the logged-in token to the post's Url.
		assertEquals("https://life.example/post/9?Token=tok-web", loaded(page, R.id.webview));
	}

	@Test
	public void aVolunteerPagesDownloadLinkOpensItsPageOnTheSameScreen() {
		Intent open = new Intent(RuntimeEnvironment.getApplication(), HelpDetailsActivity.class).putExtra("VolunteerId", 41).putExtra("mLinkUrl", "https://cms.example/v/41");
		HelpDetailsActivity activity = screens.open(HelpDetailsActivity.class, open).setup().get();
		View view = activity.findViewById(R.id.web_news);
		WebView web = (WebView) (view instanceof WebView ? view : ((com.tencent.smtt.sdk.WebView) view).getView());
		// The link is handled as if the web page had navigated to it, and the page must start
		// another HelpDetailsActivity.
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "aheading://StartUp/DLD");
		Intent next = shadowOf(activity).getNextStartedActivity();
		HelpDetailsActivity page = screens.open(HelpDetailsActivity.class, next).setup().get();
		awaitAsyncTasks();
		// The new page must load the INTENT_LINK_URL it was given.
		assertEquals(next.getStringExtra("INTENT_LINK_URL"), loaded(page, R.id.web_news));
	}

	@Test
	public void aVolunteerPageHandsTheUserOnlyToPagesOfItsOwnHost() {
		Intent open = new Intent(RuntimeEnvironment.getApplication(), HelpDetailsActivity.class).putExtra("VolunteerId", 41).putExtra("mLinkUrl", "https://cms.example/v/41");
		HelpDetailsActivity activity = screens.open(HelpDetailsActivity.class, open).setup().get();
		View view = activity.findViewById(R.id.web_news);
		WebView web = (WebView) (view instanceof WebView ? view : ((com.tencent.smtt.sdk.WebView) view).getView());
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://other.example/page.html");
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "aheading://needlogin");
		assertEquals("https://other.example/page.html", loaded(activity, R.id.web_news));
	}

	@Test
	public void aVolunteersNoteLinkOpensTheNotePage() {
		// Activity 41 is stored with Status "2" before the page opens.
		data.getVolunteerActivities().add(OldLeaderPageTest.map("Idx", 41, "Title", "助学", "Status", "2"));
		Intent open = new Intent(RuntimeEnvironment.getApplication(), HelpDetailsActivity.class).putExtra("VolunteerId", 41).putExtra("mLinkUrl", "https://cms.example/v/41");
		HelpDetailsActivity activity = screens.open(HelpDetailsActivity.class, open).setup().get();
		View view = activity.findViewById(R.id.web_news);
		WebView web = (WebView) (view instanceof WebView ? view : ((com.tencent.smtt.sdk.WebView) view).getView());
		String note = "https://cms.example/api/VolunteerActivity/GetApplyPersonNoteDetail?Id=5";
		// A note-detail link must open HeartDetailsActivity, which loads that same address.
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, note);
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(HeartDetailsActivity.class.getName(), next.getComponent().getClassName());
		Activity page = screens.open(HeartDetailsActivity.class, next).setup().get();
		assertEquals(note, loaded(page, R.id.web_view));
	}
}
