/*
 * Tests of the web page screens: each opens with a link from its intent, and the tests check what
 * the page's web view loads and which screen its links start. web() unwraps the SDK web view so
 * Robolectric's web view shadow can report the last loaded URL and expose the WebViewClient. Tests
 * call that client's shouldOverrideUrlLoading or onPageFinished directly to stand in for link
 * clicks and page loads. SET_CONFIG is the start of the script call that hands the page the
 * signed-in user, which must reach only pages of the screen's own host.
 */
package com.obdatia.zsyb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.obdatia.zsyb.app.MineTaskToActivity;
import com.obdatia.zsyb.app.ModeNewActivity;
import com.obdatia.zsyb.app.SignUpDetailWebActivity;
import com.obdatia.zsyb.app.WebServiceActivity;
import com.obdatia.zsyb.app.WebShangpin;
import com.obdatia.zsyb.app.WebXuChengBi;
import com.obdatia.zsyb.app.YuQingActivity;
import com.obdatia.zsyb.app.YuQingDetailActivity;
import com.obdatia.zsyb.common.AppContents;
import com.obdatia.zsyb.common.Constants;
import com.obdatia.zsyb.page.BaseFragmentActivity;
import com.obdatia.zsyb.page.NewspaperXYX;
import android.support.v4.app.Fragment;
import com.obdatia.zsyb.comment.AlbumActivity;
import com.obdatia.zsyb.comment.DefaultWeb;
import com.obdatia.zsyb.fragment.WebviewNewspaper;
import com.obdatia.zsyb.page.Video;
import com.obdatia.zsyb.page.WlwzWebActivity;
import com.raltetix.core.Screens;
import com.tencent.smtt.sdk.WebView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

/** The other version's web pages: each loads the link its caller gives and handles the page's own links. */
@RunWith(RobolectricTestRunner.class)
public class OldWebPageLinksTest {

	@Rule
	public final Screens screens = new Screens();

	@Before
	public void setUp() {
		OldScreens.serverAndUser();
		// The theme colour that the other version's start screen stores (the opinion page has no default of its own).
		ApplicationProvider.getApplicationContext().getSharedPreferences("PrefsFile", 0).edit().putString("ThemeColor", "#e76414").commit();
	}

	/**
	 * Only the prefix is fixed: the user's name and token, with the closing arguments left open so
	 * startsWith can match any trailing values.
	 */
	static final String SET_CONFIG = "javascript:SetConfig(\"reader\",\"old-token\"";

	static android.webkit.WebView web(View view) {
		// The SDK view wraps a platform WebView reached through getView(); any other view is cast
		// directly and must already be a platform WebView.
		return view instanceof WebView ? (android.webkit.WebView) ((WebView) view).getView() : (android.webkit.WebView) view;
	}

	static Activity open(Screens screens, Class<? extends Activity> page, Intent intent) {
		// setClass lets callers pass intents without a component; the returned activity has been
		// through create, start and resume.
		return screens.open(page, intent.setClass(ApplicationProvider.getApplicationContext(), page)).setup().get();
	}

	@Test
	public void eachPageLoadsTheLinkItsCallerGives() {
		// Each row holds the screen, its intent, the id of its web view and the URL it must load
		// first.
		Object[][] pages = {
				{YuQingDetailActivity.class, new Intent().putExtra("YUQING_DETIAL", "https://opinion.example/7.html"), R.id.web_service, "https://opinion.example/7.html"},
				{SignUpDetailWebActivity.class, new Intent().putExtra("INTENT_LINK_URL", "https://events.example/3.html"), R.id.webview_newspaper, "https://events.example/3.html"},
				{WebXuChengBi.class, new Intent().putExtra("Url", "https://mall.example/goods/4.html"), R.id.web_servicef, "https://mall.example/goods/4.html"},
				{WebShangpin.class, new Intent().putExtra("Url", "https://mall.example/goods/5.html"), R.id.web_servicef, "https://mall.example/goods/5.html"},
				{MineTaskToActivity.class, new Intent().putExtra("type", 2), R.id.web_service, "https://ui.example/Activity/rules/8679"},
				{WebviewNewspaper.class, new Intent().putExtra("INTENT_LINK_URL", "https://paper.example/1.html"), R.id.old_web_view, "https://paper.example/1.html"}};
		for (Object[] page : pages) {
			Activity activity = open(screens, (Class<? extends Activity>) page[0], (Intent) page[1]);
			// The screen's class is the assertion message, so a failure names the row.
			assertEquals(page[0] + "", page[3], shadowOf(web(activity.findViewById((Integer) page[2]))).getLastLoadedUrl());
		}
	}

	@Test
	public void theServicePageOpensItsVideoAndFullScreenLinks() {
		Activity service = open(screens, WebServiceActivity.class, new Intent().putExtra("title", "Permits").putExtra("INTENT_LINK_URL", "https://gov.example/permit.html"));
		assertEquals("Permits", ((TextView) service.findViewById(R.id.web_showtextview)).getText().toString());
		android.webkit.WebView web = web(service.findViewById(R.id.web_service));
		assertEquals("https://gov.example/permit.html", shadowOf(web).getLastLoadedUrl());
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "aheading://mediaPlayer/https://video.example/1.mp4");
		Intent video = shadowOf(service).getNextStartedActivity();
		assertEquals(Video.class.getName(), video.getComponent().getClassName());
		assertEquals("https://video.example/1.mp4", video.getStringExtra("video_url"));
		// Opening the video screen checks that it starts from that intent.
		open(screens, Video.class, video);
		// A link carrying isfullscreen=true is handed whole to the full-screen web screen.
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://gov.example/ask.html?isfullscreen=true");
		Intent full = shadowOf(service).getNextStartedActivity();
		assertEquals(WlwzWebActivity.class.getName(), full.getComponent().getClassName());
		Activity wlwz = open(screens, WlwzWebActivity.class, full);
		assertEquals("https://gov.example/ask.html?isfullscreen=true", shadowOf(web(wlwz.findViewById(R.id.wlwz_webview))).getLastLoadedUrl());
	}

	@Test
	public void theNewspaperPageShowsAPictureOfThePageInTheAlbum() {
		Activity paper = open(screens, DefaultWeb.class, new Intent().putExtra("INTENT_LINK_URL", "https://paper.example/2.html"));
		android.webkit.WebView web = web(paper.findViewById(R.id.webview_newspaper));
		assertEquals("https://paper.example/2.html", shadowOf(web).getLastLoadedUrl());
		// The page first hands over its picture list; ShowImage/1 then selects the second of the
		// two.
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "aheading://loadimages/https://img.example/a.png,https://img.example/b.png");
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "aheading://ShowImage/1");
		Intent intent = shadowOf(paper).getNextStartedActivity();
		assertEquals(AlbumActivity.class.getName(), intent.getComponent().getClassName());
		Activity album = open(screens, AlbumActivity.class, intent);
		assertEquals(1, ((ViewPager) album.findViewById(R.id.album_pager)).getCurrentItem());
		// The counter shows index + 1 over the count: index 1 of 2 gives "2/2".
		assertEquals("2/2", ((TextView) album.findViewById(R.id.album_counter)).getText().toString());
	}

	@Test
	public void theNewspaperPageHandsTheUserOnlyToPagesOfItsOwnHost() {
		Activity paper = open(screens, DefaultWeb.class, new Intent().putExtra("INTENT_LINK_URL", "https://paper.example/2.html"));
		android.webkit.WebView web = web(paper.findViewById(R.id.webview_newspaper));
		// A finished page on another host must not receive the user.
		shadowOf(web).getWebViewClient().onPageFinished(web, "https://other.example/page.html");
		assertFalse(shadowOf(web).getLastLoadedUrl().startsWith(SET_CONFIG));
		shadowOf(web).getWebViewClient().onPageFinished(web, "https://paper.example/2.html");
		assertTrue(shadowOf(web).getLastLoadedUrl().startsWith(SET_CONFIG));
	}

	@Test
	public void theSignUpPageHandsAUserNameWithQuotesAsItIs() {
		AppContents.getUserInfo().setLoginInfo("Wang \"Reader\"", "pwd", 7, OldScreens.TOKEN, "13800000000");
		Activity signUp = open(screens, SignUpDetailWebActivity.class, new Intent().putExtra("INTENT_LINK_URL", "https://events.example/3.html"));
		android.webkit.WebView web = web(signUp.findViewById(R.id.webview_newspaper));
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://vote/");
		// Each quote in the name is escaped with a backslash, so Wang "Reader" reaches the script
		// as "Wang \"Reader\"" inside its string.
		assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("javascript:SetConfig(\"Wang \\\"Reader\\\"\",\"old-token\""));
	}

	@Test
	public void theOpinionDetailHandsTheUserOnlyToPagesOfItsOwnHost() {
		Activity detail = open(screens, YuQingDetailActivity.class, new Intent().putExtra("YUQING_DETIAL", "https://opinion.example/7.html"));
		android.webkit.WebView web = web(detail.findViewById(R.id.web_service));
		web.loadUrl("https://other.example/page.html");
		// With another host's page loaded, the vote link leaves the last loaded URL unchanged.
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://vote/");
		assertEquals("https://other.example/page.html", shadowOf(web).getLastLoadedUrl());
		web.loadUrl("https://opinion.example/8.html");
		// Back on the opinion host, the same link makes the page inject SET_CONFIG.
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://vote/");
		assertTrue(shadowOf(web).getLastLoadedUrl().startsWith(SET_CONFIG));
	}

	/** Opens the column pager with its one web column, "Board". */
	private Activity openBoardColumns() {
		// Parallel lists describe one column: name Board, id 41 and its web link.
		Intent intent = new Intent().putExtra("title", "Notices").putExtra("SERVICEID", 41)
				.putStringArrayListExtra("namelist", new ArrayList<>(Arrays.asList("Board")))
				.putIntegerArrayListExtra("ColumnIdlist", new ArrayList<>(Arrays.asList(41)))
				.putStringArrayListExtra("mUrls", new ArrayList<>(Arrays.asList("https://gov.example/board.html")));
		return open(screens, ModeNewActivity.class, intent);
	}

	/** The page of the pager's first column. */
	private static View boardPage(Activity columns) {
		ViewPager pager = (ViewPager) columns.findViewById(R.id.fViewPagerm);
		// getItem(0) returns the column's fragment, whose view holds the web view.
		return ((FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView();
	}

	@Test
	public void aWebColumnOfTheColumnPagerLoadsItsLink() {
		View page = boardPage(openBoardColumns());
		// Once its page has loaded, the column hands the page the signed-in user.
		assertTrue(shadowOf(web(page.findViewById(R.id.web_service))).getLastLoadedUrl().startsWith(SET_CONFIG));
	}

	@Test
	public void aWebColumnShowsThePicturesOfItsPageOnceWhenThePageHandsThemAgain() {
		Activity columns = openBoardColumns();
		android.webkit.WebView web = web(boardPage(columns).findViewById(R.id.web_service));
		for (int i = 0; i < 2; i++) {
			// Sending the same list twice must not double it: with duplicates the counter would
			// read "2/4", not "2/2".
			shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "aheading://loadimages/https://img.example/a.png,https://img.example/b.png");
		}
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "aheading://ShowImage/1");
		Intent album = shadowOf(columns).getNextStartedActivity();
		assertEquals(AlbumActivity.class.getName(), album.getComponent().getClassName());
		assertEquals("2/2", ((TextView) open(screens, AlbumActivity.class, album).findViewById(R.id.album_counter)).getText().toString());
	}

	@Test
	public void theOpinionAndNewspaperTabsLoadTheirPages() {
		// Each row holds the tab fragment, its web view id and the prefix its first URL must start
		// with.
		Object[][] tabs = {{new YuQingActivity(), R.id.web_service, "http://assistant-server.example:82/biradarserver/m/index.html"},
				{new NewspaperXYX(), R.id.webview_xyx, SET_CONFIG}};
		for (Object[] tab : tabs) {
			// Assigned before the host opens so the host shows this tab.
			Constants.usefragment = (Fragment) tab[0];
			Activity host = screens.open(BaseFragmentActivity.class).setup().get();
			assertTrue(shadowOf(web(host.findViewById((Integer) tab[1]))).getLastLoadedUrl().startsWith((String) tab[2]));
		}
	}
}
