/*
 * Wraps Umeng social sharing for images and web links, and looks up the app label. Each share
 * method builds a UMImage or UMWeb, configures a ShareAction with the target platform and
 * listener, then starts it. The three image shares use getAppName as their text, while the web
 * share attaches none.
 */
package app.image;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.raltetix.qcmedia.ui.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.File;

/**
 * 第三方工具类，包含友盟分享的基本封装
 */
public class ShareHelper {

    /**
     * 获取App名称
     */

    public static String getAppName(Context context) {
        // Stays null if the package lookup fails, so callers, and the share text built from it,
        // can receive null.
        String appName = null;
        try {
            PackageManager packageManager = context.getPackageManager();
            // Flags value 0 asks only for basic package info, which is enough to reach
            // applicationInfo.
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            // toString turns the CharSequence label into a String.
            appName = packageManager.getApplicationLabel(packageInfo.applicationInfo).toString();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return appName;
    }

    /**
     * 判断分享平台是否安装
     */
    public static boolean isAppInstalled(Activity activity, SHARE_MEDIA platform) {
        // Asks Umeng whether the target platform's client app is on the device; the share methods
        // below do not call it themselves.
        return UMShareAPI.get(activity).isInstall(activity, platform);
    }

    /**
     * 分享Bitmap
     */
    public static void shareBitmap(Activity activity, Bitmap bitmap, SHARE_MEDIA platform, UMShareListener shareListener) {
        // The bitmap goes to UMImage as given, with no resizing or compression here.
        UMImage image = new UMImage(activity, bitmap);
        // share() starts the platform flow, and results come back through the listener set by
        // setCallback.
        new ShareAction(activity)
                .setPlatform(platform)
                .withText(getAppName(activity))
                .setCallback(shareListener)
                .withMedia(image).share();
    }

    /**
     * 分享本地图片文件
     */
    public static void shareImageFile(Activity activity, File file, SHARE_MEDIA platform, UMShareListener shareListener) {
        UMImage image = new UMImage(activity, file);
        new ShareAction(activity)
                .setPlatform(platform)
                .withText(getAppName(activity))
                .setCallback(shareListener)
                .withMedia(image)
                .share();
    }

    /**
     * 分享图片地址
     */
    public static void shareImagePath(Activity activity, String filePath, SHARE_MEDIA platform, UMShareListener shareListener) {
        // The path string goes to UMImage unchanged; nothing here checks that the file exists.
        UMImage image = new UMImage(activity, filePath);
        new ShareAction(activity)
                .setPlatform(platform)
                .withText(getAppName(activity))
                .setCallback(shareListener)
                .withMedia(image)
                .share();
    }

    /**
     * 分享链接
     */
    public static void shareWebPage(Activity activity, String webUrl, String title, String description, String imgUrl, SHARE_MEDIA platform, UMShareListener shareListener) {
        // 构建链接分享内容实体
        UMWeb urlMedia = new UMWeb(webUrl);

        // The title is passed through as given, even when empty or null.
        urlMedia.setTitle(title);  //标题
        // An empty or null description is replaced by two spaces rather than left blank.
        if (TextUtils.isEmpty(description)) {
            urlMedia.setDescription("  ");  // 描述
        } else {
            urlMedia.setDescription(description);
        }
        // Without an image URL, the thumbnail falls back to the app's share launcher icon.
        if (TextUtils.isEmpty(imgUrl)) {
            // 缩略图
            urlMedia.setThumb(new UMImage(activity, R.mipmap.ic_share_launcher));

        } else {
            urlMedia.setThumb(new UMImage(activity, imgUrl));
        }
        // Unlike the image shares, no text is attached; the UMWeb carries the title, description
        // and thumbnail.
        new ShareAction(activity).setPlatform(platform)
                .setCallback(shareListener)
                .withMedia(urlMedia)
                .share();
    }

}
