// Stand-in for the hdhz ad SDK's HzSDKBannerView: an ad banner that has no ads, and tells its listener so.
package com.hdhz.hezisdk.views;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.hdhz.hezisdk.bean.HzSDKBean;
import com.hdhz.hezisdk.listener.HzSDkBannerListener;

/**
 * Shows its loading background. After disPlayWithBean it reports, on the next turn of the main
 * loop, that it has no banner data, so the app can put its own content in its place.
 */
public class HzSDKBannerView extends FrameLayout {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private HzSDkBannerListener bannerListener;
    private HzSDKBean bean;

    public HzSDKBannerView(Context context) {
        this(context, null);
    }

    public HzSDKBannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HzSDKBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDefaultLoadingBg(int resId) {
        setBackgroundResource(resId);
    }

    public void disPlayWithBean(HzSDKBean bean) {
        this.bean = bean;
        handler.post(() -> {
            if (bannerListener != null) {
                bannerListener.bannerDataIsEmpty(this, true);
            }
        });
    }

    public void setBannerListener(HzSDkBannerListener listener) {
        bannerListener = listener;
    }
}
