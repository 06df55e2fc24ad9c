/*
 * Confirmation screen on old_activity_form: confirm disables the button and starts ExchangeTask,
 * which sends a one-item exchange of the intent's goods and type with the user's session token. A
 * reply with code 0 and data opens Exchangesucceed with the new order id and the same type, then
 * closes this screen. Any other reply shows the server message, and no reply shows a network
 * error.
 */
package com.obdatia.zsyb.app;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.obdatia.zsyb.R;
import com.obdatia.zsyb.common.AppContents;
import com.obdatia.zsyb.newparam.CreateOrderParam;
import com.obdatia.zsyb.result.CreateOrderResult;
import com.obdatia.zsyb.view.MyToast;
import com.obdedex.lib.communication.http.JSONAccessor;

/**
 * Exchanges points ("城币") for the goods "GoodsID" (of kind "type"): once the server has made the
 * exchange order, the exchange detail screen shows it.
 */
public class ChenbiOrder extends BaseActivity {

	static final String EXCHANGE_URL = "https://cmsapi.example/api/Commodity/Exchange";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.old_activity_form);
		((TextView) findViewById(R.id.old_form_title)).setText("城币兑换");
		findViewById(R.id.old_form_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		((TextView) findViewById(R.id.old_form_info)).setText("确认兑换该商品？");
		final TextView ok = (TextView) findViewById(R.id.old_form_submit);
		ok.setVisibility(View.VISIBLE);
		ok.setText(R.string.confirm);
		ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The button stays disabled while the task runs, so repeated taps cannot send a
				// second exchange.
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
			// GoodsID is read whatever its extra type and turned into text, so an int 42 and the
			// string "42" both work. A missing extra becomes "null" and fails to parse.
			Object goods = getIntent().getExtras() == null ? null : getIntent().getExtras().get("GoodsID");
			try {
				param.setGoodsID(Integer.parseInt(String.valueOf(goods)));
			} catch (NumberFormatException e) {
				// An unparsable id sends no request and ends in the network error toast.
				return null;
			}
			param.setType(getIntent().getIntExtra("type", 0));
			param.setCount(1);
			return new JSONAccessor(ChenbiOrder.this, 2).execute(EXCHANGE_URL, param, CreateOrderResult.class);
		}

		@Override
		protected void onPostExecute(CreateOrderResult result) {
			// Re-enabled before the reply is judged, so a failed exchange can be retried.
			findViewById(R.id.old_form_submit).setEnabled(true);
			if (result != null && result.getCode() == 0 && result.getData() != null) {
				Intent intent = new Intent(ChenbiOrder.this, Exchangesucceed.class);
				intent.putExtra("order_idx", result.getData().getOrderID());
				intent.putExtra("type", getIntent().getIntExtra("type", 0));
				startActivity(intent);
				finish();
			} else {
				MyToast.showToast(ChenbiOrder.this, result == null ? "网络错误" : result.getMessage()).show();
			}
		}
	}
}
