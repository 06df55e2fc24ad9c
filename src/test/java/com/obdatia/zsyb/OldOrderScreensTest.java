/*
 * Opens the refund, review and promotion-order screens with the extras the order lists pass, and
 * checks the server's side. setUp stores order A1 with status 2 and a numeric price and count. The
 * refund test waits for the order name to load before it clicks the action. The review test shows
 * that an empty review is not sent. The promotion test follows the started FinalPayActivity intent
 * to an order that the server created.
 */
package com.obdatia.zsyb;

import static com.raltetix.core.TestWaits.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.obdatia.zsyb.app.FinalPayActivity;
import com.obdatia.zsyb.order.OutCommentActivity;
import com.obdatia.zsyb.order.RefundActivity;
import com.obdatia.zsyb.test.ReOrderActivity;
import com.raltetix.core.Screens;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.OldEndpoints;

import java.util.HashMap;
import java.util.Map;

/** The shop's order screens of the other version, started the way the order lists start them. */
@RunWith(RobolectricTestRunner.class)
public class OldOrderScreensTest {

	@Rule
	public final Screens screens = new Screens();

	@Before
	public void setUp() {
		OldScreens.serverAndUser();
		Map<String, Object> order = new HashMap<>();
		order.put("OrderID", "A1");
		order.put("OrderName", "Tea set");
		// Status 2 is the starting point; the refund test expects it to become -2.
		order.put("OrderStatus", 2);
		// Price and count are stored as numbers here, unlike the string values in the other order
		// tests.
		order.put("Price", 12.5);
		order.put("Count", 1);
		OldEndpoints.getData().getOrders().put("A1", order);
	}

	@Test
	public void refundShowsTheOrderAndAsksTheServer() throws Exception {
		Intent intent = new Intent(ApplicationProvider.getApplicationContext(), RefundActivity.class).putExtra("OrderID", "A1");
		final Activity activity = screens.open(RefundActivity.class, intent).setup().get();
		await(() -> "Tea set".equals(((TextView) activity.findViewById(R.id.order_detail_name)).getText().toString()));
		// The click comes after the name has loaded, so the order's data is in place when the
		// refund is requested.
		activity.findViewById(R.id.order_detail_action).performClick();
		await(activity::isFinishing);
		assertEquals(-2, OldEndpoints.getData().getOrders().get("A1").get("OrderStatus"));
	}

	@Test
	public void aReviewIsSentAndTheListIsToldToReload() throws Exception {
		Intent intent = new Intent(ApplicationProvider.getApplicationContext(), OutCommentActivity.class)
				.putExtra("spname", "Tea set").putExtra("SalesIdx", 3).putExtra("Comment_OrderID", "A1");
		final Activity activity = screens.open(OutCommentActivity.class, intent).setup().get();
		// A submit with empty content sends nothing, as the assertion that follows shows.
		activity.findViewById(R.id.order_comment_submit).performClick();
		assertTrue(OldEndpoints.getData().getOrderComments().isEmpty());
		((EditText) activity.findViewById(R.id.order_comment_content)).setText("Good tea");
		activity.findViewById(R.id.order_comment_submit).performClick();
		await(activity::isFinishing);
		assertEquals("Good tea", OldEndpoints.getData().getOrderComments().get(0).get("Detail"));
		// The result intent carries Result 10, which the list that started the screen takes as a
		// request to reload.
		assertEquals(10, shadowOf(activity).getResultIntent().getIntExtra("Result", 0));
	}

	@Test
	public void aPromotionOrderGoesToPayment() throws Exception {
		// promotions_Idx 9 is the promotion the order is placed for.
		Intent intent = new Intent(ApplicationProvider.getApplicationContext(), ReOrderActivity.class).putExtra("promotions_Idx", 9);
		final Activity activity = screens.open(ReOrderActivity.class, intent).setup().get();
		activity.findViewById(R.id.old_form_submit).performClick();
		await(activity::isFinishing);
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(FinalPayActivity.class.getName(), next.getComponent().getClassName());
		// The OrderID extra names an order the server now holds, which ties the payment screen to
		// the newly created order.
		assertTrue(OldEndpoints.getData().getOrders().containsKey(next.getStringExtra("OrderID")));
	}
}
