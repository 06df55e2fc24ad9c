/*
 * Wraps one piece of content into a UMWeb share card and sends it to a chosen platform through the
 * Umeng ShareAction API, with one shared listener reporting the outcome. Both constructors build
 * the description, thumbnail and card the same way; setWeb has to run after the text and image
 * fields are set. On success the listener maps the platform to a shareType code. With postType 0
 * it then posts a ShareParam through LoginTask, which may show earned points; with postType 1 it
 * toasts and fires ShareTask, sending a raw JSON body to a points endpoint. Errors and
 * cancellations only show a toast.
 */
package com.obdatia.zsyb.adapter;

import android.app.Activity;
import android.os.AsyncTask;
import android.widget.Toast;

import com.android.dingtalk.share.ddsharemodule.DDShareApiFactory;
import com.android.dingtalk.share.ddsharemodule.IDDShareApi;
import com.obdatia.zsyb.R;
import com.obdatia.zsyb.common.AppContents;
import com.obdatia.zsyb.hudong.bean.ShareBean;
import com.obdatia.zsyb.newparam.ShareParam;
import com.obdatia.zsyb.result.PostShareRe;
import com.obdatia.zsyb.util.CommonMethod;
import com.obdatia.zsyb.view.MyToast;
import com.obdedex.lib.communication.http.JSONAccessor;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import org.json.JSONException;
import org.json.JSONObject;

public class SharePage {
    private Activity context;
    /**
     * Title and ShareUrl feed the UMWeb card; typevalue and index identify the shared item in both
     * server reports.
     */
    private String description, Title, ShareUrl, index;
    private int typevalue;
    private UMImage image;
    private UMWeb web;

    //0-->文章分享上报
    //1-->分享赠送积分
    private int postType = 0;

    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        // Kept in the listener, so it persists between callbacks; a platform with no case below
        // keeps the previous value, or null on the first callback.
        private String shareType;

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            // Report codes for this mode: WEIXIN and WEIXIN_CIRCLE both send 2, QQ and QZONE both
            // send 1, SINA sends 4, DINGTALK sends 5.
            if (postType == 0) {
                switch (share_media) {
                    case WEIXIN:
                        shareType = "2";
                        break;
                    case WEIXIN_CIRCLE:
                        shareType = "2";
                        break;
                    case QQ:
                        shareType = "1";
                        break;
                    case QZONE:
                        shareType = "1";
                        break;
                    case SINA:
                        shareType = "4";
                        break;
                    case DINGTALK:
                        shareType = "5";
                        break;
                }
                // The platform is passed along so the task's success toast can name it.
                LoginTask task = new LoginTask("https://share-api.example/api/Article/PostShare", share_media);
                task.execute(shareType);
            } else if (postType == 1) {
                // This mode uses a different mapping: WEIXIN 2, WEIXIN_CIRCLE 3, QQ 0, QZONE 1,
                // SINA 4, DINGTALK 5.
                switch (share_media) {
                    case WEIXIN:
                        shareType = "2";
                        break;
                    case WEIXIN_CIRCLE:
                        shareType = "3";
                        break;
                    case QQ:
                        shareType = "0";
                        break;
                    case QZONE:
                        shareType = "1";
                        break;
                    case SINA:
                        shareType = "4";
                        break;
                    case DINGTALK:
                        shareType = "5";
                        break;

                }

                // DINGTALK gets a fixed label; every other platform is printed by its enum
                // constant name.
                if(share_media== SHARE_MEDIA.DINGTALK){
                    Toast.makeText(context, "钉钉" + " 分享成功啦", Toast.LENGTH_SHORT).show();
                }else{
                    Toast.makeText(context, share_media + " 分享成功啦", Toast.LENGTH_SHORT).show();
                }

                new ShareTask(shareType).execute();//积分赠送
            }

        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            if(share_media== SHARE_MEDIA.DINGTALK){
                Toast.makeText(context, "钉钉" + " 分享失败啦", Toast.LENGTH_SHORT).show();
            }else{
                Toast.makeText(context, share_media + " 分享失败啦", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            if(share_media== SHARE_MEDIA.DINGTALK){
                Toast.makeText(context, "钉钉" + " 分享取消了", Toast.LENGTH_SHORT).show();
            }else{
                Toast.makeText(context, share_media + " 分享取消了", Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * A null or empty description falls back to Title. An image path without an http or https
     * prefix is appended to a fixed image host, and a missing image uses the launcher icon.
     * postType stays 0.
     */
    public SharePage(Activity context, String description, String Title, String ShareUrl,
                     String ImgUrl, int typevalue, String index) {
        this.context = context;
        if (description == null || description.length() == 0) {
            this.description = Title;
        } else {
            this.description = description;
        }
        this.Title = Title;
        this.ShareUrl = ShareUrl;
        this.typevalue = typevalue;
        this.index = index;
        if (ImgUrl != null && ImgUrl.length() != 0) {
            if (ImgUrl.startsWith("http:") || ImgUrl.startsWith("https:")) {
                image = new UMImage(context, ImgUrl);//网络图片
            } else {
                image = new UMImage(context, "https://images.example" + ImgUrl);//网络图片
            }

        } else {
            image = new UMImage(context, R.drawable.ic_launcher);
        }
        setWeb();
    }

    /**
     * Same setup as the first constructor, with postType chosen by the caller.
     */
    public SharePage(Activity context, String description, String Title, String ShareUrl,
                     String ImgUrl, int typevalue, String index, int postType) {
        this.context = context;
        this.postType = postType;
        if (description == null || description.length() == 0) {
            this.description = Title;
        } else {
            this.description = description;
        }
        this.Title = Title;
        this.ShareUrl = ShareUrl;
        this.typevalue = typevalue;
        this.index = index;
        if (ImgUrl != null && ImgUrl.length() != 0) {
            if (ImgUrl.startsWith("http:") || ImgUrl.startsWith("https:")) {
                image = new UMImage(context, ImgUrl);//网络图片
            } else {
                image = new UMImage(context, "https://images.example" + ImgUrl);//网络图片
            }

        } else {
            image = new UMImage(context, R.drawable.ic_launcher);
        }
        setWeb();
    }

    /**
     * Builds the card from fields set earlier, so it must run after the constructors assign Title,
     * ShareUrl, image and description.
     */
    private void setWeb() {
        web = new UMWeb(ShareUrl);
        web.setTitle(Title);
        web.setThumb(image);
        web.setDescription(description);
    }

    public void shareqq() {
        new ShareAction(context).setPlatform(SHARE_MEDIA.QQ).setCallback(umShareListener).withMedia(web)
                .share();
    }

    public void shareqzone() {
        new ShareAction(context).setPlatform(SHARE_MEDIA.QZONE).setCallback(umShareListener).withMedia(web)
                .share();
    }

    public void sharewx() {
        new ShareAction(context).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(umShareListener).withMedia(web)
                .share();
    }

    public void sharewxcircle() {
        new ShareAction(context).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(umShareListener).withMedia(web)
                .share();
    }

    public void shareSina() {
        // Sina also receives Title as plain text alongside the card.
        new ShareAction(context).setPlatform(SHARE_MEDIA.SINA).withText(Title)
                .setCallback(umShareListener).withMedia(web)
                .share();
    }

    public void shareDingDing() {
        // Shares only when the DingTalk app is installed; otherwise a toast is shown and the
        // listener is never called.
        IDDShareApi iddShareApi = DDShareApiFactory.createDDShareApi(context, "YOUR_DINGTALK_APP_ID", false);
        boolean result = iddShareApi.isDDAppInstalled();
        if (result) {
            new ShareAction(context).setPlatform(SHARE_MEDIA.DINGTALK).setCallback(umShareListener).withMedia(web)
                    .share();
        } else {
            Toast.makeText(context, "请安装钉钉客户端", Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * Sends the share report for postType 0 off the main thread and, on success, shows either a
     * points toast or a plain success toast.
     */
    private class LoginTask extends AsyncTask<String, Void, PostShareRe> {

        private String mUrl;
        private SHARE_MEDIA platform;

        public LoginTask(String shareUrl, SHARE_MEDIA share_media) {
            this.mUrl = shareUrl;
            this.platform = share_media;
        }

        @Override
        protected PostShareRe doInBackground(String... params) {
            ShareParam Param = new ShareParam();
            Param.setTypeValue(typevalue);
            Param.setTypeIndex(index);
            // Needs AppContents.getUserInfo() to return a user, or the background thread fails
            // before the request is sent.
            Param.setUserIdx(String.valueOf(AppContents.getUserInfo()
                    .getUserId()));
            Param.setToken(AppContents.getUserInfo().getSessionId());
            Param.setDeviceKey(CommonMethod.getDeviceId(context));
            Param.setShareType(params[0]);
            // The group index is parsed from a fixed string, so it is the same for every report.
            Param.setNewspaperGroupIdx(Integer.parseInt("8679"));
            // 异步调用
            JSONAccessor apiAccessor = new JSONAccessor(context, 1);
            PostShareRe Result = apiAccessor.execute(mUrl, Param, PostShareRe.class);
            return Result;
        }

        @Override
        protected void onPostExecute(PostShareRe result) {
            super.onPostExecute(result);
            // A null reply, or one whose result flag is false, shows nothing at all.
            if (result != null && result.isResult()) {
                // Points above zero show the image toast with the amount; zero or fewer fall back
                // to the plain platform toast.
                if (result.getIntegral() > 0) {

                    MyToast.showImageToast(context, R.drawable.icon_toast_fxxw, "分享新闻", result.getIntegral()).show();

                } else {
                    if (platform== SHARE_MEDIA.DINGTALK) {
                        Toast.makeText(context, "钉钉" + " 分享成功啦", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(context, platform + " 分享成功啦", Toast.LENGTH_SHORT).show();
                    }
                }
            }

        }

    }

    /**
     * Sends the points request for postType 1; onPostExecute ignores the reply, so the user sees
     * only the toast shown in onResult.
     */
    private class ShareTask extends AsyncTask<Void, Void, ShareBean> {
        String shareType;

        public ShareTask(String shareType) {
            this.shareType = shareType;
        }

        @Override
        protected void onPostExecute(ShareBean result) {
            super.onPostExecute(result);
        }

        @Override
        protected ShareBean doInBackground(Void... params) {
            JSONAccessor accessor = new JSONAccessor(context, 5);
            // The session token goes in the query string, while dataType, dataKeyID and shareType
            // go in the JSON body.
            String url = "https://points-api.example/api/Share/Share?Token=" + AppContents.getUserInfo().getSessionId() +
                    "&AuthorizationCode=YOUR_AUTHORIZATION_CODE";
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("dataType", typevalue);
                jsonObject.put("dataKeyID", index);//数据索引主键
                jsonObject.put("shareType", shareType);
            } catch (JSONException e) {
                // On a JSONException the keys already put stay in the body, and the request is
                // still sent.
                e.printStackTrace();
            }
            String param = jsonObject.toString();
            ShareBean result = accessor.requestraw(url, param, ShareBean.class);
            return result;
        }
    }
}
