package com.obdatia.zsyb.order;

/** The detail of one order in its state: 已评价订单 (extra "OrderID"). */
public class SuccessPinLun extends OrderDetailActivity {

	@Override
	protected String title() {
		return "已评价订单";
	}
}
