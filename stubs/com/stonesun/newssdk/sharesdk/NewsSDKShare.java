// Stand-in for the stonesun news SDK's NewsSDKShare: the share handler an app gives the SDK (JSON of the item to share).
package com.stonesun.newssdk.sharesdk;

import android.content.Context;

public abstract class NewsSDKShare {

    public abstract void showShare(String json, Context context);
}
