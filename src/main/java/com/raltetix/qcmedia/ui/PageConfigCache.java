/*
 * Holds the page configuration fetched from HaoApi in static fields and uses its VIP section to
 * show or hide a badge. loadConfig requests it asynchronously, and applyConfig copies the sections
 * out on success. Until a success arrives, the fields stay null and the badge stays hidden.
 */
package com.raltetix.qcmedia.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.raltetix.qcmedia.sdk.bean.PageConfig;
import com.bumptech.glide.Glide;

import com.raltetix.qcmedia.sdk.callback.ApiCallback;
import com.raltetix.qcmedia.sdk.ApiFactory;
import com.raltetix.qcmedia.sdk.api.HaoApi;

public class PageConfigCache {

    public static boolean loaded = false;

    private static PageConfig config;
    public static PageConfig.ShowVipBean showVip;
    public static PageConfig.SlideBean slide;
    public static PageConfig.NewsBean news;
    public static PageConfig.PageSettingBean pageSetting;

    public static PageConfig getConfig(){
        return config;
    }

    public static void loadConfig(){
        ApiFactory.create(HaoApi.class)
                .getPageConfig(new ApiCallback<PageConfig>() {
                    @Override
                    public void onSuccess(PageConfig pageConfig) {
                        applyConfig(pageConfig);
                    }

                    // A failed request leaves any earlier configuration in place.
                    @Override
                    public void onFailure(int errCode, String errMsg) {

                    }
                });
    }

    /**
     * pageConfig must not be null, because config is read right after it is assigned.
     */
    public static void applyConfig(PageConfig pageConfig){
        config = pageConfig;
        showVip = config.getShowVip();
        slide = config.getSlide();
        news = config.getNews();
        pageSetting = config.getPageSetting();
    }

    /**
     * The badge is visible only when a VIP section exists, is enabled, and the caller's flag is
     * true. The server icon URL is loaded when present; otherwise the bundled icon_vip drawable is
     * shown.
     */
    public static void showVipBadge(ImageView imageView,boolean showVip){
        if (null!=PageConfigCache.showVip&&PageConfigCache.showVip.isIsEnabled()&&showVip){
            imageView.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(PageConfigCache.showVip.getIcon())){
                Glide.with(imageView).load(PageConfigCache.showVip.getIcon()).into(imageView);
            }else{
                imageView.setImageResource(R.drawable.icon_vip);
            }
        }else{
            imageView.setVisibility(View.GONE);
        }
    }

}
