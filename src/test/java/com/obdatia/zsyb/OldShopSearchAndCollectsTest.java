/*
 * Robolectric tests drive the search screen, its results screen and the collections screen against
 * endpoint data seeded before each test. setUp resets the article-and-shop store, adds two shops
 * and two products, and the tests then search or collect against that data. search() builds the
 * intent the search screen needs, and shopsFoundForTea chains typing a key, opening the results
 * screen from the captured intent and switching to its shops tab. Lists load asynchronously, so
 * each test polls an adapter's count before reading rows or clicking them.
 */
package com.obdatia.zsyb;

import static com.raltetix.core.TestWaits.await;
import static com.raltetix.core.TestWaits.awaitAsyncTasks;
import static com.raltetix.core.TestWaits.awaitTicking;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.obdatia.zsyb.app.SeachItemActivity;
import com.obdatia.zsyb.comment.WebNewsHasCommentActivity;
import com.obdatia.zsyb.page.MineCollectActivity;
import com.obdatia.zsyb.tcact.DianPuUrlActivity;
import com.obdatia.zsyb.tcact.SuareAct;
import com.obdatia.zsyb.yanbian.OldPullRefreshTest;
import com.raltetix.core.Screens;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.OldArticleAndShopEndpoints;
import server.OldEndpoints;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/** The other version's shop search and the collected shops and government items. */
@RunWith(RobolectricTestRunner.class)
public class OldShopSearchAndCollectsTest {

	@Rule
	public final Screens screens = new Screens();

	@Before
	public void setUp() {
		OldScreens.serverAndUser();
		// The store is reached through a static accessor, so it is cleared here to keep collected
		// entries and articles from an earlier test out of this one.
		OldArticleAndShopEndpoints.getData().clear();
		// Only "Tea house" (S1) matches the key "tea" used below, which is why the shop lists are
		// expected to hold one row.
		for (String[] shop : new String[][] {{"S1", "Tea house"}, {"S2", "Rice shop"}}) {
			Map<String, Object> row = new HashMap<>();
			row.put("Idx", shop[0]);
			row.put("Name", shop[1]);
			row.put("Url", "https://shop.example/" + shop[0] + ".html");
			row.put("Image", "");
			row.put("Address", "1 Road");
			row.put("ImageIco", "");
			// The same 3 that search() passes in its Idxs list.
			row.put("ClassifyID", 3);
			OldEndpoints.getData().getShops().put(shop[0], row);
		}
		// "Green tea" is the one product matching "tea", so the goods grid is expected to hold one
		// item.
		OldEndpoints.getData().getProducts().put(81L, OldShopScreensTest.goods(81, "Green tea", 0));
		OldEndpoints.getData().getProducts().put(82L, OldShopScreensTest.goods(82, "Rice", 0));
	}

	/**
	 * The four lists are parallel, one entry each: a single category "Food" with id 3, an empty
	 * link and an empty image.
	 */
	static Intent search() {
		return new Intent(ApplicationProvider.getApplicationContext(), SeachItemActivity.class)
				.putStringArrayListExtra("names", new ArrayList<>(Arrays.asList("Food")))
				.putIntegerArrayListExtra("Idxs", new ArrayList<>(Arrays.asList(3)))
				.putStringArrayListExtra("Urls", new ArrayList<>(Arrays.asList("")))
				.putStringArrayListExtra("imgs", new ArrayList<>(Arrays.asList("")));
	}

	/** Searches "tea" from the search screen and shows the shops tab of the results. */
	private Activity shopsFoundForTea() {
		Activity activity = screens.open(SeachItemActivity.class, search()).setup().get();
		EditText key = (EditText) activity.findViewById(R.id.cent_edit);
		key.setText("tea");
		// Simulates the keyboard's search key; the screen starts the results screen instead of
		// showing it, so the next line takes the captured intent from the shadow and opens it.
		key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		Activity found = screens.open(SuareAct.class, shadowOf(activity).getNextStartedActivity()).setup().get();
		// Switches the results screen from goods to shops.
		found.findViewById(R.id.tao_product).performClick();
		return found;
	}

	@Test
	public void aTypedKeySearchesTheGoodsAndTheShopsAndAShopOpensItsPage() throws Exception {
		Activity activity = screens.open(SeachItemActivity.class, search()).setup().get();
		EditText key = (EditText) activity.findViewById(R.id.cent_edit);
		key.setText("tea");
		key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		Intent results = shadowOf(activity).getNextStartedActivity();
		assertEquals(SuareAct.class.getName(), results.getComponent().getClassName());

		Activity found = screens.open(SuareAct.class, results).setup().get();
		final GridView goods = (GridView) found.findViewById(R.id.gridview);
		// Waits for the asynchronous goods load before switching tabs; reading the count earlier
		// could see an empty grid.
		await(() -> goods.getAdapter().getCount() == 1);
		found.findViewById(R.id.tao_product).performClick();
		final ListView shops = (ListView) found.findViewById(R.id.prouctlist_view);
		await(() -> shops.getAdapter().getCount() == 1);
		// Row 0 is S1, the only match, so the page intent below carries S1's Idx and link.
		shadowOf(shops).performItemClick(0);
		Intent page = shadowOf(found).getNextStartedActivity();
		assertEquals(DianPuUrlActivity.class.getName(), page.getComponent().getClassName());
		// The shop page receives the shop's Idx under the GoodsID key.
		assertEquals("S1", page.getStringExtra("GoodsID"));
		assertEquals("https://shop.example/S1.html", page.getStringExtra("INTENT_LINK_URL"));
	}

	@Test
	public void aShopsDistanceIsShownInKilometresWhereTheDecimalMarkIsAComma() throws Exception {
		// 1534 is expected as 1.5 km: 1534 / 1000 = 1.534, shown with one decimal.
		OldEndpoints.getData().getShops().get("S1").put("Distance", 1534);
		// The default locale is process-wide, so it is saved here and restored in finally;
		// otherwise later tests would run under German formatting.
		Locale locale = Locale.getDefault();
		Locale.setDefault(Locale.GERMANY);
		try {
			Activity found = shopsFoundForTea();
			final ListView shops = (ListView) found.findViewById(R.id.prouctlist_view);
			await(() -> shops.getAdapter().getCount() == 1);
			View row = shops.getAdapter().getView(0, null, shops);
			// The expected text keeps a point although German uses a comma, so the distance must
			// be formatted without the default locale.
			assertEquals("1.5千米", ((TextView) row.findViewById(R.id.shop_distance)).getText().toString());
		} finally {
			Locale.setDefault(locale);
		}
	}

	@Test
	public void aShopPageThatFailedToLoadMoreLoadsThatPageOnTheNextPull() throws Exception {
		for (int i = 10; i < 25; i++) {
			// Each copy is a new map, so changing its Idx leaves S1's row untouched; with S1 this
			// makes 16 shops matching "tea".
			OldEndpoints.getData().getShops().put("S" + i, new HashMap<>(OldEndpoints.getData().getShops().get("S1")));
			OldEndpoints.getData().getShops().get("S" + i).put("Idx", "S" + i);
		}
		Activity found = shopsFoundForTea();
		final ListView shops = (ListView) found.findViewById(R.id.prouctlist_view);
		final SmartRefreshLayout refresh = (SmartRefreshLayout) found.findViewById(R.id.smartRefreshLayout);
		// The first page shows 15 rows; waiting for the idle state too ensures the refresh layout
		// has finished before scrolling.
		awaitTicking(() -> shops.getAdapter().getCount() == 15 && refresh.getState() == RefreshState.None);
		// A large negative offset pushes row 14 far up so the list sits at its bottom, where a
		// pull loads more.
		shops.setSelectionFromTop(14, -10000);
		awaitTicking(() -> !shops.canScrollVertically(1));

		// The server cannot be reached for the second page once; the next pull asks for it again.
		OldPullRefreshTest.loadMoreFailingOnceThenAgain(refresh);
		// 16 = the 15 first-page rows plus the one remaining shop, delivered only after the
		// retried load.
		awaitTicking(() -> shops.getAdapter().getCount() == 16);
	}

	@Test
	public void theCollectedShopsAndGovernmentItemsAreListedAndOpen() throws Exception {
		// Collected entries are keyed by the user's token followed by a path; this one names shop
		// S2.
		OldArticleAndShopEndpoints.getData().getCollected().add(OldScreens.TOKEN + "/1/S2");
		OldArticleAndShopEndpoints.getData().getArticles().put(9, OldColumnScreensTest.article(9, "Permit rules"));
		// This entry names article 9, stored just above, which fills the government tab.
		OldArticleAndShopEndpoints.getData().getCollected().add(OldScreens.TOKEN + "/710/9");
		Activity collections = screens.open(MineCollectActivity.class).setup().get();
		FragmentPagerAdapter tabs = (FragmentPagerAdapter) ((ViewPager) collections.findViewById(R.id.viewpager)).getAdapter();
		final ListView gov = (ListView) tabs.getItem(1).getView().findViewById(R.id.create_newlist);
		// The adapter is checked for null because the tab sets it only once its load finishes.
		await(() -> gov.getAdapter() != null && gov.getAdapter().getCount() == 1);
		shadowOf(gov).performItemClick(0);
		assertEquals(WebNewsHasCommentActivity.class.getName(), shadowOf(collections).getNextStartedActivity().getComponent().getClassName());
		// Tab 2 lists collected shops; clicking its only row must open S2's page with S2's link.
		final ListView shops = (ListView) tabs.getItem(2).getView().findViewById(R.id.list_view);
		await(() -> shops.getAdapter() != null && shops.getAdapter().getCount() == 1);
		shadowOf(shops).performItemClick(0);
		Intent page = shadowOf(collections).getNextStartedActivity();
		assertEquals(DianPuUrlActivity.class.getName(), page.getComponent().getClassName());
		assertEquals("https://shop.example/S2.html", page.getStringExtra("INTENT_LINK_URL"));
	}
}
