/*
 * getSize reports the drawable's width and, when asked for metrics, widens the line's ascent and
 * descent so the drawable fits centred on the text. draw then places the drawable midway between
 * the line's top and bottom.
 */
package com.raltetix.core.view

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

/**
 * An image in a line of text, centred on the line's height.
 */
class CenterImageSpan : ImageSpan {

    constructor(drawable: Drawable) : super(drawable)

    constructor(bitmap: Bitmap) : super(bitmap)

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        val bounds = drawable.bounds
        if (fm != null) {
            val fontMetrics = paint.fontMetricsInt
            val fontHeight = fontMetrics.descent - fontMetrics.ascent
            // centerY is the text's middle measured from the baseline. For example, ascent -30 and
            // descent 10 give fontHeight 40 and centerY -10, so a 60-pixel image gets ascent -40
            // and descent 20.
            val centerY = fontMetrics.ascent + fontHeight / 2
            fm.ascent = centerY - bounds.height() / 2
            fm.top = fm.ascent
            fm.descent = centerY + bounds.height() / 2
            fm.bottom = fm.descent
        }
        // The advance is bounds.right, which equals the width when the bounds start at x 0.
        return bounds.right
    }

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float,
                      top: Int, y: Int, bottom: Int, paint: Paint) {
        val image = drawable
        canvas.save()
        val transY = (bottom - top - image.bounds.height()) / 2 + top
        canvas.translate(x, transY.toFloat())
        image.draw(canvas)
        canvas.restore()
    }
}
