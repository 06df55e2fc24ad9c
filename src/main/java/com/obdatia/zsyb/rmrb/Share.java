/*
 * NewsSDKShare callback that turns the SDK's share request JSON into a platform share. showShare
 * parses the JSON with Gson into RmrbJsonType and pulls out the title, item id, image, link and
 * share type. HightDialog then builds a SharePage and calls the method for the matching platform.
 */
package com.obdatia.zsyb.rmrb;

import android.app.Activity;
import android.content.Context;

import com.google.gson.Gson;
import com.obdatia.zsyb.adapter.SharePage;
import com.obdatia.zsyb.yintan.result.RmrbJsonType;
import com.stonesun.android.tools.TLog;
import com.stonesun.newssdk.sharesdk.NewsSDKShare;

public class Share extends NewsSDKShare {
    @Override
    public void showShare(String json, Context context) {
        TLog.log("a.................."+"=="+json);
        // A null JSON string does nothing, and no share is attempted.
        if(json !=null){
            com.google.gson.Gson mGson = new Gson();
            RmrbJsonType mainResulttype = mGson.fromJson(json, RmrbJsonType.class);
            String title = mainResulttype.getTitle();
            String uuid = mainResulttype.getItemid();
            String imagesUrl = mainResulttype.getImg();
            String clickUrl = mainResulttype.getUri();
            String type = mainResulttype.getShareType();
            HightDialog(title,imagesUrl,uuid,clickUrl,type,context);
        }
    }
    private void  HightDialog(String title,String imagesUrl,String itemId,String clickUrl,String type ,Context context){
        SharePage share =null;
        // The context must be an Activity, since SharePage is given one; any other Context fails
        // this cast with ClassCastException.
        Activity activity = (Activity)context;

        // Only "Wechat", "QQ", "WechatMoments" and "SinaWeibo" lead to a share, and any other type
        // falls through with nothing done. In each case the title string fills both of SharePage's
        // first two text arguments.
        switch (type){
            case "Wechat":
                share = new SharePage(activity, title, title, clickUrl, imagesUrl, 0, "0");
                share.sharewx();
                break;
            case "QQ":
                share = new SharePage(activity, title, title, clickUrl, imagesUrl, 0, "0");
                share.shareqq();
                break;
            case "WechatMoments":
                share = new SharePage(activity, title, title, clickUrl, imagesUrl, 0, "0");
                share.sharewxcircle();
                break;
            case "SinaWeibo":
                share = new SharePage(activity, title, title, clickUrl, imagesUrl, 0, "0");
                share.shareSina();
                break;
        }
    }
}
