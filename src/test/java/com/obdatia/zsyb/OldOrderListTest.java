/*
 * Checks the all-orders and unpaid lists and the hand-off to WeChat pay. setUp stores A1 with
 * status 0 and A2 with status 1 for the user's token. The all-orders list must show both and the
 * unpaid list only A1. FinalPayActivity, given A1, must leave it in Constants.SIGNUP_ORDERID and
 * have the server record the pay way as "WX".
 */
package com.obdatia.zsyb;

import static com.raltetix.core.TestWaits.await;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import androidx.test.core.app.ApplicationProvider;

import com.obdatia.zsyb.app.FinalPayActivity;
import com.obdatia.zsyb.common.Constants;
import com.obdatia.zsyb.tcact.AllOrderList;
import com.obdatia.zsyb.tcact.WeiFuActivity;
import com.raltetix.core.Screens;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.OldEndpoints;

import java.util.HashMap;
import java.util.Map;

/** The user's shop orders of the other version: the order tabs list them, an unpaid one goes to WeChat pay. */
@RunWith(RobolectricTestRunner.class)
public class OldOrderListTest {

	@Rule
	public final Screens screens = new Screens();

	@Before
	public void setUp() {
		OldScreens.serverAndUser();
		order("A1", 0);
		order("A2", 1);
	}

	/**
	 * Seeds one order for the user's token under the given id; reusing an id replaces that order.
	 */
	private static void order(String id, int status) {
		Map<String, Object> order = new HashMap<>();
		order.put("OrderID", id);
		order.put("OrderName", "Tea " + id);
		order.put("OrderStatus", status);
		order.put("Price", "12.5");
		order.put("Count", "1");
		order.put("Token", OldScreens.TOKEN);
		// The order is stored under its id, the same value as its "OrderID" entry.
		OldEndpoints.getData().getOrders().put(id, order);
	}

	@Test
	public void allOrdersAndTheUnpaidOnesAreListed() throws Exception {
		Activity all = screens.open(AllOrderList.class).setup().get();
		final ListView allList = (ListView) all.findViewById(R.id.orderall_list);
		// Both seeded orders belong to the token, so the all-orders list settles at two rows.
		await(() -> allList.getAdapter().getCount() == 2);
		Activity unpaid = screens.open(WeiFuActivity.class).setup().get();
		final ListView unpaidList = (ListView) unpaid.findViewById(R.id.orderwei_list);
		// Only A1 has status 0, so the unpaid list settles at one row.
		await(() -> unpaidList.getAdapter().getCount() == 1);
	}

	@Test
	public void anUnpaidOrderIsHandedToWeChatPay() throws Exception {
		Intent intent = new Intent(ApplicationProvider.getApplicationContext(), FinalPayActivity.class).putExtra("OrderID", "A1");
		final Activity pay = screens.open(FinalPayActivity.class, intent).setup().get();
		await(pay::isFinishing);
		// SIGNUP_ORDERID is a static field, so it holds the order id of the last pay screen in the
		// process.
		assertEquals("A1", Constants.SIGNUP_ORDERID);
		// The server records "WX" as the pay way when the page asks it for the WeChat payment.
		assertEquals("WX", OldEndpoints.getData().getOrders().get("A1").get("PayWay"));
	}
}
