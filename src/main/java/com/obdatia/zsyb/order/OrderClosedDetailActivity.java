/*
 * Supplies only the title; the screen keeps the base detail view and shows no action button.
 */
package com.obdatia.zsyb.order;

/** The detail of one order in its state: 已关闭订单 (extra "OrderID"). */
public class OrderClosedDetailActivity extends OrderDetailActivity {

	@Override
	protected String title() {
		return "已关闭订单";
	}
}
