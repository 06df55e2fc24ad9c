/*
 * Static card-stack layout values read by FlyCardCallback; init must run with a Context before
 * drawing, otherwise all three stay zero.
 */
package com.raltetix.modulehome.widget.swipecard;

import android.content.Context;
import android.util.TypedValue;

public class CardConfig {
    public static int maxVisibleCount;
    public static float scaleStep;
    public static int translationGap;

    /**
     * The 15dp gap is converted with screen density, e.g. 45 px at density 3.
     */
    public static void init(Context context) {
        maxVisibleCount = 4;
        scaleStep = 0.06f;
        // 卡片间距
        translationGap = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15,
                context.getResources().getDisplayMetrics());
    }
}
