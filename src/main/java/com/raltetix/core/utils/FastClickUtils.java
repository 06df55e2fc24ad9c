/*
 * Both checks read and write the same lastClickTime, so a call to either one moves the window the
 * other one measures.
 */
package com.raltetix.core.utils;

public class FastClickUtils {
    private static long lastClickTime;

    /**
     * 使用毫秒级防重复点击，默认间隔时间为3秒
     */
    public static boolean isFastClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        // Only accepted clicks update the time, so rapid taps do not extend the window. With a
        // click accepted at 10000 ms, taps at 11000 and 12500 are rejected and one at 13000 is
        // accepted. A gap of zero, or a clock that went backwards, counts as accepted.
        if (0 < timeD && timeD < 3000) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    /**
     * 使用毫秒级防重复点击，间隔时间为1.5秒
     */
    public static boolean isRapidClick(){
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        if (0 < timeD && timeD < 1500) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
