/*
 * Shows a confirmation form and, when the user confirms, creates an order of one piece for the
 * promotion index passed in the launching intent. The click disables the button and starts a
 * background task that sends the session token, the promotion index and the count through
 * JSONAccessor. Back on the main thread, a good result opens the payment screen with the new order
 * id and closes this screen; any other result shows a toast with the server message or a network
 * error.
 */
package com.obdatia.zsyb.test;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.obdatia.zsyb.R;
import com.obdatia.zsyb.app.BaseActivity;
import com.obdatia.zsyb.app.FinalPayActivity;
import com.obdatia.zsyb.common.AppContents;
import com.obdatia.zsyb.newparam.CreateOrderParam;
import com.obdatia.zsyb.result.CreateOrderResult;
import com.obdatia.zsyb.view.MyToast;
import com.obdedex.lib.communication.http.JSONAccessor;

/**
 * Places an order for the promotion "promotions_Idx" (one piece); the new order goes to the payment
 * screen.
 */
public class ReOrderActivity extends BaseActivity {

	static final String EXCHANGE_URL = "https://cmsapi.example/api/Pay/CreatePromotionOrder";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.old_activity_form);
		((TextView) findViewById(R.id.old_form_title)).setText("确认订单");
		findViewById(R.id.old_form_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		((TextView) findViewById(R.id.old_form_info)).setText("确认购买？");
		final TextView ok = (TextView) findViewById(R.id.old_form_submit);
		ok.setVisibility(View.VISIBLE);
		ok.setText(R.string.confirm);
		ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Disabled so repeated taps cannot start a second order request while one is
				// running; onPostExecute enables it again.
				ok.setEnabled(false);
				new ExchangeTask().execute();
			}
		});
	}

	private class ExchangeTask extends AsyncTask<Void, Void, CreateOrderResult> {
		@Override
		protected CreateOrderResult doInBackground(Void... voids) {
			CreateOrderParam param = new CreateOrderParam();
			param.setToken(AppContents.getUserInfo().getSessionId());
			// A missing extra yields 0, which is sent as it is.
			param.setPromotionsIdx(getIntent().getIntExtra("promotions_Idx", 0));
			param.setCount(1);
			return new JSONAccessor(ReOrderActivity.this, 2).execute(EXCHANGE_URL, param, CreateOrderResult.class);
		}

		@Override
		protected void onPostExecute(CreateOrderResult result) {
			findViewById(R.id.old_form_submit).setEnabled(true);
			// Success needs all three conditions: a non-null result (null is shown as a network
			// error), code 0 and data present.
			if (result != null && result.getCode() == 0 && result.getData() != null) {
				Intent intent = new Intent(ReOrderActivity.this, FinalPayActivity.class);
				intent.putExtra("OrderID", result.getData().getOrderID());
				startActivity(intent);
				finish();
			} else {
				MyToast.showToast(ReOrderActivity.this, result == null ? "网络错误" : result.getMessage()).show();
			}
		}
	}
}
