/*
 * Tests the tenant home tab (HengyangMainActivityScroll), the regional home (YingtanMainActivity)
 * and the activities tab (YingtanActsActivity); each test sets its fragment in
 * Constants.usefragment before opening BaseFragmentActivity, which shows it. Data comes from
 * StandInServer through three views: OldRegionalEndpoints for the home index, follows and
 * accounts, OldEndpoints for stamps and city activities, and OldArticleAndShopEndpoints for
 * sliders. The home page is cached in the CacheData table, so a test that needs its own home data
 * either sets a new stamp or clears that table when it is done. setUp logs in with TOKEN, which
 * also keys the follow lists, so the signed-in user owns them.
 */
package com.obdatia.zsyb.yintan;

import static com.raltetix.core.TestWaits.awaitAsyncTasks;
import static com.raltetix.core.TestWaits.awaitTicking;
import static com.raltetix.core.TestWaits.layOut;
import static com.raltetix.core.TestWaits.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.table.TableUtils;
import com.obdatia.zsyb.R;
import com.obdatia.zsyb.app.WebServiceActivity;
import com.obdatia.zsyb.common.AppContents;
import com.obdatia.zsyb.common.Constants;
import com.obdatia.zsyb.data.CacheData;
import com.obdatia.zsyb.db.DatabaseHelper;
import com.obdatia.zsyb.page.BaseFragmentActivity;
import com.obdatia.zsyb.yintan.news.YingtanWlwzActivity;
import com.obdatia.zsyb.yintan.result.YingtanMainResult;
import com.obdatia.zsyb.yintan.result.ViewClass;
import com.obdatia.zsyb.yintan.zst.YingtanMyFollowActivity;
import com.obdatia.zsyb.yintan.zst.YingtanZWHActivity;
import com.raltetix.core.Screens;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import server.OldRegionalEndpoints;
import server.OldArticleAndShopEndpoints;
import server.OldEndpoints;
import server.StandInServer;

/**
 * The home and activities tabs of the tenants 8673/2132 (HengyangMainActivityScroll, YingtanActsActivity) and the
 * regional home (YingtanMainActivity). The old
 * main screen picks its tabs by comparing fixed tenant strings in its code (no setting, no licence check), so no
 * test can switch the main screen to them; each tab is shown in the program's own fragment host
 * (BaseFragmentActivity with Constants.usefragment) instead.
 */
@RunWith(RobolectricTestRunner.class)
public class OldTenantTabsTest {

	/**
	 * Every screen in these tests is opened through this rule.
	 */
	@Rule
	public final Screens screens = new Screens();

	/**
	 * TOKEN keys the follow lists and link follows, so the user logged in by setUp owns them.
	 */
	private static final String TOKEN = "tok-b5-tenant";
	/**
	 * The followed account's Idx; it also serves as the column of its articles and is the value
	 * checked in the SERVICEID extra.
	 */
	private static final int ACCOUNT = 9571;
	private OldRegionalEndpoints.Data data;

	@Before
	public void setUp() {
		data = OldRegionalEndpoints.data(StandInServer.start().getStore());
		AppContents.init(ApplicationProvider.getApplicationContext());
		// Logs in with TOKEN as user id 17.
		AppContents.getUserInfo().setLoginInfo("tenant", "", 17L, TOKEN, "13800000000");
	}

	/**
	 * Builds one home news item: a Classify map for the column (Idx, Name, TypeValue 18, PIdx 0)
	 * and an Article map with the title and Type 1. For example, news(9572, n, t) gives
	 * {Classify={Idx=9572, Name=n, TypeValue=18, PIdx=0}, Article={Title=t, Type=1}}.
	 */
	private static Map<String, Object> news(int column, String name, String title) {
		return OldLeaderPageTest.map("Classify", OldLeaderPageTest.map("Idx", column, "Name", name, "TypeValue", 18, "PIdx", 0),
				"Article", OldLeaderPageTest.map("Title", title, "Type", 1));
	}

	@Test
	public void theHomeTabShowsItsSectionsAndOpensAFollowedAccount() throws Exception {
		// One head module, so the header's module pager has a single page.
		data.getHomeIndex().put("HeadModule", Arrays.asList(OldLeaderPageTest.map("Name", "办事大厅", "ImageUrl", "", "ProtocolUrl", "aheading://service/index")));
		// One news item, checked below as the only entry of the header's news list.
		data.getHomeIndex().put("NewsClassifyArticle", Arrays.asList(news(9572, "本地新闻", "今日要闻")));
		List<Map<String, Object>> followed = new ArrayList<>();
		followed.add(OldLeaderPageTest.map("Idx", ACCOUNT, "Name", "市公安局", "TypeValue", 18));
		data.getFollows().put(TOKEN, followed);
		// Articles already stored for this account are removed under the list's monitor, so the
		// row count below depends only on the six added next.
		synchronized (data.getFollowArticles()) {
			// Matches on the Classify Idx boxed as an Integer, the way news() stores it.
			data.getFollowArticles().removeIf(a -> Integer.valueOf(ACCOUNT).equals(((Map<?, ?>) a.get("Classify")).get("Idx")));
		}
		for (int i = 1; i <= 6; i++) data.getFollowArticles().add(news(ACCOUNT, "市公安局", "警情通报" + i));

		Constants.usefragment = new HengyangMainActivityScroll();
		BaseFragmentActivity host = screens.open(BaseFragmentActivity.class).setup().get();
		ListView rows = host.findViewById(R.id.listview);
		// Waits up to 30 s for five rows after the headers; six articles are stored, and the tab
		// lists five of them.
		awaitTicking(30_000, () -> rows.getAdapter().getCount() - rows.getHeaderViewsCount() == 5);
		// Position 0 is the header row, rendered to reach its news list and module pager.
		View header = rows.getAdapter().getView(0, null, rows);
		ListView news = header.findViewById(R.id.listview_sort);
		assertEquals(1, news.getAdapter().getCount());
		assertEquals(View.VISIBLE, news.getVisibility());
		assertEquals(1, ((ViewPager) header.findViewById(R.id.viewpager)).getAdapter().getCount());

		// The first data row comes right after the header rows.
		int first = rows.getHeaderViewsCount();
		rows.performItemClick(rows.getAdapter().getView(first, null, rows), first, first);
		Intent account = shadowOf(host).getNextStartedActivity();
		assertEquals(YingtanZWHActivity.class.getName(), account.getComponent().getClassName());
		// The account's Idx goes in SERVICEID and its TypeValue 18 goes in as the string "18".
		assertEquals(ACCOUNT, account.getIntExtra("SERVICEID", -1));
		assertEquals("18", account.getStringExtra("EXTRA_ALBUM_INDEX"));
	}

	@Test
	public void theHomeTabsRefreshOfflineCloses() throws Exception {
		ConnectivityManager net = (ConnectivityManager) ApplicationProvider.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
		// No active network, so the tab loads offline.
		shadowOf(net).setActiveNetworkInfo(null);
		Constants.usefragment = new HengyangMainActivityScroll();
		BaseFragmentActivity host = screens.open(BaseFragmentActivity.class).setup().get();
		SmartRefreshLayout refresh = host.findViewById(R.id.smartRefreshLayout);
		// Lets the first load's tasks finish, then waits for an idle layout before pulling.
		awaitAsyncTasks();
		awaitTicking(5_000, () -> refresh.getState() == RefreshState.None);
		refresh.autoRefresh(); // the user pulls
		// The pull must enter Refreshing and then, within 5 s and with no network, return to None.
		awaitTicking(() -> refresh.getState() == RefreshState.Refreshing);
		awaitTicking(5_000, () -> refresh.getState() == RefreshState.None);
	}

	@Test
	public void aHomePageCachedWithoutAStampIsFetchedAgainWhenAStampComes() throws Exception {
		// The stamp for key "0" is set before the page opens, so the first load is cached with
		// "b5-first".
		OldEndpoints.getData().getStamps().put("0", "b5-first");
		data.getHomeIndex().put("NewsClassifyArticle", Arrays.asList(news(9572, "本地新闻", "昨日要闻")));
		Constants.usefragment = new HengyangMainActivityScroll();
		BaseFragmentActivity host = screens.open(BaseFragmentActivity.class).setup().get();
		SmartRefreshLayout refresh = host.findViewById(R.id.smartRefreshLayout);
		ListView rows = host.findViewById(R.id.listview);
		// The header's news list is taken before data arrives; the wait below watches its adapter.
		ListView news = rows.getAdapter().getView(0, null, rows).findViewById(R.id.listview_sort);
		awaitTicking(30_000, () -> refresh.getState() == RefreshState.None && news.getAdapter().getCount() == 1
				&& "昨日要闻".equals(((YingtanMainResult.News) news.getAdapter().getItem(0)).getArticle().getTitle()));
		// the page was cached under a stamp reply that carried no stamp
		DatabaseHelper helper = OpenHelperManager.getHelper(ApplicationProvider.getApplicationContext(), DatabaseHelper.class);
		// Clears TimeStamp on every cached row, leaving the home cached without a stamp.
		helper.getDao(CacheData.class).updateRaw("UPDATE CacheData SET TimeStamp = NULL");

		data.getHomeIndex().put("NewsClassifyArticle", Arrays.asList(news(9572, "本地新闻", "今日要闻")));
		// A new title and a new stamp together: if the page kept serving the cached home, the
		// older title would stay.
		OldEndpoints.getData().getStamps().put("0", "b5-second");
		refresh.autoRefresh(); // the user pulls
		awaitTicking(30_000, () -> "今日要闻".equals(((YingtanMainResult.News) news.getAdapter().getItem(0)).getArticle().getTitle()));
		awaitAsyncTasks();
		// drop the cached home, so the other cases load their own
		TableUtils.clearTable(helper.getConnectionSource(), CacheData.class);
		// Releases the helper obtained with getHelper above; the two calls are paired.
		OpenHelperManager.releaseHelper();
	}

	@Test
	public void theHomeTabOpensAScannedNewsLinkInTheBrowser() throws Exception {
		HengyangMainActivityScroll home = new HengyangMainActivityScroll();
		Constants.usefragment = home;
		BaseFragmentActivity host = screens.open(BaseFragmentActivity.class).setup().get();
		// Calls the fragment's result handler directly with a scan result, request and result code
		// both 1.
		home.onActivityResult(1, 1, new Intent().putExtra("INTENT_SCAN_CODE_RESULT", "https://news.example/a.xml"));
		Intent page = shadowOf(host).getNextStartedActivity();
		// A scanned http address opens in WebServiceActivity with the address unchanged.
		assertEquals(WebServiceActivity.class.getName(), page.getComponent().getClassName());
		assertEquals("https://news.example/a.xml", page.getStringExtra("INTENT_LINK_URL"));
		// Lets the home load this page started finish before its cache is cleared.
		awaitAsyncTasks();
		// The page cached the home it loaded: drop it, so the other cases load their own.
		DatabaseHelper helper = OpenHelperManager.getHelper(ApplicationProvider.getApplicationContext(), DatabaseHelper.class);
		TableUtils.clearTable(helper.getConnectionSource(), CacheData.class);
		OpenHelperManager.releaseHelper();
	}

	@Test
	public void aHeadModuleMarkedIsLoginOpensItsLinkAsGivenForASignedInUser() throws Exception {
		// A module link ending in "#IsLogin".
		String link = "https://gov.example/form?a=1#IsLogin";
		data.getHomeIndex().put("HeadModule", Arrays.asList(OldLeaderPageTest.map("Name", "网上办事", "ImageUrl", "", "ProtocolUrl", link)));
		// a stamp of its own, so the page loads these modules and not a page cached by an earlier test
		OldEndpoints.getData().getStamps().put("0", "b5-islogin");
		// The own stamp set just above makes the page load this module rather than a home cached
		// by an earlier test.
		Constants.usefragment = new HengyangMainActivityScroll();
		BaseFragmentActivity host = screens.open(BaseFragmentActivity.class).setup().get();
		ListView rows = host.findViewById(R.id.listview);
		View header = rows.getAdapter().getView(0, null, rows);
		ViewPager modules = header.findViewById(R.id.viewpager);
		awaitTicking(30_000, () -> {
			// Layout runs on every check, because the pager's first grid, read next, may not exist
			// until it does.
			layOut(header, 1920);
			GridView shown = (GridView) modules.getChildAt(0);
			// The grid's first item must carry this test's link, not a cached one.
			return shown != null && link.equals(((YingtanMainResult.Heads) shown.getAdapter().getItem(0)).getProtocolUrl());
		});
		GridView grid = (GridView) modules.getChildAt(0);
		// Clicks the rendered view of the first module.
		grid.getAdapter().getView(0, null, grid).performClick();

		// The link, given exactly as stored, must open YingtanWlwzActivity; the case-insensitive
		// check prints the actual address when it differs.
		Intent open = shadowOf(host).getNextStartedActivity();
		assertEquals(YingtanWlwzActivity.class.getName(), open.getComponent().getClassName());
		// the marked link carries no session token
		assertTrue(open.getStringExtra("INTENT_LINK_URL"), link.equalsIgnoreCase(open.getStringExtra("INTENT_LINK_URL")));
	}

	@Test
	public void theRegionalHomeShowsItsHeadModulesAndItsMoreOpensTheFollowScreenOfItsClasses() throws Exception {
		// No plain follows for TOKEN; the only followed account is 9574, which comes from the link
		// follows.
		data.getFollows().remove(TOKEN);
		data.getAccounts().put(9574, OldLeaderPageTest.map("Name", "市税务局", "Imageurl", "", "TypeValue", 17));
		data.getLinkFollows().put(TOKEN, new HashSet<>(Arrays.asList(9574)));
		data.getHomeIndex().put("HeadModule", Arrays.asList(OldLeaderPageTest.map("Name", "便民服务", "ImageUrl", "", "ProtocolUrl", "aheading://service/index")));
		Constants.usefragment = new YingtanMainActivity();
		BaseFragmentActivity host = screens.open(BaseFragmentActivity.class).setup().get();
		ListView rows = host.findViewById(R.id.listview);
		View header = rows.getAdapter().getView(0, null, rows);
		ViewPager modules = header.findViewById(R.id.viewpager);
		// Waits for one module page, then lays the header out so its texts can be read.
		awaitTicking(30_000, () -> modules.getAdapter() != null && modules.getAdapter().getCount() == 1);
		layOut(header, 1920);
		assertTrue(texts(modules).contains("便民服务"));

		// The header's more button must open the follow screen.
		header.findViewById(R.id.yingtan_main_moreZWH).performClick();
		Intent more = shadowOf(host).getNextStartedActivity();
		assertEquals(YingtanMyFollowActivity.class.getName(), more.getComponent().getClassName());
		YingtanMyFollowActivity follow = screens.open(YingtanMyFollowActivity.class, more).setup().get();
		assertEquals("政商通", ((TextView) follow.findViewById(R.id.texttitle)).getText().toString());
		GridView grid = follow.findViewById(R.id.gridview);
		// The grid lists the one linked account.
		awaitTicking(() -> grid.getAdapter().getCount() == 1);
		View cell = grid.getAdapter().getView(0, null, grid);
		assertEquals("市税务局", ((TextView) cell.findViewById(R.id.service_name)).getText().toString());
		// Tapping its follow button must set the item's IsTop to 1.
		cell.findViewById(R.id.service_follow).performClick();
		awaitTicking(() -> ((ViewClass) grid.getAdapter().getItem(0)).getIsTop() == 1);

		cell.performClick();
		Intent open = shadowOf(follow).getNextStartedActivity();
		YingtanZWHActivity account = screens.open(YingtanZWHActivity.class, open).setup().get();
		TextView followed = account.findViewById(R.id.zwh_follow);
		// The account page first shows one label and switches to the other after a tap; the
		// server's link follows for TOKEN must then be empty.
		awaitTicking(() -> "已关注".equals(followed.getText().toString()));
		followed.performClick();
		awaitTicking(() -> "+ 关注".equals(followed.getText().toString()));
		assertTrue(data.getLinkFollows().get(TOKEN).isEmpty());
		account.onBackPressed();
		// Hands the account screen's result code and intent back to the follow screen, after which
		// the unfollowed account drops out of its grid.
		shadowOf(follow).receiveResult(open, shadowOf(account).getResultCode(), shadowOf(account).getResultIntent());
		awaitTicking(() -> grid.getAdapter().getCount() == 0);
	}

	@Test
	public void theActivitiesTabHoldsTheShopAndTheLocalEvents() throws Exception {
		// Both data sets are cleared so that only the items added below are listed.
		OldEndpoints.getData().clear();
		OldArticleAndShopEndpoints.getData().clear();
		// A stamp for key "12", set before the tab loads.
		OldEndpoints.getData().getStamps().put("12", "b5-e");
		// One city activity (id 95) and, next, one slider, so each list below must reach exactly
		// one item.
		OldEndpoints.getData().getCityActivities().add(OldLeaderPageTest.map("ActivityType", 0, "ActivityID", 95, "ActivityName", "冬泳比赛",
				"Url", "https://vote.example/v/95.html", "Image", "", "Cost", "0"));
		OldArticleAndShopEndpoints.getData().getSliders().add(OldLeaderPageTest.map("Id", 1, "Idx", 1, "Title", "年货节", "Image", "/slides/1.png", "Url", ""));

		Constants.usefragment = new YingtanActsActivity();
		BaseFragmentActivity host = screens.open(BaseFragmentActivity.class).setup().get();
		// The tab strip's first child holds the tab views in order.
		ViewGroup tabs = (ViewGroup) ((ViewGroup) host.findViewById(R.id.tablayout)).getChildAt(0);
		assertEquals("淘城", ((TextView) tabs.getChildAt(0)).getText().toString());
		assertEquals("同城", ((TextView) tabs.getChildAt(1)).getText().toString());

		ListView events = host.findViewById(R.id.citypaly_list);
		awaitTicking(30_000, () -> events.getAdapter() != null && events.getAdapter().getCount() == 1);
		com.youth.banner.Banner banner = host.findViewById(R.id.bannerview);
		// The banner's first child is its androidx ViewPager, which must show one slide.
		androidx.viewpager.widget.ViewPager slides = (androidx.viewpager.widget.ViewPager) banner.getChildAt(0);
		awaitTicking(30_000, () -> slides.getAdapter() != null && slides.getAdapter().getCount() == 1);

		// Tapping the second tab must move the pager to index 1.
		tabs.getChildAt(1).performClick();
		assertEquals(1, ((ViewPager) host.findViewById(R.id.viewpager)).getCurrentItem());
	}
}
