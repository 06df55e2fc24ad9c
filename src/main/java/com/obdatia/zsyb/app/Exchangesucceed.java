/*
 * Shows the details of a just-completed exchange order. onCreate reads the theme color from the
 * "PrefsFile" preferences, binds and tints the views, wires the back button, and then starts
 * ExchangTask. The task posts the session token and the order index from the launching intent to
 * the order-detail endpoint off the main thread, and onPostExecute fills in the text views. The
 * intent's "type" extra, read in initViews, decides which layouts appear: 1 shows delivery
 * details, and 0 shows the extraction code and validity period. initViews must run before the task
 * starts, because onPostExecute writes to the fields it sets.
 */
package com.obdatia.zsyb.app;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdatia.zsyb.R;
import com.obdatia.zsyb.common.AppContents;
import com.obdatia.zsyb.newparam.ExChanTailParam;
import com.obdatia.zsyb.result.ExchangTailResult;
import com.obdatia.zsyb.util.NetUtils;
import com.obdatia.zsyb.view.MyToast;
import com.obdedex.lib.communication.http.JSONAccessor;

import java.net.URL;

/***
 * 兑还成功界面
 *
 */
public class Exchangesucceed extends BaseActivity {

	private TextView order_name, order_namber,time,chenbi,qm,valit_time;
	private LinearLayout layout_qmitem,valit_lay,psmation_layout;
	private ImageView back;
	private LinearLayout titleBg;
	/**
	 * order_idx comes from the intent extra and is parsed to an int in the background task.
	 */
	private String order_idx,themeColor;
	private SharedPreferences settings;
	/**
	 * type defaults to -1 when the extra is absent, which matches neither layout branch in
	 * onPostExecute.
	 */
	private int type;
	private TextView ps_user,tele_user,address;
	private RelativeLayout ress_mat;
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.exchang_sucess);
		settings = getSharedPreferences("PrefsFile", 0);
		// The stored theme color falls back to "#e76414". Color.parseColor throws
		// IllegalArgumentException for a string that is not a valid color, and initViews parses
		// this value several times.
		themeColor = settings.getString("ThemeColor", "#e76414");
		initViews();
		find();
		new ExchangTask().execute();
	}
	private void find(){
		back.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
	
	
	/***
	 * 实例化控件
	 */
	private void initViews() {
		titleBg = (LinearLayout) findViewById(R.id.title_bg);
		titleBg.setBackgroundColor(Color.parseColor(themeColor));
		back = (ImageView) findViewById(R.id.bulash_dh);
		back.setColorFilter(Color.WHITE);
		ImageView duihao = (ImageView) findViewById(R.id.duihao);
		duihao.setColorFilter(Color.parseColor(themeColor));
		order_idx = getIntent().getStringExtra("order_idx");
		order_name = (TextView) findViewById(R.id.exchangname);
		order_namber = (TextView) findViewById(R.id.tract_namber);
		time = (TextView) findViewById(R.id.exlit_time);
		chenbi = (TextView) findViewById(R.id.total_chenbi);
		chenbi.setTextColor(Color.parseColor(themeColor));
		ImageView imageView2 = (ImageView) findViewById(R.id.imageView2);
		imageView2.setColorFilter(Color.parseColor(themeColor));
		TextView order_title1 = (TextView) findViewById(R.id.order_title1);
		order_title1.setTextColor(Color.parseColor(themeColor));
		qm = (TextView) findViewById(R.id.duihuang_qm);
		layout_qmitem = (LinearLayout) findViewById(R.id.qm_layout);
		valit_time = (TextView) findViewById(R.id.tvalit_time);
		type = getIntent().getIntExtra("type", -1);
		valit_lay = (LinearLayout) findViewById(R.id.valit_layout);
		
		ps_user = (TextView) findViewById(R.id.ps_name);
		tele_user = (TextView) findViewById(R.id.shuser_ntele);
		address = (TextView) findViewById(R.id.ress_shr);
		psmation_layout = (LinearLayout) findViewById(R.id.psxx_layout);
		ress_mat = (RelativeLayout) findViewById(R.id.ress_mation);
	}
	
	
	/***
	 * 异步请求
	 */
	private class ExchangTask extends AsyncTask<URL, Void, ExchangTailResult> {
		@Override
		protected ExchangTailResult doInBackground(URL... params) {
			ExChanTailParam Param = new ExChanTailParam();
			Param.setToken(AppContents.getUserInfo().getSessionId());
			// The "order_idx" extra must be a decimal integer string, since Integer.parseInt
			// throws NumberFormatException on anything else, here on the background thread.
			Param.setOrderIdx(Integer.parseInt(order_idx));
			JSONAccessor mAccessor = new JSONAccessor(Exchangesucceed.this,2);
			ExchangTailResult JsonResult = mAccessor.execute(
					"https://cmsapi.example/api/User/GetOrderDetail", Param,
					ExchangTailResult.class);
			return JsonResult;
		}
		@Override
		protected void onPostExecute(ExchangTailResult result) {
			super.onPostExecute(result);
			// The offline toast does not depend on the result, so it can appear alongside fields
			// that were filled.
			if (!NetUtils.isConnected(Exchangesucceed.this)) {
				MyToast.showToast(Exchangesucceed.this, "网络不给力！").show();
			}
			if (result != null && result.getCode() == 0) {
				//是否有值
				if (result.getData() != null) {
					String name = result.getData().getCommodityName();
					// Null or empty server fields leave the view's layout text unchanged rather
					// than blanking it.
					if (name != null && name.length() > 0) {
						order_name.setText(name);
					}
					String OrderNo = result.getData().getOrderNo();
					if (OrderNo != null && OrderNo.length() > 0) {
						order_namber.setText(OrderNo);
					}
					
					String Time = result.getData().getCreateDateTime();
					String subvalitime;
					// A value shaped like yyyy-MM-ddTHH:mm:ss.fff keeps its first 19 characters
					// with the T swapped for a space, giving yyyy-MM-dd HH:mm:ss. Shorter strings,
					// or strings with no T, are shown as received.
					if (Time.contains("T")) {
						if (Time.length() >= 19) {
							subvalitime = Time.substring(0, 19).replace("T", " ");
							time.setText(subvalitime);
						}else{
							//若果字符串长度小于限定的长度则给该字符串全部赋值
							time.setText(Time);
						}
						
					}else{
						time.setText(Time);
					}
					//判断订单类型（商品订单、电子代金券）
					if (type == 1) {//商品订单显示配送信息布局
						psmation_layout.setVisibility(View.VISIBLE);
						if (result.getData().getUserAddress() != null) {
							ps_user.setText(result.getData().getUserAddress().getName());
							tele_user.setText(result.getData().getUserAddress().getPhoneNum());
							address.setText(result.getData().getUserAddress().getAddress());
							valit_lay.setVisibility(View.GONE);
						}
					
					}else if(type == 0){//若为电子订单则显示提取码和有效期布局
						String tractionCode = result.getData().getExtractionCode();
						layout_qmitem.setVisibility(View.VISIBLE);
						ress_mat.setVisibility(View.GONE);
						if (tractionCode != null) {
							qm.setText(tractionCode);
						}
						String ValidTime = result.getData().getValidTime();
						valit_lay.setVisibility(View.VISIBLE);
						String subvalitimes;
						if (ValidTime != null) {
							if (ValidTime.contains("T")) {
								if (ValidTime.length() >= 19) {
									 subvalitimes = ValidTime.substring(0, 19).replace("T", " ");
									valit_time.setText(subvalitimes);
								}else{
									valit_time.setText(ValidTime);
								}
							}else{
								valit_time.setText(ValidTime);
							}
						}
						
					}
					// The total fee is written for every type value, including values other than 0
					// and 1.
					String Total = result.getData().getTotalFee();
					if (Total != null && Total.length() > 0) {
						chenbi.setText(Total);
					}	
				}
			}
		}
	}
	
}
