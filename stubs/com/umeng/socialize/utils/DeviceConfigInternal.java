// Stand-in for Umeng share's DeviceConfigInternal: holds the application context the share SDK was given.
package com.umeng.socialize.utils;

import android.content.Context;

public class DeviceConfigInternal {

    /** Set when the app first gets the share API (UMShareAPI.get). */
    public static Context context;

    private DeviceConfigInternal() {
    }
}
