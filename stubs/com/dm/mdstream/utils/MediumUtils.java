/*
 * Stand-in for the MdStream feed SDK (com.dm.*), of which the project holds only some sources: 
 * device, screen and log helpers of the SDK.
 */
package com.dm.mdstream.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.TypedValue;

import com.dm.logger.Logger;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.orhanobut.hawk.Hawk;

import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class MediumUtils {
    private static final String KEY_UID = "mdstream_uid";

    private MediumUtils() {
    }

    public static int dipToPixels(Context context, int dip) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip,
                context.getResources().getDisplayMetrics());
    }

    public static int getDisplayWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static boolean isNavigationBarExist(Activity activity) {
        return getNavigationBarHeight(activity) > 0;
    }

    public static int getNavigationBarHeight(Activity activity) {
        Resources resources = activity.getResources();
        int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    /** The operation logs as one JSON array, the body of an op_log request. */
    public static JsonElement appendLogs(Gson gson, List<Map<String, Object>> logs) {
        return gson.toJsonTree(logs);
    }

    /** A user id of this installation, made once and kept in the SDK's storage. */
    public static String getUId() {
        String uid = Hawk.isBuilt() ? Hawk.get(KEY_UID) : null;
        if (uid == null) {
            uid = UUID.randomUUID().toString();
            if (Hawk.isBuilt()) {
                Hawk.put(KEY_UID, uid);
            }
        }
        return uid;
    }

    public static void showVerifyFailed() {
        Logger.e("MdStream app key verification failed");
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    public static String getNetworkType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        if (info == null || !info.isConnected()) {
            return "none";
        }
        return info.getType() == ConnectivityManager.TYPE_WIFI ? "wifi" : "mobile";
    }
}
