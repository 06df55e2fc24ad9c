/*
 * Exposes methods that page JavaScript calls through a JavaScript interface, and replies by
 * loading javascript: URLs that call page functions such as setLocation, setUserCurLocation,
 * setSearchLocation and setLogin with a JSON argument. The three location methods share one
 * pattern: record privacy consent, build a new AMap location client for this call, start it, then
 * stop and destroy it in the first callback before building the reply. The other methods open
 * external views (the system browser, a routed login screen, a WeChat mini program or a share
 * dialog) or close the activity. Work that touches views is mostly pushed through
 * activity.runOnUiThread.
 */
package com.raltetix.core.widget.webview;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.webkit.JavascriptInterface;

import com.raltetix.core.commonutils.DeviceUtils;
import com.raltetix.core.commonutils.LogUtils;
import com.raltetix.core.dialog.DetailMenuDialog;
import com.raltetix.core.manager.UserManager;
import com.raltetix.core.utils.Constants;
import com.raltetix.core.utils.GeoPoint;
import com.raltetix.core.utils.GeoUtils;
import com.raltetix.core.utils.SignatureUtils;
import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItemV2;
import com.amap.api.services.poisearch.PoiResultV2;
import com.amap.api.services.poisearch.PoiSearchV2;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.smtt.sdk.WebView;

import java.util.ArrayList;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * JavaScript与Android交互部分
 */
public class JsBridge {
    /**TAG*/
    private String tag = "JsInterface";

    /**Activity*/
    private Activity activity;

    /**
     * The page that receives every javascript: reply from this bridge.
     */
    private WebView webView;

    /**
     * Either argument may be null. Most methods check activity before using it, but webView is
     * used without a check.
     */
    public JsBridge(Activity activity, WebView webView){
        this.activity = activity;
        this.webView = webView;
    }

    /**
     * 调用系统浏览器加载网页
     * @param href
     */
    @JavascriptInterface
    public void goAdverLocation(String href) {
        // href is passed to Uri.parse without validation. If no app handles the resulting URI,
        // startActivity throws ActivityNotFoundException, which is not caught here.
        if(activity != null){
            Uri uri = Uri.parse(href);
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(uri);
            activity.startActivity(intent);
        }
    }

    /**
     * 获取定位信息，并判断是否在网页指定的范围内
     */
    @JavascriptInterface
    public void getLocation(final String locationJson) throws Exception{
        LogUtils.logInfoTagged(tag,"getLocation");
        if(activity != null){
            //设置定位配置
            AMapLocationClient.updatePrivacyShow(activity,true,true);//隐私合规设置
            AMapLocationClient.updatePrivacyAgree(activity,true);
            // A new client per call, so concurrent calls never share a client or a listener.
            final AMapLocationClient mlocationClient  = new AMapLocationClient(activity);
            AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
            //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            mLocationOption.setGpsFirst(false);
            mLocationOption.setHttpTimeOut(30000);
            mLocationOption.setInterval(-1);
            mLocationOption.setLocationCacheEnable(true);
            mLocationOption.setNeedAddress(true);
            mLocationOption.setOnceLocation(false);
            AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP); // 设置定位协议为HTTP
            mLocationOption.setSensorEnable(false);
            mLocationOption.setWifiScan(true);
            mLocationOption.setMockEnable(false);
            mlocationClient.setLocationOption(mLocationOption);
            mlocationClient.setLocationListener(new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation aMapLocation) {
                    // Stopping and destroying the client on the first callback turns it into a
                    // single fix, whatever the interval and once-location settings say.
                    mlocationClient.stopLocation();
                    mlocationClient.onDestroy();
                    if (aMapLocation != null) {
                        // Only error code 0 produces a reply. A null or failed location means the
                        // page never gets setLocation for this call.
                        if (aMapLocation.getErrorCode() == 0) {//返回码成功
                            final JSONObject object = new JSONObject();
                            try {
                                // locationJson is expected to look like
                                // {"location":[lat,lng],"rangs":"500"}. getString also accepts a
                                // number, but a non-integer such as 500.5 makes parseInt throw
                                // NumberFormatException, which the JSONException catch does not
                                // cover.
                                JSONObject itemLocation = new JSONObject(locationJson);
                                JSONArray jsonArray = itemLocation.getJSONArray("location");
                                int rangs = Integer.parseInt(itemLocation.getString("rangs"));
                                // The cast needs each element to be a Double. For example,
                                // [30.5,120.1] works, but [30,120] holds Integers and throws
                                // ClassCastException.
                                double latitude = (double) jsonArray.get(0);
                                double longitude = (double) jsonArray.get(1);

                                GeoPoint geoPoint1 = new GeoPoint(aMapLocation.getLongitude(),aMapLocation.getLatitude());
                                GeoPoint geoPoint2 = new GeoPoint(latitude,longitude);
                                // The int cast truncates, so 499.9 becomes 499.
                                int distanse = (int) GeoUtils.getDistance(geoPoint1,geoPoint2);

                                object.put("isLocation",GeoUtils.isLocationEnabled(activity));

                                // The check is strict: with rangs 500, a distance of 499 gives
                                // true and a distance of 500 gives false.
                                if(rangs > distanse){
                                    object.put("isAppoint",true);//指定范围内
                                }else {
                                    object.put("isAppoint",false);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // The JSON text is inserted as a literal argument to setLocation, and
                            // loadUrl runs on the UI thread.
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    webView.loadUrl("javascript:setLocation("+object.toString()+")");
                                }
                            });

                        }
                    }
                }
            });
            //启动定位
            mlocationClient.startLocation();
        }
    }

    /**
     * 获取用户当前定位信息
     */
    @JavascriptInterface
    public void getUserCurLocation()throws Exception{
        LogUtils.logInfoTagged(tag,"getUserCurLocation");
        if(activity != null){
            //设置定位配置
            AMapLocationClient.updatePrivacyShow(activity,true,true);//隐私合规设置
            AMapLocationClient.updatePrivacyAgree(activity,true);
            // Same per-call client and single-fix pattern as getLocation.
            final AMapLocationClient mlocationClient  = new AMapLocationClient(activity);
            AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
            //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            mLocationOption.setGpsFirst(false);
            mLocationOption.setHttpTimeOut(30000);
            mLocationOption.setInterval(-1);
            mLocationOption.setLocationCacheEnable(true);
            mLocationOption.setNeedAddress(true);
            mLocationOption.setOnceLocation(false);
            AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP); // 设置定位协议为HTTP
            mLocationOption.setSensorEnable(false);
            mLocationOption.setWifiScan(true);
            mLocationOption.setMockEnable(false);
            mlocationClient.setLocationOption(mLocationOption);
            mlocationClient.setLocationListener(new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation aMapLocation) {
                    mlocationClient.stopLocation();
                    mlocationClient.onDestroy();
                    if (aMapLocation != null) {
                        // As in getLocation, any null or failed location sends no reply.
                        if (aMapLocation.getErrorCode() == 0) {//返回码成功
                            final JSONObject json = new JSONObject();
                            try {
                                json.put("isLocation",GeoUtils.isLocationEnabled(activity));
                                // The address is available because setNeedAddress(true) was set on
                                // the client options.
                                json.put("name",aMapLocation.getAddress());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Sends {"isLocation":…,"name":…} to setUserCurLocation on the
                                    // UI thread.
                                    webView.loadUrl("javascript:setUserCurLocation("+json.toString()+")");
                                }
                            });

                        }
                    }
                }
            });
            //启动定位
            mlocationClient.startLocation();
        }
    }

    /**
     * 定位后按关键字分页搜索当前城市的POI，结果回传给网页
     */
    @JavascriptInterface
    public void searchLocation(final String keyword, final int page)throws Exception{

        // Unlike the other location methods, there is no activity null check here.
        LogUtils.logInfoTagged(tag,"searchLocation.keyword="+keyword+" ,page="+page);

        AMapLocationClient.updatePrivacyShow(this.activity,true,true);//隐私合规设置
        AMapLocationClient.updatePrivacyAgree(this.activity,true);
        final AMapLocationClient mlocationClient  = new AMapLocationClient(this.activity);
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setGpsFirst(false);
        mLocationOption.setHttpTimeOut(30000);
        mLocationOption.setInterval(-1);
        mLocationOption.setLocationCacheEnable(true);
        mLocationOption.setNeedAddress(true);
        mLocationOption.setOnceLocation(false);
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP); // 设置定位协议为HTTP
        mLocationOption.setSensorEnable(false);
        mLocationOption.setWifiScan(true);
        mLocationOption.setMockEnable(false);
        mlocationClient.setLocationOption(mLocationOption);
        mlocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                mlocationClient.stopLocation();
                mlocationClient.onDestroy();
                // Every exception in the callback is swallowed. A null location, for example,
                // fails at toString, and the page receives no setSearchLocation call.
                try{
                    LogUtils.logInfoTagged(tag,aMapLocation.toString());
                    if (aMapLocation.getErrorCode() == 0) {//返回码成功
                        // The keyword is searched in the city of the fix, with an empty type. The
                        // query is limited to that city and returns pages of 10, with the page
                        // number taken from the caller.
                        PoiSearchV2.Query query = new PoiSearchV2.Query(keyword, "", aMapLocation.getCity());
                        query.setPageSize(10);
                        query.setPageNum(page);
                        query.setCityLimit(true);
                        PoiSearchV2 poiSearch = new PoiSearchV2(activity,query);
                        poiSearch.setOnPoiSearchListener(new PoiSearchV2.OnPoiSearchListener(){

                            @Override
                            public void onPoiSearched(PoiResultV2 poiResult, int i) {
                                // A null result becomes an empty list, so the page receives []
                                // rather than nothing.
                                ArrayList<PoiItemV2> list = poiResult != null ? poiResult.getPois() : new ArrayList<PoiItemV2>();
                                JSONArray data = new JSONArray();
                                for(PoiItemV2 item : list){
                                    try{
                                        JSONObject object = new JSONObject();

                                        LatLonPoint point = item.getLatLonPoint();
                                        JSONArray jsonArray = new JSONArray();
                                        // Each entry's location array is ordered [longitude,
                                        // latitude], the reverse of the [latitude, longitude]
                                        // order that getLocation reads.
                                        jsonArray.put(point.getLongitude());
                                        jsonArray.put(point.getLatitude());
                                        object.put("location",jsonArray);
                                        object.put("name",item.getTitle());
                                        object.put("describe",item.getSnippet());
                                        data.put(object);
                                    }catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                                LogUtils.logInfoTagged("YingTanQuanWebFragment","doSearchQuery.data="+data.toString());
                                // Called directly from the search callback, without runOnUiThread.
                                webView.loadUrl("javascript:setSearchLocation("+data.toString()+")");
                            }

                            @Override
                            public void onPoiItemSearched(PoiItemV2 poiItemV2, int i) {

                            }
                        });
                        // Only after this asynchronous search finishes does onPoiSearched send the
                        // result to the page.
                        poiSearch.searchPOIAsyn();
                    }
                }catch (Exception e){

                }
            }
        });
        //启动定位
        mlocationClient.startLocation();

    }

    /**
     * 绑定用户信息
     */
    @JavascriptInterface
    public void Login(){
        LogUtils.logInfoTagged(tag,"Login");
        if(activity != null){
            final JSONObject loginJson = new JSONObject();
            String nickName = null;
            String image = null;
            String custom = null;
            String userId = null;
            String mobilePhone = null;
            // Every user field stays null unless a token exists. JSONObject.put with a null value
            // removes the key, so a logged-out user gets only deviceId, brand, guid and sign.
            UserManager userManager = UserManager.INSTANCE;
            if(userManager.getToken() != null){
                nickName = userManager.getUserInfo().getNickName();
                image = userManager.getUserInfo().getHeadImage();
                custom = userManager.getToken().getAccessToken();
                userId = String.valueOf(userManager.getUserInfo().getId());
                mobilePhone = userManager.getUserInfo().getPhoneNumber();
            }
            try{
                final String zhaoPin = "YOUR_SIGN_SECRET";
                // A new guid each call makes the sign different on every call even for the same
                // device.
                String guid = UUID.randomUUID().toString();
                loginJson.put("custom",custom);
                loginJson.put("userId",userId);
                loginJson.put("image",image);
                loginJson.put("nickName",nickName);
                loginJson.put("mobilePhone",mobilePhone);
                loginJson.put("deviceId",DeviceUtils.getDeviceId(activity));
                loginJson.put("brand", Build.MANUFACTURER);
                loginJson.put("guid",guid);
                // The sign is the MD5 hex of zhaoPin, then guid, then the device id, concatenated
                // in that order. The page must rebuild it from the same guid and deviceId it
                // receives.
                String sign = SignatureUtils.md5Hex(zhaoPin+guid+DeviceUtils.getDeviceId(activity));
                loginJson.put("sign",sign);

            }catch (JSONException e){
                e.printStackTrace();
            }
            // 不记录包含令牌的完整登录信息
            LogUtils.logInfoTagged(tag,"setVoteConfig.loginJson.userId="+userId);
            // The reply is sent even if a JSON put failed, with the keys added before the failure.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    webView.loadUrl("javascript:setLogin( "+loginJson.toString()+")");
                }
            });
        }
    }

    /**
     * 登录
     */
    @JavascriptInterface
    public void goLogin(){
        LogUtils.logInfoTagged(tag,"goLogin");
        // The login screen is opened by ARouter route path. There is no activity check, and
        // nothing is sent back to the page here.
        ARouter.getInstance().build("/user/LoginActivity").navigation();
    }

    /**
     * 关闭页面
     */
    @JavascriptInterface
    public void finishPage(){
        if(activity != null){
            // The isFinishing check skips activities that are already closing, so repeated calls
            // from the page do nothing more.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * 打开小程序
     * @param originalId
     * @param path
     */
    @JavascriptInterface
    public void gotoWXApplet(String originalId,String path){
        // The app id comes from Constants.getSecureCacheThird(), and originalId is passed as the
        // mini program's userName. The result of sendReq is ignored.
        IWXAPI wxapi = WXAPIFactory.createWXAPI(activity, Constants.getSecureCacheThird());
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = originalId;
        req.path = path;
        // Always opens the release build of the mini program.
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        wxapi.sendReq(req);
    }

    /**
     * 分享
     * @param json
     */
    @JavascriptInterface
    public void circleShare(String json){
        LogUtils.logErrorTagged(tag,"circleShare.json="+json);
        if(activity != null){
            try{
                JSONObject jsonObject = new JSONObject(json);
                // All four keys are required, and the image key is spelled ImgUrl. Any missing key
                // throws JSONException before the dialog is built, so nothing is shown.
                final String description = jsonObject.getString("description");
                final String name = jsonObject.getString("name");
                final String url = jsonObject.getString("url");
                final String imgUrl = jsonObject.getString("ImgUrl");
                // The dialog is built and shown on the UI thread, using the values parsed above.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        DetailMenuDialog dialog = new DetailMenuDialog(activity);
                        dialog.setUrl(url);
                        dialog.setShareTitle(name);
                        dialog.setShareDescription(description);
                        dialog.setShareThumbnail(imgUrl);
                        dialog.setShowRefresh(true);
                        dialog.setScrollVisible(Boolean.TRUE);
                        dialog.setShowBrowserOpen(true);
                        dialog.setActionListener(new DetailMenuDialog.MenuActionListener() {
                            @Override
                            public void onMenuAction(int menuAction) {
                                // Only action 5 (open url in the phone's browser) and action 3
                                // (reload the page) are handled here; any other action code is
                                // ignored by this listener.
                                switch (menuAction){
                                    case 5:// 使用手机浏览器打开
                                        Intent intent = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(url));
                                        activity.startActivity(intent);
                                        break;
                                    case 3:// 刷新
                                        webView.reload();
                                        break;
                                }
                            }
                        });
                        dialog.show();
                    }
                });

            }catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
