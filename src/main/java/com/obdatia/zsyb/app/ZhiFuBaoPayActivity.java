/*
 * Runs an Alipay payment for the order whose id arrives in the "OrderID" intent extra. onCreate
 * starts OrderRequestTask, or onActivityResult starts it after the login screen returns. The task
 * asks the backend for a prepay package. If the reply code is 0, it hands that package to the
 * Alipay SDK on the same background thread. The SDK's result string is posted to mHandler, which
 * reads its status and either opens the success screen or shows a toast, and finishes the activity
 * in every case. onPostExecute acts only on a missing reply or a nonzero code.
 */
package com.obdatia.zsyb.app;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.obdatia.zsyb.R;
import com.obdatia.zsyb.common.AppContents;
import com.obdatia.zsyb.data.PayZhiFuBaoResult;
import com.obdatia.zsyb.data.PrepayParam;
import com.obdatia.zsyb.test.SignUpPaySuccessActivity;
import com.obdedex.lib.communication.http.JSONAccessor;
import com.obdedex.lib.util.LogHelper;

import java.net.URL;

public class ZhiFuBaoPayActivity extends BaseActivity {
    /**
     * Message what value that marks the SDK result, so mHandler can pick it out; the handler
     * ignores any other value.
     */
    private static final int SDK_PAY_FLAG = 1;
    private ProgressDialog mProgressDialog;
    /**
     * Order id from the launching intent, which is null if the extra is absent. It is sent in the
     * prepay request and passed on to the success screen.
     */
    private String payorder_id;
    private static final String TAG ="ZhiFuBaoPayActivity";
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        payorder_id = getIntent().getStringExtra("OrderID");
        // An empty session id means no user is logged in; request code 0 ties the login screen's
        // return to onActivityResult.
        if (AppContents.getUserInfo().getSessionId().length() == 0) {
            Intent it = new Intent(this, LoginActivity.class);
            startActivityForResult(it, 0);
            overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
            return;
        }
        // The prepay request starts only once a session id is present; otherwise it waits for the
        // login screen to return.
        new OrderRequestTask().execute();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 is the login screen started in onCreate. If a session id exists once it
        // returns, login succeeded and the prepay runs; otherwise the screen closes without
        // paying.
        if (requestCode == 0) {
            if (AppContents.getUserInfo().getSessionId().length() > 0) {
                new OrderRequestTask().execute();
            } else {
                finish();
            }
        }
    }


    private class OrderRequestTask extends AsyncTask<URL, Void, PayZhiFuBaoResult> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected PayZhiFuBaoResult doInBackground(URL... params) {
            JSONAccessor mAccessor = new JSONAccessor(ZhiFuBaoPayActivity.this, 4);
            PrepayParam payparam = new PrepayParam();
            payparam.setOrderID(payorder_id);
            payparam.setPayWay("ZFB");
            payparam.setToken(AppContents.getUserInfo().getSessionId());
            PayZhiFuBaoResult PayparamResult = mAccessor.execute("https://backend.example/api/Pay/PrePay", payparam, PayZhiFuBaoResult.class);
            // Only a reply with code 0 reaches PayTask.pay. That call blocks this background
            // thread until the Alipay flow returns its result string; true asks the SDK to show
            // its loading view.
            if (PayparamResult != null && PayparamResult.getCode() == 0) {
                LogHelper.d(TAG,PayparamResult.toString()+"??????????????");
                final String Package = PayparamResult.getData().getPackage();
                PayTask alipay = new PayTask(ZhiFuBaoPayActivity.this);
                final String  result = alipay.pay(Package, true);
                // mHandler was created on the main thread, so sending the result there moves the
                // status handling and UI changes onto that thread.
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
            // The reply is returned in every case, so onPostExecute can report a missing or failed
            // prepay; a reply with code 0 needs no action there.
            return PayparamResult;
        }

        @Override
        protected void onPostExecute(PayZhiFuBaoResult result) {
            super.onPostExecute(result);
            if (result != null) {
                // A nonzero code with an empty message gives no toast and leaves the activity
                // open.
                if (result.getCode() != 0 && result.getMessage().length() > 0) {
                    Toast.makeText(ZhiFuBaoPayActivity.this, result.getMessage(), Toast.LENGTH_SHORT).show();
                    finish();
                }
            } else {
                Toast.makeText(ZhiFuBaoPayActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }

   private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    // The raw SDK string is wrapped in PayResult, and only its result status
                    // selects the outcome below.
                    PayResult payResult = new PayResult((String) msg.obj);
                    payResult.getResult();
                    String resultInfo = payResult.getResultStatus();
                    String resultStatus = resultInfo;
                    // Only "9000" opens SignUpPaySuccessActivity with the same OrderID; every other status
                    // shows a toast and closes the screen.
                    if (resultStatus.equals("9000")) {
                        Intent intent = new Intent(ZhiFuBaoPayActivity.this, SignUpPaySuccessActivity.class);
                        intent.putExtra("OrderID",payorder_id);
                        startActivity(intent);
                        finish();
                    } else {
                        if (resultStatus.equals("8000")) {
                            Toast.makeText(ZhiFuBaoPayActivity.this, "支付结果确认中", Toast.LENGTH_SHORT).show();
                            finish();
                        } else if (resultStatus.equals("6002")) {
                            Toast.makeText(ZhiFuBaoPayActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
                            finish();
                        } else if (resultStatus.equals("6001")) {
                            Toast.makeText(ZhiFuBaoPayActivity.this, "支付取消", Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            Toast.makeText(ZhiFuBaoPayActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                            finish();
                        }
                    }
                    break;
                default:
                    break;
            }
        };
    };

}
