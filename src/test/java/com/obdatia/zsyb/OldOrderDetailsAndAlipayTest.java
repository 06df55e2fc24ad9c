/*
 * Tests the order tabs, each order state's detail screen and the Alipay screen against orders
 * seeded in OldEndpoints. STATES pairs each order status code with its detail activity and
 * expected title, and setUp turns every row into an order 'B<status>' named 'Tea <status>' under
 * OldScreens.TOKEN, so seven orders exist before each test. The tab and list tests open the
 * intents their screens started and wait for adapters to fill. The rest check a detail load that
 * finishes after its screen is destroyed, and the Alipay flow with and without a signed-in user.
 */
package com.obdatia.zsyb;

import static com.raltetix.core.TestWaits.await;
import static com.raltetix.core.TestWaits.awaitAsyncTasks;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.TabActivity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.obdatia.zsyb.app.LoginActivity;
import com.obdatia.zsyb.app.ZhiFuBaoPayActivity;
import com.obdatia.zsyb.common.AppContents;
import com.obdatia.zsyb.result.AllOrderJson;
import com.obdatia.zsyb.order.FailReturnMoney;
import com.obdatia.zsyb.order.ItemCommentDetail;
import com.obdatia.zsyb.order.NeedFuKuan;
import com.obdatia.zsyb.order.NotUseActivityDetail;
import com.obdatia.zsyb.order.OrderClosedDetailActivity;
import com.obdatia.zsyb.order.SuccessPinLun;
import com.obdatia.zsyb.tcact.AllOrderList;
import com.obdatia.zsyb.tcact.HasTuiMoneyAct;
import com.obdatia.zsyb.tcact.MyOrderListActivity;
import com.obdatia.zsyb.tcact.NoCommentActivity;
import com.obdatia.zsyb.tcact.NoUseActivity;
import com.obdatia.zsyb.tcact.WeiFuActivity;
import com.raltetix.core.Screens;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import server.OldEndpoints;

import java.util.HashMap;
import java.util.Map;

/** The shop orders of the other version: the order tabs, each state's detail screen and Alipay. */
@RunWith(RobolectricTestRunner.class)
public class OldOrderDetailsAndAlipayTest {

	@Rule
	public final Screens screens = new Screens();

	/**
	 * Rows are status code, detail activity, and the title that activity must show; every code
	 * appears once, so a lookup by status finds one row.
	 */
	private static final Object[][] STATES = {{0, NeedFuKuan.class, "待付款订单"}, {1, NotUseActivityDetail.class, "待使用订单"},
			{2, ItemCommentDetail.class, "待评价订单"}, {3, SuccessPinLun.class, "已评价订单"}, {-1, OrderClosedDetailActivity.class, "已关闭订单"},
			{-3, HasTuiMoneyAct.class, "已退款订单"}, {-4, FailReturnMoney.class, "退款失败订单"}};

	@Before
	public void setUp() {
		OldScreens.serverAndUser();
		for (Object[] state : STATES) {
			Map<String, Object> order = new HashMap<>();
			// The order id embeds the status, e.g. "B-1" for the closed order; tests below use
			// "B0" and "B1".
			order.put("OrderID", "B" + state[0]);
			order.put("OrderName", "Tea " + state[0]);
			order.put("OrderStatus", state[0]);
			order.put("Price", "12.5");
			order.put("Count", "1");
			order.put("Token", OldScreens.TOKEN);
			OldEndpoints.getData().getOrders().put("B" + state[0], order);
		}
	}

	@Test
	public void theOrderTabsSwitchToTheUnpaidUnusedAndToReviewLists() throws Exception {
		TabActivity host = screens.open(MyOrderListActivity.class).setup().get();
		TabHost tabs = host.getTabHost();
		// Each row pairs a tab button with the list inside the page that tab hosts.
		int[][] buttons = {{R.id.bu_nopayment, R.id.orderwei_list}, {R.id.button_nouse, R.id.ordenouse_list}, {R.id.button_talkabout, R.id.no_commentlist}};
		Class<?>[] pages = {WeiFuActivity.class, NoUseActivity.class, NoCommentActivity.class};
		for (int i = 0; i < 3; i++) {
			host.findViewById(buttons[i][0]).performClick();
			// Tab 0 is the all-orders tab, so the three buttons select tabs 1 to 3; the last step
			// returns to tab 0.
			assertEquals(i + 1, tabs.getCurrentTab());
			// The tab's content is an intent; the test opens that activity itself to check its
			// list.
			Intent content = shadowOf(shadowOf(tabs).getCurrentTabSpec()).getContentAsIntent();
			assertEquals(pages[i].getName(), content.getComponent().getClassName());
			Activity page = screens.open((Class<Activity>) pages[i], content).setup().get();
			final ListView list = (ListView) page.findViewById(buttons[i][1]);
			// Each tab lists one order, matching the single seeded order of status 0, 1 and 2
			// respectively.
			await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
		}
		host.findViewById(R.id.button_shangquan).performClick();
		assertEquals(0, tabs.getCurrentTab());
	}

	@Test
	public void eachOrderOpensTheDetailOfItsStateWhichShowsIt() throws Exception {
		Activity all = screens.open(AllOrderList.class).setup().get();
		final ListView list = (ListView) all.findViewById(R.id.orderall_list);
		// All seven seeded orders must be loaded before rows are clicked by position.
		await(() -> list.getAdapter().getCount() == STATES.length);
		for (int i = 0; i < STATES.length; i++) {
			// The list's order need not follow STATES, so the row is found by the clicked order's
			// status.
			int status = ((AllOrderJson.Data.SecondData) list.getAdapter().getItem(i)).getOrderStatus();
			Object[] state = null;
			// The loop keeps the last match; with unique codes that is the only one, and an
			// unknown status would leave state null.
			for (Object[] s : STATES) {
				state = (int) s[0] == status ? s : state;
			}
			shadowOf(list).performItemClick(i);
			Intent detail = shadowOf(all).getNextStartedActivity();
			assertEquals(((Class<?>) state[1]).getName(), detail.getComponent().getClassName());
			final Activity page = screens.open((Class<Activity>) state[1], detail).setup().get();
			assertEquals(state[2], ((TextView) page.findViewById(R.id.order_detail_title)).getText().toString());
			// The name is loaded asynchronously and must match the seeded one, e.g. "Tea -3" for
			// the refunded order.
			await(() -> ("Tea " + status).equals(((TextView) page.findViewById(R.id.order_detail_name)).getText().toString()));
		}
	}

	@Test
	public void anOrderDetailThatComesAfterItsScreenIsLeftIsDropped() throws Exception {
		// AsyncTasks are routed to a paused executor, so the detail load cannot run until runAll.
		PausedExecutorService held = new PausedExecutorService();
		ShadowPausedAsyncTask.overrideExecutor(held);
		Intent intent = new Intent(ApplicationProvider.getApplicationContext(), NotUseActivityDetail.class).putExtra("OrderID", "B1");
		// The screen is taken all the way to destroyed before its load runs.
		screens.open(NotUseActivityDetail.class, intent).setup().pause().stop().destroy();
		// Running the held load and idling the main looper delivers its result to the destroyed
		// screen; the test passes only if nothing throws.
		held.runAll();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void alipayGetsTheUnpaidOrderAndItsNotCompletedAnswerLeavesItUnpaid() throws Exception {
		Intent intent = new Intent(ApplicationProvider.getApplicationContext(), ZhiFuBaoPayActivity.class).putExtra("OrderID", "B0");
		final Activity pay = screens.open(ZhiFuBaoPayActivity.class, intent).setup().get();
		// The pay screen closes itself once the payment answer comes back.
		await(pay::isFinishing);
		// "ZFB" is the pay way the server recorded for B0 when the screen requested it.
		assertEquals("ZFB", OldEndpoints.getData().getOrders().get("B0").get("PayWay"));
		assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(pay).getNextStartedActivity());
		// The order keeps status 0, unpaid, after the payment does not complete.
		assertEquals(0, OldEndpoints.getData().getOrders().get("B0").get("OrderStatus"));
	}

	@Test
	public void aSignedOutUserSignsInFirstAndThenAlipayGetsTheOrder() throws Exception {
		// Without login info the pay screen must ask for a login before requesting the order.
		AppContents.getUserInfo().clearLoginInfo();
		Intent intent = new Intent(ApplicationProvider.getApplicationContext(), ZhiFuBaoPayActivity.class).putExtra("OrderID", "B0");
		final Activity pay = screens.open(ZhiFuBaoPayActivity.class, intent).setup().get();
		// The login is started for a result, so its intent is taken from the for-result queue.
		ShadowActivity.IntentForResult login = shadowOf(pay).getNextStartedActivityForResult();
		assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
		// While the login is open nothing is asked for the order and the page stays.
		awaitAsyncTasks();
		assertFalse(pay.isFinishing());
		assertNull(OldEndpoints.getData().getOrders().get("B0").get("PayWay"));

		// Login info is set before the result arrives, because the pay screen reads it when the
		// login returns.
		AppContents.getUserInfo().setLoginInfo("reader", "pwd", 7, OldScreens.TOKEN, "13800000000");
		// Returns result code 6 with no data intent to the pay screen.
		shadowOf(pay).receiveResult(login.intent, 6, null);
		await(pay::isFinishing);
		assertEquals("ZFB", OldEndpoints.getData().getOrders().get("B0").get("PayWay"));
	}
}
