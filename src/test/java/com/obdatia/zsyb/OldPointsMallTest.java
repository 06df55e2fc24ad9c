/*
 * Exercises the points mall from end to end: the grid of goods loaded from the server, the goods
 * web page it opens, an exchange order that deducts points, the list of point records, and a
 * refresh after the mall first came back empty. setUp seeds one goods item priced at 30 points and
 * gives the logged-in token 50 points. Both tests read and change the same server data that the
 * activities fetch, so what the server holds between steps is what the screens show.
 */
package com.obdatia.zsyb;

import static com.raltetix.core.TestWaits.await;
import static com.raltetix.core.TestWaits.awaitTicking;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import androidx.test.core.app.ApplicationProvider;

import com.obdatia.zsyb.app.ChenbiOrder;
import com.obdatia.zsyb.app.Exchangesucceed;
import com.obdatia.zsyb.app.RecordMocbActivity;
import com.obdatia.zsyb.app.ShangChenbiActivity;
import com.obdatia.zsyb.app.WebShiChengBi;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The points mall (城币商城) of the other version: goods are shown, exchanged for points and listed. */
@RunWith(RobolectricTestRunner.class)
public class OldPointsMallTest {

	@Rule
	public final Screens screens = new Screens();

	@Before
	public void setUp() {
		OldScreens.serverAndUser();
		// Cleared separately because OldScreens.serverAndUser only clears the data of
		// OldEndpoints.
		OldArticleAndShopEndpoints.getData().clear();
		Map<String, Object> goods = new HashMap<>();
		goods.put("GoodsID", 42);
		goods.put("Title", "Umbrella");
		goods.put("ProductType", 1);
		goods.put("PresentPrice", "30");
		// Integral 30 is the points price. With the 50 points seeded below, the exchange leaves 50
		// - 30 = 20, which is the balance asserted after the order.
		goods.put("Integral", 30);
		goods.put("Url", "https://mall.example/goods/42.html");
		OldArticleAndShopEndpoints.getData().getGoods().add(goods);
		OldEndpoints.getData().getPoints().put(OldScreens.TOKEN, 50);
	}

	@Test
	public void goodsAreShownExchangedAndListed() throws Exception {
		final Activity mall = screens.open(ShangChenbiActivity.class).setup().get();
		final GridView grid = (GridView) mall.findViewById(R.id.shanggird);
		await(() -> grid.getAdapter().getCount() == 1);
		shadowOf(grid).performItemClick(0);
		Intent page = shadowOf(mall).getNextStartedActivity();
		assertEquals(WebShiChengBi.class.getName(), page.getComponent().getClassName());
		// The goods' stored "Url" must reach the web page unchanged in the "Url" extra.
		assertEquals("https://mall.example/goods/42.html", page.getStringExtra("Url"));

		// The order screen is opened directly, with GoodsID as the String "42" rather than the int
		// stored for the goods.
		Intent order = new Intent(ApplicationProvider.getApplicationContext(), ChenbiOrder.class).putExtra("GoodsID", "42");
		final Activity exchange = screens.open(ChenbiOrder.class, order).setup().get();
		exchange.findViewById(R.id.old_form_submit).performClick();
		// The order activity finishes once the exchange has gone through. Waiting for that first
		// makes the started-intent check and the balance check below deterministic.
		await(exchange::isFinishing);
		assertEquals(Exchangesucceed.class.getName(), shadowOf(exchange).getNextStartedActivity().getComponent().getClassName());
		assertEquals(20, (int) OldEndpoints.getData().getPoints().get(OldScreens.TOKEN));

		final Activity records = screens.open(RecordMocbActivity.class).setup().get();
		final ListView list = (ListView) records.findViewById(R.id.coplist);
		// Exactly one record: the exchange just made.
		await(() -> list.getAdapter().getCount() == 1);
	}

	@Test
	public void goodsThatComeAfterAnEmptyMallAreShownOnRefresh() throws Exception {
		// A copy of the seeded goods, taken before clearing, so the same goods can be put back
		// after the empty first load.
		List<Map<String, Object>> goods = new ArrayList<>(OldArticleAndShopEndpoints.getData().getGoods());
		OldArticleAndShopEndpoints.getData().getGoods().clear();
		final Activity mall = screens.open(ShangChenbiActivity.class).setup().get();
		final GridView grid = (GridView) mall.findViewById(R.id.shanggird);
		final View empty = mall.findViewById(R.id.no_content);
		// An empty answer hides the grid. The test waits on visibility because an empty adapter
		// count would already be true before any answer.
		await(() -> grid.getVisibility() == View.GONE);

		OldArticleAndShopEndpoints.getData().getGoods().addAll(goods);
		final SmartRefreshLayout refresh = (SmartRefreshLayout) mall.findViewById(R.id.smartRefreshLayout);
		// The refresh layout must be idle again after the first load before a refresh is asked
		// for. awaitTicking keeps the clock moving so the layout can settle, and assertTrue then
		// checks that autoRefresh accepted the request.
		awaitTicking(() -> refresh.getState() == RefreshState.None);
		assertTrue(refresh.autoRefresh());
		await(() -> grid.getAdapter().getCount() == 1);
		// After the refresh finds goods, the grid shows again and the no-content view is hidden.
		// Both visibilities must flip back.
		assertEquals(View.VISIBLE, grid.getVisibility());
		assertEquals(View.GONE, empty.getVisibility());
	}
}
