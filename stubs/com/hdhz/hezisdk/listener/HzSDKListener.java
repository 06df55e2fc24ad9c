// Stand-in for the hdhz ad SDK's HzSDKListener: how the SDK's ad web page asks the app to open, share and close.
package com.hdhz.hezisdk.listener;

import android.content.Context;

public interface HzSDKListener {

    /** Return true to let the ad page open. */
    boolean onWebViewOpen(Context context, String url);

    void onWebViewShareClick(Context context, String linkUrl, String title, String content, String imgUrl, String callBackUrl);

    void onWebViewFinish();
}
