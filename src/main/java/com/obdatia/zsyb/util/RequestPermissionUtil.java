/*
 * Checks a set of runtime permissions. If any is missing on Android 6.0 or later, it asks for the
 * whole set. Otherwise it runs a callback right away.
 */
package com.obdatia.zsyb.util;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

public class RequestPermissionUtil {
    public static String WRITE_EXTERNAL_STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    public static String READ_PHONE_STATE = Manifest.permission.READ_PHONE_STATE;
    public static String ACCESS_COARSE_LOCATION = Manifest.permission.ACCESS_COARSE_LOCATION;
    public static String CAMERA = Manifest.permission.CAMERA;
    public static String AUDIO = Manifest.permission.RECORD_AUDIO;
    public static String ACCESS_FINE_LOCATION = Manifest.permission.ACCESS_FINE_LOCATION;
    public static String CALL_PHONE = Manifest.permission.CALL_PHONE;


    /**
     * Runs only when no request is made. The answer to a request goes to the activity's
     * permission-result callback with the same requestCode, not to this listener.
     */
    public interface RequestListener {
        void callBack();
    }

    public static void request(Activity act, int requestCode, RequestListener requestListener, String... permissionStrs) {
        boolean[] permissionBools = new boolean[permissionStrs.length];
        for (int i = 0; i < permissionStrs.length; i++) {
            permissionBools[i] = ContextCompat.checkSelfPermission(act, permissionStrs[i]) == PackageManager.PERMISSION_GRANTED;
        }

        // Every permission must be granted. An empty list leaves this true, so the callback runs.
        boolean isHasPermission = true;

        for (int i = 0; i < permissionBools.length; i++) {
            if (!permissionBools[i]) {
                isHasPermission = false;
                break;
            }
        }


        // Below API 23 the callback runs whatever the check returned, and no request is made.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !isHasPermission) {
            // The full list is requested again, including permissions that are already granted.
            ActivityCompat.requestPermissions(act, permissionStrs, requestCode);
        } else {
            if (requestListener != null) {
                requestListener.callBack();
            }
        }

    }



}
