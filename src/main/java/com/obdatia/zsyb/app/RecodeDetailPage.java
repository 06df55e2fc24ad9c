/*
 * Copies the OrderId extra, as text, into order_idx before Exchangesucceed's onCreate reads it;
 * with no OrderId the intent passes on unchanged.
 */
package com.obdatia.zsyb.app;

import android.os.Bundle;

/**
 * The detail of one points order from the points records ("OrderId"): the exchange detail screen,
 * which reads the order as "order_idx".
 */
public class RecodeDetailPage extends Exchangesucceed {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Object orderId = getIntent().getExtras() == null ? null : getIntent().getExtras().get("OrderId");
		if (orderId != null) {
			getIntent().putExtra("order_idx", String.valueOf(orderId));
		}
		super.onCreate(savedInstanceState);
	}
}
