/*
 * If the helper is null or does not consume the event, fallback decides the result; otherwise
 * fallback is never called.
 */
package com.raltetix.modulehome.helper

import android.view.MotionEvent

/** Passes a touch event to the page's [TouchHelper] first, then to the normal dispatch. */
object TouchDispatcher {

    fun dispatch(helper: TouchHelper?, ev: MotionEvent, fallback: () -> Boolean): Boolean {
        if (helper != null && helper.onTouchEvent(ev)) {
            return true
        }
        return fallback()
    }
}
