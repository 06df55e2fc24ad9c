/*
 * Starts an in-app WeChat payment for one order. onCreate registers the app with the WeChat API,
 * reads the "OrderID" extra and starts OrderRequestTask. The task asks the PrePay endpoint, with
 * pay way "WX" and the session token, for signed prepay data. onPostExecute copies those fields
 * into a PayReq and passes it to the WeChat API before closing the screen. No content view is set,
 * so the activity only drives this request.
 */
package com.obdatia.zsyb.app;

import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.Toast;

import com.obdatia.zsyb.common.AppContents;
import com.obdatia.zsyb.common.Constants;
import com.obdatia.zsyb.data.PrepayParam;
import com.obdatia.zsyb.net.data.PayInfoResult;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.obdedex.lib.communication.http.JSONAccessor;
import com.obdedex.lib.util.LogHelper;

import java.net.URL;

public class FinalPayActivity extends BaseActivity {
	private static final String TAG = "FinalPayActivity";
	private IWXAPI api;
	private String payorder_id;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The API object must be created and registered here before onPostExecute calls sendReq on
		// it.
		api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
		// App_ID
		api.registerApp("YOUR_WX_APP_ID");
		// 传过来的订单号
		payorder_id = getIntent().getStringExtra("OrderID");
		new OrderRequestTask().execute();
	}

	private class OrderRequestTask extends AsyncTask<URL, Void, PayInfoResult> {
		@Override
		protected PayInfoResult doInBackground(URL... params) {
			JSONAccessor mAccessor = new JSONAccessor(FinalPayActivity.this,
					4);
			//支付信息请求
			PrepayParam payparam = new PrepayParam();
			//订单号
			payparam.setOrderID(payorder_id);
			//支付方式
			payparam.setPayWay("WX");
			//用户密钥
			payparam.setToken(AppContents.getUserInfo().getSessionId());
			//请求类
			PayInfoResult PayparamResult = mAccessor.execute(
					"https://cmsapi.example/api/Pay/PrePay", payparam,PayInfoResult.class);
			return PayparamResult;
		}

		@Override
		protected void onPostExecute(PayInfoResult result) {
			super.onPostExecute(result);
			if (null != result) {
				// 请求状态是否成功
				if (result.getCode() == 0) {
					// 请求成功调取接口
					LogHelper.d(TAG, result.toString() + "??????????????");
					String AppId = result.getData().getAppId();
					String PartnerId = result.getData().getMch_Id(); // 商户号
					String PrePayID = result.getData().getPrePayID();
					String Nonce_Str = result.getData().getNonce_Str();
					String Time_Stamp = result.getData().getTime_Stamp();
					String Package = result.getData().getPackage();
					String Sign = result.getData().getSign();
					String OrderID = result.getData().getOrderID();

					PayReq req = new PayReq();
					// 应用ID
					req.appId = AppId;
					req.partnerId = PartnerId; // 商户号
					req.prepayId = PrePayID;// 预支付交易会话ID
					req.nonceStr = Nonce_Str;
					// Time_Stamp is already a String, so String.valueOf returns the same text, or
					// "null" when the server sent none.
					req.timeStamp = String.valueOf(Time_Stamp);
					req.packageValue = Package;
					req.sign = Sign;
					// 调用微信接口支付
					api.sendReq(req);
					// 自定义的订单号
					Constants.SIGNUP_ORDERID = OrderID;
					Constants.SIGNUP_FLAG = "2";
					FinalPayActivity.this.finish();
				} else if (result.getCode() / 10000 == 4) {//用户登录失效，提示重新登录
					Toast.makeText(FinalPayActivity.this, "请重新登录",
							Toast.LENGTH_SHORT).show();

				} else if (result.getCode() != 0 && result.getMessage().length() > 0) {//请求失败
					Toast.makeText(FinalPayActivity.this,
							result.getMessage(), Toast.LENGTH_SHORT).show();
					FinalPayActivity.this.finish();
				}
			} else {
				Toast.makeText(FinalPayActivity.this, "网络异常，请稍后重试",
						Toast.LENGTH_SHORT).show();
				FinalPayActivity.this.finish();
			}
		}

	}
}
