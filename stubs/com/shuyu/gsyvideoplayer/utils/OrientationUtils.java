// Stand-in for GSYVideoPlayer's OrientationUtils: turns the activity to landscape and back for a player's fullscreen.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

public class OrientationUtils {

    private final Activity activity;
    private int isLand;

    /** The player is the one that goes fullscreen; turning the activity is all this stand-in does. */
    public OrientationUtils(Activity activity, GSYVideoPlayer videoPlayer) {
        this.activity = activity;
    }

    /** 0 while the activity is portrait, 1 while this helper has turned it to landscape. */
    public int getIsLand() {
        return isLand;
    }

    /** Turns portrait to landscape, or landscape back to portrait. */
    public void resolveByClick() {
        isLand = isLand == 1 ? 0 : 1;
        if (activity != null) {
            activity.setRequestedOrientation(isLand == 1
                    ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /** Stops following the sensor; this stand-in never follows it, so there is nothing to stop. */
    public void releaseListener() {
    }
}
