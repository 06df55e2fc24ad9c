/*
 * Reuses the whole detail screen and adds one button; pressing it posts param(), the same token
 * and order id the detail load used, to the refund endpoint. On code 0 it toasts, sets result 6
 * and finishes; otherwise it toasts the error and leaves the button enabled again.
 */
package com.obdatia.zsyb.order;

import android.os.AsyncTask;

import com.obdatia.zsyb.result.OrderDetailResult;
import com.obdatia.zsyb.view.MyToast;
import com.obdedex.lib.communication.http.JSONAccessor;

/** Asks for the money of a paid order back (extra "OrderID"); the server answers whether it is accepted. */
public class RefundActivity extends OrderDetailActivity {

	/**
	 * The refund endpoint; onAction posts param() to it and reads the reply as OrderDetailResult.
	 */
	static final String REFUND_URL = "https://cmsapi.example/api/Pay/ApplyRefund";

	@Override
	protected String title() {
		return "申请退款";
	}

	/**
	 * A non-null text makes the base class show the action button.
	 */
	@Override
	protected String actionText() {
		return "申请退款";
	}

	@Override
	protected void onAction() {
		// Disabled so a second press cannot send another request while one is running.
		actionButton.setEnabled(false);
		new AsyncTask<Void, Void, OrderDetailResult>() {
			@Override
			protected OrderDetailResult doInBackground(Void... voids) {
				return new JSONAccessor(RefundActivity.this, 2).execute(REFUND_URL, param(), OrderDetailResult.class);
			}

			@Override
			protected void onPostExecute(OrderDetailResult result) {
				// Re-enabled for every outcome, so after a failure the user can try again.
				actionButton.setEnabled(true);
				if (result != null && result.getCode() == 0) {
					MyToast.showToast(RefundActivity.this, "退款申请已提交").show();
					// Sets result code 6 with no data before finishing.
					setResult(6);
					finish();
				} else {
					MyToast.showToast(RefundActivity.this, result == null ? "网络错误" : result.getMessage()).show();
				}
			}
		}.execute();
	}
}
