/*
 * Supplies only the title; layout, loading and the hidden action button come from
 * OrderDetailActivity.
 */
package com.obdatia.zsyb.order;

/** The detail of one order in its state: 待付款订单 (extra "OrderID"). */
public class NeedFuKuan extends OrderDetailActivity {

	@Override
	protected String title() {
		return "待付款订单";
	}
}
