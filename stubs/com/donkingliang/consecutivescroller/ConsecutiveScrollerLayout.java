// Stand-in for donkingliang's ConsecutiveScrollerLayout (com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout):
// a vertical column whose children scroll as one; here a plain vertical LinearLayout.
package com.donkingliang.consecutivescroller;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Nothing scrolls here; the library scrolls all children as one.
 */
public class ConsecutiveScrollerLayout extends LinearLayout {

    public ConsecutiveScrollerLayout(Context context) {
        this(context, null);
    }

    public ConsecutiveScrollerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
