/*
 * Handles only the finger lift itself. It maps the touch to a text offset and, when a URLSpan
 * covers that offset, opens the first span's URL through ProtocolNavigator instead of through
 * URLSpan's own click. Every other event, and a lift away from any link, goes to
 * LinkMovementMethod.
 */
package com.raltetix.core.widget

import android.content.Context
import android.text.Selection
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.MotionEvent
import android.widget.TextView
import com.raltetix.core.manager.ProtocolNavigator

/**
 * Lets the links of an HTML text be tapped: a tapped link opens as the app opens any link, the
 * app's own protocol in the app, a web link in the app's web page.
 */
class HtmlLinkMovementMethod(private val context: Context) : LinkMovementMethod() {

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        if (event.action != MotionEvent.ACTION_UP) {
            return super.onTouchEvent(widget, buffer, event)
        }
        // The touch point is moved into the layout's coordinates by subtracting the padding and
        // adding the scroll, as getLineForVertical and getOffsetForHorizontal expect.
        val x = event.x.toInt() - widget.totalPaddingLeft + widget.scrollX
        val y = event.y.toInt() - widget.totalPaddingTop + widget.scrollY
        val layout = widget.layout ?: return super.onTouchEvent(widget, buffer, event)
        val offset = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x.toFloat())
        val links = buffer.getSpans(offset, offset, URLSpan::class.java)
        if (links.isEmpty()) {
            return super.onTouchEvent(widget, buffer, event)
        }
        // Clearing the selection keeps the link from staying highlighted after the tap.
        Selection.removeSelection(buffer)
        ProtocolNavigator.openUrl(context, links[0].url)
        return true
    }
}
