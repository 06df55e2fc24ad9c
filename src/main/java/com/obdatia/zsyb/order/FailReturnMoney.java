/*
 * Supplies only the title; layout, loading and the hidden action button come from
 * OrderDetailActivity.
 */
package com.obdatia.zsyb.order;

/** The detail of one order in its state: 退款失败订单 (extra "OrderID"). */
public class FailReturnMoney extends OrderDetailActivity {

	@Override
	protected String title() {
		return "退款失败订单";
	}
}
