/*
 * Tests the shop screens, against endpoint data seeded per test: a subject's goods and the goods
 * page, flash sales, the collections pager, reviews, the goods page's web hooks and the shop
 * search. setUp prepares the server and user and clears the article-and-shop data; goods builds
 * one product map with fixed prices and a URL from its id. Most tests open a screen, wait for an
 * adapter count, simulate a tap, then open the intent that screen started to continue. Collections
 * are stored as '<token>/<type>/<id>' strings; here type 1 holds shops, 2 goods and 4 news.
 */
package com.obdatia.zsyb;

import static com.raltetix.core.TestWaits.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.obdatia.zsyb.app.SeachItemActivity;
import com.obdatia.zsyb.common.AppContents;
import com.obdatia.zsyb.page.MineCollectActivity;
import com.obdatia.zsyb.tcact.DianPuUrlActivity;
import com.obdatia.zsyb.tcact.MoreWebPinLun;
import com.obdatia.zsyb.tcact.SuareAct;
import com.raltetix.core.Screens;
import com.tencent.smtt.sdk.WebView;
import com.obdatia.zsyb.tcact.XianCityActivity;
import com.obdatia.zsyb.test.TimeQiangActivity;
import com.obdatia.zsyb.widget.listview.SwipeMenuListView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import server.OldRegionalEndpoints;
import server.OldArticleAndShopEndpoints;
import server.OldEndpoints;
import server.StandInServer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** The other version's e-commerce screens: a subject's goods, the flash sales and the user's collections. */
@RunWith(RobolectricTestRunner.class)
public class OldShopScreensTest {

	@Rule
	public final Screens screens = new Screens();

	@Before
	public void setUp() {
		OldScreens.serverAndUser();
		OldArticleAndShopEndpoints.getData().clear();
	}

	/**
	 * The id fills both ProductId and the URL, e.g. 52 gives ".../goods/52.html"; a null grabType
	 * stores a null GrapType.
	 */
	static Map<String, Object> goods(long id, String title, Integer grabType) {
		Map<String, Object> goods = new HashMap<>();
		goods.put("ProductId", id);
		goods.put("Title", title);
		goods.put("Url", "https://shop.example/goods/" + id + ".html");
		goods.put("Image", "");
		goods.put("PresentPrice", "9.9");
		goods.put("OriginalPrice", "19.9");
		goods.put("MerchantName", "Corner shop");
		goods.put("GrapType", grabType);
		return goods;
	}

	@Test
	public void aSubjectsGoodsAreListedAndACollectedOneShowsInMyCollections() throws Exception {
		Map<String, Object> subject = new HashMap<>();
		subject.put("SubImage", "");
		subject.put("Detail", "Spring tea");
		// Regional data is kept in the store of the server started here.
		OldRegionalEndpoints.Data shop = OldRegionalEndpoints.data(StandInServer.start().getStore());
		shop.getSubjects().put(5, subject);
		// Subject 5 has two goods and subject 6 one; the intent asks for Idx 5, so the grid must
		// show 2.
		shop.getSubjectProducts().put(5, (List) new ArrayList<>(Arrays.asList(goods(51, "Green tea", null), goods(52, "Black tea", null))));
		shop.getSubjectProducts().put(6, (List) new ArrayList<>(Arrays.asList(goods(60, "Kettle", null))));
		Intent intent = new Intent(ApplicationProvider.getApplicationContext(), XianCityActivity.class)
				.putExtra("qTitle", "Tea").putExtra("Idx", 5);
		final Activity list = screens.open(XianCityActivity.class, intent).setup().get();
		final GridView grid = (GridView) list.findViewById(R.id.xian_city_gridview);
		await(() -> grid.getAdapter().getCount() == 2);
		assertEquals("Spring tea", ((TextView) list.findViewById(R.id.descript)).getText().toString());
		// Position 1 is "Black tea", id 52, which the intent carries as the string "52".
		shadowOf(grid).performItemClick(1);
		Intent page = shadowOf(list).getNextStartedActivity();
		assertEquals(DianPuUrlActivity.class.getName(), page.getComponent().getClassName());
		assertEquals("52", page.getStringExtra("GoodsID"));

		Activity goodsPage = screens.open(DianPuUrlActivity.class, page).setup().get();
		goodsPage.findViewById(R.id.shop_soucang).performClick();
		// Collecting the goods adds "<token>/2/52", type 2 for goods.
		await(() -> OldArticleAndShopEndpoints.getData().getCollected().contains(OldScreens.TOKEN + "/2/52"));

		Activity collections = screens.open(MineCollectActivity.class).setup().get();
		ViewPager pager = (ViewPager) collections.findViewById(R.id.viewpager);
		// Item 3 of the collections pager is the goods tab; its view exists once the activity is
		// set up.
		final ListView mine = (ListView) ((FragmentPagerAdapter) pager.getAdapter()).getItem(3).getView().findViewById(R.id.old_form_list);
		await(() -> mine.getAdapter().getCount() == 1);
		// The goods tab's adapter items are the collected titles.
		assertEquals("Black tea", mine.getAdapter().getItem(0));
	}

	@Test
	public void theFlashSaleTabsListTodaysAndTheNextGoods() throws Exception {
		// GrapType 0 marks two goods and 1 one, so the first tab lists 2 and the second 1.
		OldEndpoints.getData().getProducts().put(71L, goods(71, "Rice", 0));
		OldEndpoints.getData().getProducts().put(72L, goods(72, "Oil", 0));
		OldEndpoints.getData().getProducts().put(73L, goods(73, "Flour", 1));
		final Activity activity = screens.open(TimeQiangActivity.class).setup().get();
		final ListView list = (ListView) activity.findViewById(R.id.list_view);
		await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
		activity.findViewById(R.id.secend_layout).performClick();
		await(() -> list.getAdapter().getCount() == 1);
	}

	@Test
	public void collectedNewsAreListedAndASwipeRemovesOne() throws Exception {
		// Both articles are collected as type 4, news.
		for (int id : new int[] {5, 6}) {
			Map<String, Object> article = OldColumnScreensTest.article(id, "Story " + id);
			OldArticleAndShopEndpoints.getData().getArticles().put(id, article);
			OldArticleAndShopEndpoints.getData().getCollected().add(OldScreens.TOKEN + "/4/" + id);
		}
		Activity collections = screens.open(MineCollectActivity.class).setup().get();
		ViewPager pager = (ViewPager) collections.findViewById(R.id.viewpager);
		final SwipeMenuListView news = (SwipeMenuListView) ((FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView().findViewById(R.id.create_newlist);
		await(() -> news.getAdapter() != null && news.getAdapter().getCount() == 2);
		// The swipe menu listener is read from the list's private field, since the test invokes it
		// directly.
		SwipeMenuListView.OnMenuItemClickListener menu = ReflectionHelpers.getField(news, "mOnMenuItemClickListener");
		// Menu item 0 on position 0 removes the first collected article.
		menu.onMenuItemClick(0, null, 0);
		await(() -> news.getAdapter().getCount() == 1);
		// The removal reaches the server, leaving one of the two collected keys.
		assertEquals(1, OldArticleAndShopEndpoints.getData().getCollected().size());
	}

	@Test
	public void collectedShopsShowTheirDistanceInALanguageWithADecimalComma() throws Exception {
		Map<String, Object> shop = new HashMap<>();
		shop.put("Idx", 9);
		shop.put("Name", "Tea house");
		shop.put("Url", "https://shop.example/9.html");
		shop.put("Image", "");
		shop.put("Address", "1 Road");
		shop.put("ImageIco", "");
		// A distance of 2345.0 is expected as "2.3" followed by the unit string.
		shop.put("Distance", 2345.0);
		OldEndpoints.getData().getShops().put("9", shop);
		OldArticleAndShopEndpoints.getData().getCollected().add(OldScreens.TOKEN + "/1/9");
		Locale before = Locale.getDefault();
		// Germany's locale formats decimals with a comma; the assertion requires the point, so
		// formatting must not follow the default locale.
		Locale.setDefault(Locale.GERMANY);
		try {
			Activity collections = screens.open(MineCollectActivity.class).setup().get();
			ViewPager pager = (ViewPager) collections.findViewById(R.id.viewpager);
			final ListView shops = (ListView) ((FragmentPagerAdapter) pager.getAdapter()).getItem(2).getView().findViewById(R.id.list_view);
			await(() -> shops.getAdapter() != null && shops.getAdapter().getCount() == 1);
			View row = shops.getAdapter().getView(0, null, shops);
			assertEquals("2.3" + collections.getString(R.string.qianmi), ((TextView) row.findViewById(R.id.shop_distance)).getText().toString());
		} finally {
			// The default locale is restored in finally so later tests keep theirs.
			Locale.setDefault(before);
		}
	}

	@Test
	public void theGoodsPagesMoreCommentsLinkListsItsReviews() throws Exception {
		// Two reviews for goods 52 and one for 60, all type 2, so the reviews list for 52 must
		// show 2.
		for (int id : new int[] {52, 52, 60}) {
			Map<String, Object> review = new HashMap<>();
			review.put("Type", 2);
			review.put("Id", id);
			review.put("UserName", "Zhao");
			review.put("Detail", "Fresh");
			review.put("Value", 5);
			review.put("PostDate", "2026-12-01 10:00:00");
			OldEndpoints.getData().getShopComments().add(review);
		}
		Intent intent = new Intent(ApplicationProvider.getApplicationContext(), DianPuUrlActivity.class)
				.putExtra("GoodsID", "52").putExtra("INTENT_LINK_URL", "https://shop.example/goods/52.html").putExtra("Title", "Black tea");
		Activity page = screens.open(DianPuUrlActivity.class, intent).setup().get();
		android.webkit.WebView web = (android.webkit.WebView) ((WebView) page.findViewById(R.id.web_service)).getView();
		// The more-comments link carries the goods id and type that the reviews screen requests.
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://shop.example/MoreComments?Id=52&Type=2");
		Intent more = shadowOf(page).getNextStartedActivity();
		assertEquals(MoreWebPinLun.class.getName(), more.getComponent().getClassName());

		Activity reviews = screens.open(MoreWebPinLun.class, more).setup().get();
		final ListView list = (ListView) reviews.findViewById(R.id.comment_list);
		await(() -> list.getAdapter().getCount() == 2);
	}

	/** The goods page opened as the shop lists open it. */
	private android.webkit.WebView goodsPage() {
		Intent intent = new Intent(ApplicationProvider.getApplicationContext(), DianPuUrlActivity.class)
				.putExtra("GoodsID", "52").putExtra("INTENT_LINK_URL", "https://shop.example/goods/52.html").putExtra("Title", "Black tea");
		return (android.webkit.WebView) ((WebView) screens.open(DianPuUrlActivity.class, intent).setup().get().findViewById(R.id.web_service)).getView();
	}

	@Test
	public void theGoodsPageHandsAUserNameWithQuotesToItsScriptAsOneString() {
		// A name containing double quotes checks escaping in the script the page builds.
		AppContents.getUserInfo().setLoginInfo("Li \"Tea\" Wang", "pwd", 7, OldScreens.TOKEN, "13800000000");
		android.webkit.WebView web = goodsPage();
		// Finishing the page makes the client load a javascript: URL with the user's config.
		shadowOf(web).getWebViewClient().onPageFinished(web, "https://shop.example/goods/52.html");
		// Each quote must arrive escaped, so the whole name stays one JavaScript string followed
		// by the token.
		assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("javascript:SetConfig(\"Li \\\"Tea\\\" Wang\",\"" + OldScreens.TOKEN + "\","));
	}

	@Test
	public void theGoodsPagesCallLinkOpensTheDialerWithThePickedNumber() {
		// The dial path is reached only with the call permission granted.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
		android.webkit.WebView web = goodsPage();
		// Two comma-separated numbers become the rows of a pick dialog; row 1 is the second
		// number.
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://shop.example/CallTelephone?Tele_Number=0571-88880000,0571-88880001");
		shadowOf((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.callshop_listview)).performItemClick(1);
		// The dialer is started through the application, so the intent is taken from there.
		Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, call.getAction());
		assertEquals("tel:0571-88880001", call.getDataString());
	}

	@Test
	public void theShopSearchShowsTheHotKeywordsAndAKeywordSearchesTheShops() throws Exception {
		// Two hot keywords, so the keyword grid must show 2 and item 1 is "rice".
		OldEndpoints.getData().getShopKeywords().addAll(Arrays.asList("tea", "rice"));
		// The category lists are parallel: position 0 is "Food" with Idx 3 and empty URL and
		// image.
		Intent intent = new Intent(ApplicationProvider.getApplicationContext(), SeachItemActivity.class)
				.putStringArrayListExtra("names", new ArrayList<>(Arrays.asList("Food")))
				.putIntegerArrayListExtra("Idxs", new ArrayList<>(Arrays.asList(3)))
				.putStringArrayListExtra("Urls", new ArrayList<>(Arrays.asList("")))
				.putStringArrayListExtra("imgs", new ArrayList<>(Arrays.asList("")));
		final Activity search = screens.open(SeachItemActivity.class, intent).setup().get();
		final GridView words = (GridView) search.findViewById(R.id.seach_gridView);
		await(() -> words.getAdapter().getCount() == 2);
		shadowOf(words).performItemClick(1);
		Intent results = shadowOf(search).getNextStartedActivity();
		assertEquals(SuareAct.class.getName(), results.getComponent().getClassName());
		assertEquals("rice", results.getStringExtra("edittext"));
		// The result screen also receives the category names passed to the search.
		assertEquals(Arrays.asList("Food"), results.getStringArrayListExtra("names"));
	}
}
