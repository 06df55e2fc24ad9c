/*
 * Reuses the order detail screen unchanged and supplies only its own title.
 */
package com.obdatia.zsyb.tcact;

import com.obdatia.zsyb.order.OrderDetailActivity;

/** The detail of one order in its state: 已退款订单 (extra "OrderID"). */
public class HasTuiMoneyAct extends OrderDetailActivity {

	@Override
	protected String title() {
		return "已退款订单";
	}
}
