// Stand-in for QQ connect's Tencent entry: sharing to Qzone is not available and says so through onError.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public class Tencent {

    private final String appId;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        // Always onError here; the SDK opens QQ to share.
        UiError.reportNotAvailable(listener, "sharing to Qzone");
    }
}
