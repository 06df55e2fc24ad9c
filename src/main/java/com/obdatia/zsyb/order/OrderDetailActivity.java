package com.obdatia.zsyb.order;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obdatia.zsyb.R;
import com.obdatia.zsyb.app.BaseActivity;
import com.obdatia.zsyb.common.AppContents;
import com.obdatia.zsyb.newparam.OrderActionParam;
import com.obdatia.zsyb.result.OrderDetailResult;
import com.obdatia.zsyb.view.MyToast;
import com.obdedex.lib.communication.http.JSONAccessor;

/**
 * The detail of one order of the shop (extra "OrderID"), loaded from the server: its goods, state,
 * price, count and pick-up code. Each order state has its own screen, which names its title and may
 * offer one action under the detail.
 */
public abstract class OrderDetailActivity extends BaseActivity {

	static final String DETAIL_URL = "https://cmsapi.example/api/Pay/GetOrderDetail";

	protected String orderId;
	protected OrderDetailResult.Data order;
	protected Button actionButton;

	/** The screen's title. */
	protected abstract String title();

	/** The action button's text, or null for none. */
	protected String actionText() {
		return null;
	}

	/** What the action button does. */
	protected void onAction() {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.old_order_detail);
		orderId = getIntent().getStringExtra("OrderID");
		((TextView) findViewById(R.id.order_detail_title)).setText(title());
		findViewById(R.id.order_detail_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		actionButton = (Button) findViewById(R.id.order_detail_action);
		String action = actionText();
		actionButton.setVisibility(action == null ? View.GONE : View.VISIBLE);
		actionButton.setText(action);
		actionButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onAction();
			}
		});
		new DetailTask().execute();
	}

	/** Shows the order once it is loaded. */
	protected void show(OrderDetailResult.Data data) {
		order = data;
		((TextView) findViewById(R.id.order_detail_name)).setText(data.getOrderName());
		((TextView) findViewById(R.id.order_detail_price)).setText("¥" + data.getPrice() + " x " + data.getCount());
		((TextView) findViewById(R.id.order_detail_code)).setText(data.getExtractionCode() == null ? "" : data.getExtractionCode());
		((TextView) findViewById(R.id.order_detail_time)).setText(data.getCreateDate());
		((TextView) findViewById(R.id.order_detail_comment)).setText(data.getComment() == null ? "" : data.getComment());
		Glide.with(this).load(data.getImage()).placeholder(R.drawable.default_image)
				.into((ImageView) findViewById(R.id.order_detail_image));
	}

	protected OrderActionParam param() {
		OrderActionParam param = new OrderActionParam();
		param.setToken(AppContents.getUserInfo().getSessionId());
		param.setOrderID(orderId);
		return param;
	}

	private class DetailTask extends AsyncTask<Void, Void, OrderDetailResult> {
		@Override
		protected OrderDetailResult doInBackground(Void... voids) {
			return new JSONAccessor(OrderDetailActivity.this, 2).execute(DETAIL_URL, param(), OrderDetailResult.class);
		}

		@Override
		protected void onPostExecute(OrderDetailResult result) {
			// Glide refuses a load for a destroyed screen, so a detail that comes after the screen is left is dropped.
			if (isDestroyed()) {
				return;
			}
			if (result != null && result.getCode() == 0 && result.getData() != null) {
				show(result.getData());
			} else {
				MyToast.showToast(OrderDetailActivity.this, result == null ? "网络错误" : result.getMessage()).show();
			}
		}
	}
}
