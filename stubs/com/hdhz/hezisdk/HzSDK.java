// Stand-in for the hdhz ad SDK's HzSDK: keeps the app's ad requests and lifecycle calls; no ad is fetched or shown.
package com.hdhz.hezisdk;

import android.app.Activity;
import android.content.Context;

import com.hdhz.hezisdk.bean.HzSDKBean;

public class HzSDK {

    private static final HzSDK INSTANCE = new HzSDK();

    private boolean initialized;
    private HzSDKBean lastTrigger;
    private boolean resumed;

    private HzSDK() {
    }

    public static HzSDK getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        initialized = true;
    }

    /** An event for which the SDK may show an ad; none is shown here. */
    public void trigger(Activity activity, HzSDKBean bean) {
        lastTrigger = bean;
    }

    public void stopShow() {
        lastTrigger = null;
    }

    public void onActivityResume(Activity activity) {
        resumed = true;
    }

    public void onActivityPause(Activity activity) {
        resumed = false;
    }
}
