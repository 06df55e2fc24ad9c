/*
 * Shows the outcome of a paid sign-up order and lets the user share the activity or open its order
 * details. `onCreate` reads the order ID and sharing data from the launching intent, binds the
 * views, and starts `PaySignupTask` right away. That task fetches the payment result for the order
 * with the session token and, on success, fills the summary text views. It also stores the
 * order-detail URL that the detail button later opens. A reply code in the 4xxxx range only shows
 * a toast, and any other non-zero code opens an error dialog whose button closes the screen. The
 * share button opens a panel with six share targets, each building a `SharePage` from the intent's
 * sharing data, and `onActivityResult` forwards results to `UMShareAPI` so the share SDK receives
 * its callbacks.
 */
package com.obdatia.zsyb.test;

import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.obdatia.zsyb.R;
import com.obdatia.zsyb.adapter.SharePage;
import com.obdatia.zsyb.app.BaseActivity;
import com.obdatia.zsyb.app.SignUpDetailWebActivity;
import com.obdatia.zsyb.common.AppContents;
import com.obdatia.zsyb.data.PayResInfoParam;
import com.obdatia.zsyb.newparam.SignUpZhiFuOver;
import com.obdatia.zsyb.page.TransactionMainTabAct;
import com.obdatia.zsyb.util.ScreenUtils;
import com.obdedex.lib.communication.http.JSONAccessor;
import com.umeng.socialize.UMShareAPI;

import java.net.URL;

public class SignUpPaySuccessActivity extends BaseActivity implements View.OnClickListener{
    public static final String TAG = "SignUpPaySuccessActivity";
    private ImageView back;
    private FrameLayout titleBg;
    private TextView complete;
    private TextView payway, money, name, count, phone, message;
    private String morderId;
    private Button share, detail;
    private Dialog dialog;
    /**
     * Stays null until `PaySignupTask` succeeds, so tapping the detail button before then does
     * nothing.
     */
    private String OrderDetailUrl;
    private String activityName, activityDescription, imageurl, fine_Url;
    private int Id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.signup_success);
        View layoutAll = findViewById(R.id.layout_All);
        ScreenUtils.setTranslucentStatus(this, layoutAll, "#2E2E2E");
        morderId = getIntent().getStringExtra("OrderID");
        activityName=getIntent().getStringExtra("ActivitName");
        activityDescription=getIntent().getStringExtra("ActivityDescription");
        imageurl=getIntent().getStringExtra("ImageUrl");
        fine_Url=getIntent().getStringExtra("Fine_Url");
        // The intent extras may be absent: string extras then read as null, and `Id` falls back to
        // 0, which is sent as "0" in the share data.
        Id=getIntent().getIntExtra("Id", 0);
        initViews();
        // Started only once per creation, after `initViews`, because `onPostExecute` writes into
        // the views bound there.
        new PaySignupTask().execute();
    }

    private void initViews(){
        back= (ImageView) findViewById(R.id.signup_back);
        complete= (TextView) findViewById(R.id.text_complete);
        payway= (TextView) findViewById(R.id.text_payway);
        money= (TextView) findViewById(R.id.text_money);
        name= (TextView) findViewById(R.id.text_name);
        count= (TextView) findViewById(R.id.text_count);
        phone= (TextView) findViewById(R.id.text_phone);
        message= (TextView) findViewById(R.id.text_message);
        share= (Button) findViewById(R.id.button_share);
        detail= (Button) findViewById(R.id.button_detail);
        back.setOnClickListener(this);
        complete.setOnClickListener(this);
        share.setOnClickListener(this);
        detail.setOnClickListener(this);
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.button_share:
                HightDialog();
                break;
            case R.id.signup_back:
                finish();
                break;
            case R.id.text_complete:
                // Opens the main tab screen on top without finishing this one, so back navigation
                // can return here.
                Intent intent = new Intent(this, TransactionMainTabAct.class);
                startActivity(intent);
                break;
            case R.id.button_detail:
                // Opens the detail page only when the server has supplied a non-empty URL.
                if(OrderDetailUrl != null && !"".equals(OrderDetailUrl) && OrderDetailUrl.length()>0){
                    Intent intenturl = new Intent(this, SignUpDetailWebActivity.class);
                    intenturl.putExtra("INTENT_LINK_URL", OrderDetailUrl);
                    startActivity(intenturl);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds the error dialog shown for unexpected reply codes; its confirm button both dismisses
     * the dialog and closes the activity.
     */
    private void dialogg(){
        dialog = new Dialog(SignUpPaySuccessActivity.this, R.style.dia);
        dialog.setContentView(R.layout.showerror);
        dialog.setCancelable(true);
        WindowManager m = getWindowManager();
        Display d = m.getDefaultDisplay();
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
        // The dialog is sized as a fraction of the display. For example, on a 1080×1920 display
        // the height is (int)(1920 × 0.27) = 518 and the width is (int)(1080 × 0.8) = 864.
        p.height = (int) (d.getHeight() * 0.27);
        p.width = (int) (d.getWidth() * 0.8);
        dialog.getWindow().setAttributes(p);
        dialog.show();
        Button sure=(Button) dialog.findViewById(R.id.buttonsure);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                dialog.dismiss();
                finish();
            }
        });
    }

    private class PaySignupTask extends AsyncTask<URL, Void, SignUpZhiFuOver> {

        @Override
        protected void onPreExecute() {
            Toast.makeText(SignUpPaySuccessActivity.this, "加载中...", Toast.LENGTH_SHORT).show();
        }
        @Override
        protected SignUpZhiFuOver doInBackground(URL... params) {
            PayResInfoParam InfoParam=new PayResInfoParam();
            JSONAccessor accessor = new JSONAccessor(SignUpPaySuccessActivity.this, 2);
            InfoParam.setOrderId(morderId);
            InfoParam.setToken(AppContents.getUserInfo().getSessionId());
            // Marks the request as a query for an order already paid.
            InfoParam.setIsPayYet(1);
            SignUpZhiFuOver InfoResult = accessor.execute("https://api.example/api/ActivityPay/GetOrderPayResult", InfoParam, SignUpZhiFuOver.class);
            return InfoResult;
        }

        @Override
        protected void onPostExecute(SignUpZhiFuOver result) {
            super.onPostExecute(result);
            if (result!=null){
                // 4xxxx codes ask the user to log in again
                if(result.getCode()/10000==4){
                    Toast.makeText(SignUpPaySuccessActivity.this, "请重新登录", Toast.LENGTH_SHORT).show();
                }else if(result.getCode()==0){
                    String strpayway=result.getData().getPayWay();
                    double doublemoney=result.getData().getPrice();
                    String strname=result.getData().getUserName();
                    int intcount=result.getData().getCount();
                    String strphone=result.getData().getPhoneNum();
                    String strmessage=result.getData().getLeaveWord();
                    String strgender=result.getData().getGender();
                    // Saved for the detail button; every other value is only displayed.
                    OrderDetailUrl=result.getData().getActivityOrderDetailUrl();
                    payway.setText(strpayway);
                    // The price is concatenated as a double, so 12 shows as "￥12.0" and 12.5 as
                    // "￥12.5".
                    money.setText("￥"+doublemoney);
                    // Only the exact string "1" selects the first suffix; any other gender value,
                    // including null, gets the second.
                    if("1".equals(strgender)){
                        name.setText(strname+"(男)");
                    }else {
                        name.setText(strname+"(女)");
                    }
                    count.setText(intcount+"人");
                    phone.setText(strphone);
                    message.setText(strmessage);
                } else{
                    // A null result skips every branch, so a failed request leaves the fields
                    // empty with no dialog.
                    dialogg();
                }
            }
        }

}
    /**
     * Opens the share panel as a full-width dialog that closes on an outside touch. Each of the
     * six targets dismisses the panel before building a fresh `SharePage` with the same activity
     * text, link, image, the fixed value 12 and the `Id` as a string. Only the `SharePage` method
     * called differs between targets.
     */
    private void HightDialog(){
        View view = getLayoutInflater().inflate(R.layout.fenxiang,null);
        final Dialog dialog = new Dialog(this, R.style.transparentFrameWindowStyle);
        dialog.setContentView(view, new Gallery.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        // The vertical offset is set to the full display height, and the window width is set to
        // match its parent.
        wl.y = getWindowManager().getDefaultDisplay().getHeight();
        wl.width =ViewGroup.LayoutParams.FILL_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Pushes the changed attributes to the dialog window before it is shown.
        dialog.onWindowAttributesChanged(wl);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        ImageView shut = (ImageView) dialog.findViewById(R.id.shut_quit);
        shut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        RelativeLayout weixin_item = (RelativeLayout) dialog.findViewById(R.id.hweixin_click);
        weixin_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                SharePage share=new SharePage(
                        SignUpPaySuccessActivity.this, activityDescription, activityName, fine_Url, imageurl,
                        12, String.valueOf(Id));
                share.sharewx();
            }
        });

        RelativeLayout weixin_quan = (RelativeLayout) dialog.findViewById(R.id.hweixin_penyou);
        weixin_quan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                SharePage share=new SharePage(
                        SignUpPaySuccessActivity.this, activityDescription, activityName, fine_Url, imageurl,
                        12, String.valueOf(Id));
                share.sharewxcircle();
            }
        });

        RelativeLayout qqitem_haoyou = (RelativeLayout) dialog.findViewById(R.id.hqq_haoyou);
        qqitem_haoyou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                SharePage share=new SharePage(
                        SignUpPaySuccessActivity.this, activityDescription, activityName, fine_Url, imageurl,
                        12, String.valueOf(Id));
                share.shareqq();
            }
        });

        RelativeLayout qq_space = (RelativeLayout) dialog.findViewById(R.id.hkongjian_qq);
        qq_space.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                SharePage share=new SharePage(
                        SignUpPaySuccessActivity.this, activityDescription, activityName, fine_Url, imageurl,
                        12, String.valueOf(Id));
                share.shareqzone();
            }
        });

        RelativeLayout weibo_sina = (RelativeLayout) dialog.findViewById(R.id.hsina_weibo);
        weibo_sina.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                SharePage share=new SharePage(
                        SignUpPaySuccessActivity.this, activityDescription, activityName, fine_Url, imageurl,
                        12, String.valueOf(Id));
                share.shareSina();
            }
        });
        RelativeLayout weibo_tlun = (RelativeLayout) dialog.findViewById(R.id.hdingding);
        weibo_tlun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                SharePage share=new SharePage(
                        SignUpPaySuccessActivity.this, activityDescription, activityName, fine_Url, imageurl,
                        12, String.valueOf(Id));
                share.shareDingDing();
            }
        });
    }
    /**
     * Forwards every activity result to the share SDK, which needs these results to finish the
     * shares started from the panel.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(SignUpPaySuccessActivity.this).onActivityResult(requestCode,resultCode,data);
    }
}
