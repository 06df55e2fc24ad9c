/*
 * Checks the detail of a points exchange, reached in two ways: from the success screen after an
 * exchange, and from a row of the points records. setUp clears the shop data and gives the
 * logged-in token 50 points. Each test seeds its own goods or stored order on the server and
 * drives the screen that starts the detail. It then replays the captured intent and compares the
 * shown texts, using text() as the shared TextView lookup.
 */
package com.obdatia.zsyb;

import static com.raltetix.core.TestWaits.assertIdleUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.obdatia.zsyb.app.ChenbiOrder;
import com.obdatia.zsyb.app.Exchangesucceed;
import com.obdatia.zsyb.app.RecodeDetailPage;
import com.obdatia.zsyb.app.RecordMocbActivity;
import com.raltetix.core.Screens;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.OldArticleAndShopEndpoints;
import server.OldEndpoints;

import java.util.HashMap;
import java.util.Map;

/** The detail of a points exchange: shown after the exchange and from a row of the points records. */
@RunWith(RobolectricTestRunner.class)
public class OldPointsOrderTest {

	@Rule
	public final Screens screens = new Screens();

	@Before
	public void setUp() {
		OldScreens.serverAndUser();
		OldArticleAndShopEndpoints.getData().clear();
		// Enough for the 20-point goods of the first test.
		OldEndpoints.getData().getPoints().put(OldScreens.TOKEN, 50);
	}

	static TextView text(Activity activity, int id) {
		return (TextView) activity.findViewById(id);
	}

	@Test
	public void theExchangeShowsItsOrderWithThePointsPaid() throws Exception {
		Map<String, Object> goods = new HashMap<>();
		goods.put("GoodsID", 44);
		goods.put("Title", "Thermos");
		// Integral 20 is the value that total_chenbi is expected to show on the success screen.
		goods.put("Integral", 20);
		OldArticleAndShopEndpoints.getData().getGoods().add(goods);
		// The mall's goods page opens the order with the goods and its type (0: a voucher).
		Intent order = new Intent(ApplicationProvider.getApplicationContext(), ChenbiOrder.class).putExtra("GoodsID", "44").putExtra("type", 0);
		final Activity exchange = screens.open(ChenbiOrder.class, order).setup().get();
		exchange.findViewById(R.id.old_form_submit).performClick();
		// Waits up to 20 000 ms for the order activity to finish after submit. By then it has
		// started the success screen.
		assertIdleUntil(20_000, exchange::isFinishing);
		Intent next = shadowOf(exchange).getNextStartedActivity();
		assertEquals(Exchangesucceed.class.getName(), next.getComponent().getClassName());

		final Activity done = screens.open(Exchangesucceed.class, next).setup().get();
		// The goods name arrives asynchronously, so the check waits for it. The assertions after
		// it then see the loaded values.
		assertIdleUntil(20_000, () -> "Thermos".equals(text(done, R.id.exchangname).getText().toString()));
		// The order number shown must equal the "order_idx" extra that the order screen passed on.
		assertEquals(next.getStringExtra("order_idx"), text(done, R.id.tract_namber).getText().toString());
		assertEquals("20", text(done, R.id.total_chenbi).getText().toString());
		// The qm_layout block is expected to be visible for the type 0 sent in the order intent.
		assertEquals(android.view.View.VISIBLE, done.findViewById(R.id.qm_layout).getVisibility());
	}

	@Test
	public void aRowOfThePointsRecordsOpensItsOrderDetail() throws Exception {
		Map<String, Object> stored = new HashMap<>();
		stored.put("OrderID", "9001");
		stored.put("OrderName", "Umbrella");
		stored.put("OrderStatus", 1);
		// Stored as the double 30.0 while the detail is expected to show "30", so the page must
		// drop the fraction.
		stored.put("Price", 30.0);
		stored.put("CreateDate", "2026-12-01 10:00:00");
		// The token links the stored order to the logged-in user, so the records list includes it.
		stored.put("Token", OldScreens.TOKEN);
		stored.put("Type", "exchange");
		stored.put("Image", "");
		// Keyed by the same id as its OrderID, "9001", which the detail later shows as the
		// tracking number.
		OldEndpoints.getData().getOrders().put("9001", stored);
		final Activity records = screens.open(RecordMocbActivity.class).setup().get();
		final ListView list = (ListView) records.findViewById(R.id.coplist);
		assertIdleUntil(20_000, () -> list.getAdapter().getCount() == 1);
		// Clicking row 0 must start RecodeDetailPage for that order. The intent is checked and
		// then replayed below.
		shadowOf(list).performItemClick(0);
		Intent detail = shadowOf(records).getNextStartedActivity();
		assertEquals(RecodeDetailPage.class.getName(), detail.getComponent().getClassName());

		final Activity page = screens.open(RecodeDetailPage.class, detail).setup().get();
		assertIdleUntil(20_000, () -> "Umbrella".equals(text(page, R.id.exchangname).getText().toString()));
		assertEquals("9001", text(page, R.id.tract_namber).getText().toString());
		assertEquals("2026-12-01 10:00:00", text(page, R.id.exlit_time).getText().toString());
		assertEquals("30", text(page, R.id.total_chenbi).getText().toString());
	}
}
