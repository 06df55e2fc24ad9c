package com.raltetix.core.widget.banner.util;

import android.content.res.Resources;

/** dp to pixels on the device's screen density. */
public final class DensityUtils {

    private DensityUtils() {
    }

    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
