/*
 * Only the vertical scroll bar is turned off, at construction; scrolling and every other WebView
 * behaviour are inherited unchanged.
 */
package com.raltetix.core.widget

import android.content.Context
import android.util.AttributeSet
import com.tencent.smtt.sdk.WebView

/**
 * The article's web view inside the detail page's scrolling column, an X5 WebView without its own
 * vertical scroll bar.
 */
class ConsecutiveScrollerX5WebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    WebView(context, attrs) {

    init {
        isVerticalScrollBarEnabled = false
    }
}
