/*
 * Supplies only the title; layout, loading and the hidden action button come from
 * OrderDetailActivity.
 */
package com.obdatia.zsyb.order;

/** The detail of one order in its state: 待使用订单 (extra "OrderID"). */
public class NotUseActivityDetail extends OrderDetailActivity {

	@Override
	protected String title() {
		return "待使用订单";
	}
}
