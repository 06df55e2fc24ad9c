/*
 * onCreate shows the goods name and wires the back and submit buttons; submit rejects a blank
 * text, then submit() builds an OrderActionParam from the extras, the text and the grade and posts
 * it in the background. On code 0 the screen sets its result and finishes; otherwise it stays open
 * with a toast, so the user can send again.
 */
package com.obdatia.zsyb.order;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.obdatia.zsyb.R;
import com.obdatia.zsyb.app.BaseActivity;
import com.obdatia.zsyb.common.AppContents;
import com.obdatia.zsyb.newparam.OrderActionParam;
import com.obdatia.zsyb.result.OrderDetailResult;
import com.obdatia.zsyb.view.MyToast;
import com.obdedex.lib.communication.http.JSONAccessor;

/**
 * Writes the review of a used order: a grade and a text for the goods "spname" (extras "SalesIdx",
 * "Comment_OrderID"). A sent review ends the screen with the extra Result 10, so the order list
 * reloads.
 */
public class OutCommentActivity extends BaseActivity {

	/**
	 * The review endpoint; submit() posts an OrderActionParam to it and reads the reply as
	 * OrderDetailResult.
	 */
	static final String COMMENT_URL = "https://cmsapi.example/api/Merchant/PostOrderComment";

	private EditText content;
	private RatingBar grade;

	/**
	 * The goods name comes from the "spname" extra; a missing extra leaves the name empty.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.old_order_comment);
		((TextView) findViewById(R.id.order_comment_name)).setText(getIntent().getStringExtra("spname"));
		content = (EditText) findViewById(R.id.order_comment_content);
		grade = (RatingBar) findViewById(R.id.order_comment_grade);
		findViewById(R.id.order_comment_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		findViewById(R.id.order_comment_submit).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The text is trimmed first, so input of only spaces such as "   " counts as empty
				// and is rejected.
				if (content.getText().toString().trim().length() == 0) {
					MyToast.showToast(OutCommentActivity.this, "请输入评价内容").show();
					return;
				}
				submit();
			}
		});
	}

	private void submit() {
		final OrderActionParam param = new OrderActionParam();
		param.setToken(AppContents.getUserInfo().getSessionId());
		// Extras are read with get(), so a number such as 42 becomes "42" through String.valueOf.
		// With no extras bundle the value is ""; with a bundle but no such key, get() gives null
		// and String.valueOf turns it into the text "null". The same holds for SalesIdx on the
		// next line.
		param.setOrderID(String.valueOf(getIntent().getExtras() == null ? "" : getIntent().getExtras().get("Comment_OrderID")));
		param.setSalesIdx(String.valueOf(getIntent().getExtras() == null ? "" : getIntent().getExtras().get("SalesIdx")));
		// Sends the same trimmed text that passed the blank check.
		param.setDetail(content.getText().toString().trim());
		// The cast drops any fraction, so a rating of 3.5 stars is sent as 3.
		param.setGrade((int) grade.getRating());
		new AsyncTask<Void, Void, OrderDetailResult>() {
			@Override
			protected OrderDetailResult doInBackground(Void... voids) {
				return new JSONAccessor(OutCommentActivity.this, 2).execute(COMMENT_URL, param, OrderDetailResult.class);
			}

			@Override
			protected void onPostExecute(OrderDetailResult result) {
				// Only the code is checked here; a review needs no data in the reply.
				if (result != null && result.getCode() == 0) {
					MyToast.showToast(OutCommentActivity.this, "评价成功").show();
					// The result code is 0, the value of RESULT_CANCELED, so success is carried by
					// the extra Result 10 rather than by the code.
					setResult(0, new Intent().putExtra("Result", 10));
					finish();
				} else {
					// On failure the screen stays open with the text kept, so the user can submit
					// again.
					MyToast.showToast(OutCommentActivity.this, result == null ? "网络错误" : result.getMessage()).show();
				}
			}
		}.execute();
	}
}
