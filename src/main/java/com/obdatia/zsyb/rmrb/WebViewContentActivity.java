/*
 * Detail page for a recommended item. It parses the item JSON handed over by ContentViewActivity
 * and keeps the title, item id, share image and share link in fields. The user can go back or open
 * a bottom share sheet. The click handlers read those fields only when tapped, so onLoaded fills
 * them before the user can act. Each share row checks the link, dismisses the sheet and hands the
 * stored values to SharePage for one platform. onActivityResult forwards results to UMShareAPI.
 */
package com.obdatia.zsyb.rmrb;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.obdatia.zsyb.R;
import com.obdatia.zsyb.adapter.SharePage;
import com.obdatia.zsyb.yintan.result.RmrbJsonType;
import com.stonesun.newssdk.activity.ContentViewActivity;
import com.umeng.socialize.UMShareAPI;

import java.net.MalformedURLException;
import java.net.URL;

public class WebViewContentActivity extends ContentViewActivity {
    private ImageView web_news_return;
    private ImageView img_share;
    /**
     * These share values are filled by onLoaded and read by the share sheet, and they stay null
     * when the JSON given to onLoaded is null.
     */
    private String itemid;
    private String title;
    private String clickUrl;
    private String imagesUrl;
    private Gson mGson;
    private Dialog dialogShare;
    /**
     * The public no-argument constructor lets the system create the activity. RmrbWebActivity and
     * RmrbWebFragment also construct one to register with NewsAgent.setContentViewActivity for
     * "详情页面".
     */
    public WebViewContentActivity() {
        super("");
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.stonesun_app_content);

        // Colours the status bar black, using the top_view view as its backing.
        ImmersionBar.with(this)
                .statusBarColor("#000000")
                .statusBarView(R.id.top_view)
                .init();
        // Gson must exist before onLoaded, which parses with it.
        mGson=new Gson();
        // The item JSON comes from the parent ContentViewActivity.
        String json = super.getJson();
        onLoaded(json);
        initView();
        super.showView();
    }

    private void initView() {
        web_news_return =(ImageView) findViewById(R.id.web_news_return);
        img_share=(ImageView)findViewById(R.id.img_share);
        img_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the fields as they are at tap time, so the sheet uses whatever the last
                // onLoaded call stored.
                HightDialog(title,imagesUrl,itemid,clickUrl);
            }
        });
        web_news_return.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WebViewContentActivity.this.finish();
            }
        });
    }
    //读取json串
    public void onLoaded(String json) {
        // A null JSON leaves every share field at its previous value, which is null on first load.
        if (json!=null){
            RmrbJsonType mainResulttype = mGson.fromJson(json, RmrbJsonType.class);
            title = mainResulttype.getTitle();
            if(title==null || title.length()==0){
                URL url = null;
                try {
                    url = new URL(mainResulttype.getClickUrl());
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
                if (url != null) {
                    title=url.getHost();
                }
            }
            // The share image and link come from getShareimg and getShareurl, while Share reads
            // getImg and getUri for the same purpose.
            itemid = mainResulttype.getItemid();
            imagesUrl = mainResulttype.getShareimg();
            clickUrl = mainResulttype.getShareurl();
        }
    }
    /**
     * Builds a full-width share sheet from the fenxiang layout, creating a new Dialog on each call
     * and storing it in dialogShare for the row handlers to dismiss. The parameters are final so
     * the anonymous listeners can capture them.
     */
    private void HightDialog(final String title,final String imagesUrl, final String itemId,final String clickUrl) {
        View view=getLayoutInflater().inflate(R.layout.fenxiang,null);
        dialogShare = new Dialog(this,R.style.transparentFrameWindowStyle);
        dialogShare.setContentView(view, new ViewGroup.LayoutParams(WindowManager.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = dialogShare.getWindow();
        // 设置显示动画
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        // Setting y to the display height, with x at 0 and full width, pushes the window down to
        // the bottom of the screen.
        wl.y = getWindowManager().getDefaultDisplay().getHeight();
//          主要设置新Dialog.width
        wl.width = WindowManager.LayoutParams.FILL_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;

// 设置显示位置
        dialogShare.onWindowAttributesChanged(wl);
// 设置点击外围解散
        dialogShare.setCanceledOnTouchOutside(true);
        dialogShare.show();
        ImageView shut=(ImageView)dialogShare.findViewById(R.id.shut_quit);
        shut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    dialogShare.dismiss();
            }
        });
        RelativeLayout weixin_item=(RelativeLayout)dialogShare.findViewById(R.id.hweixin_click);
        weixin_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each row shares only when the share link is non-empty. Otherwise the sheet stays
                // open and a short toast says the share address cannot be empty.
                if (clickUrl != null && clickUrl.length() > 0) {
                    dialogShare.dismiss();
                    SharePage share = new SharePage(WebViewContentActivity.this, title, title, clickUrl, imagesUrl, 0, "0");
                    share.sharewx();
                } else {
                    Toast.makeText( WebViewContentActivity.this, "分享地址不能为空", Toast.LENGTH_SHORT).show();
                }
            }
        });
        RelativeLayout weixin_quan=(RelativeLayout)dialogShare.findViewById(R.id.hweixin_penyou);
        weixin_quan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickUrl != null && clickUrl.length() > 0) {
                    dialogShare.dismiss();
                    SharePage share = new SharePage(WebViewContentActivity.this, title, title, clickUrl, imagesUrl, 0, "0");
                    share.sharewxcircle();
                } else {
                    Toast.makeText(WebViewContentActivity.this, "分享地址不能为空", Toast.LENGTH_SHORT).show();
                }
            }
        });
        RelativeLayout qqitem_haoyou=(RelativeLayout)dialogShare.findViewById(R.id.hqq_haoyou);
        qqitem_haoyou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickUrl != null && clickUrl.length() > 0) {
                    dialogShare.dismiss();
                    SharePage share = new SharePage(WebViewContentActivity.this, title, title, clickUrl, imagesUrl, 0, "0");
                    share.shareqq();
                } else {
                    Toast.makeText(WebViewContentActivity.this, "分享地址不能为空", Toast.LENGTH_SHORT).show();
                }
            }
        });
        RelativeLayout qq_space=(RelativeLayout)dialogShare.findViewById(R.id.hkongjian_qq);
        qq_space.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickUrl != null && clickUrl.length() > 0) {
                    dialogShare.dismiss();
                    SharePage share = new SharePage(WebViewContentActivity.this, title, title, clickUrl, imagesUrl, 0, "0");
                    share.shareqzone();
                } else {
                    Toast.makeText(WebViewContentActivity.this, "分享地址不能为空", Toast.LENGTH_SHORT).show();
                }
            }
        });
        RelativeLayout weibo_sina=(RelativeLayout)dialogShare.findViewById(R.id.hsina_weibo);
        weibo_sina.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickUrl != null && clickUrl.length() > 0) {
                    dialogShare.dismiss();
                    SharePage share = new SharePage(WebViewContentActivity.this, title, title, clickUrl, imagesUrl, 0, "0");
                    share.shareSina();
                } else {
                    Toast.makeText(WebViewContentActivity.this, "分享地址不能为空", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // This row calls shareDingDing.
        RelativeLayout weibo_tlun=(RelativeLayout)dialogShare.findViewById(R.id.hdingding);
        weibo_tlun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickUrl != null && clickUrl.length() > 0) {
                    dialogShare.dismiss();
                    SharePage share = new SharePage(WebViewContentActivity.this, title, title, clickUrl, imagesUrl, 0, "0");
                    share.shareDingDing();
                } else {
                    Toast.makeText(WebViewContentActivity.this, "分享地址不能为空", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every activity result on to UMShareAPI after the normal handling.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
