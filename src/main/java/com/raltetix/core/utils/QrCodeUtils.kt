/*
 * createQrCode turns text into a black-on-white ARGB bitmap using ZXing's QRCodeWriter.
 * captureView draws a view into a bitmap, laying the view out first when it has no size.
 */
package com.raltetix.core.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter
import com.raltetix.core.commonutils.ScreenUtils

/**
 * Makes QR codes and pictures of views, for the share posters.
 */
object QrCodeUtils {

    /**
     * @return the QR code of the text, black on white, or null when the text can't be encoded
     */
    @JvmStatic
    fun createQrCode(text: String?, width: Int, height: Int): Bitmap? {
        // Empty text or a width or height of zero or less returns null before ZXing is called.
        if (text.isNullOrEmpty() || width <= 0 || height <= 0) {
            return null
        }
        return try {
            // UTF-8 lets non-ASCII text be encoded; a margin of 1 leaves a one-module quiet zone
            // around the code.
            val hints = mapOf(EncodeHintType.CHARACTER_SET to "utf-8", EncodeHintType.MARGIN to 1)
            val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, width, height, hints)
            // The pixels are row-major: index i is column i % width of row i / width, so with
            // width 200, index 401 is column 1 of row 2.
            val pixels = IntArray(width * height) { i ->
                if (matrix.get(i % width, i / width)) Color.BLACK else Color.WHITE
            }
            Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
        } catch (e: WriterException) {
            null
        }
    }

    /**
     * Draws the view into a bitmap; a view that has not been laid out is laid out first at the
     * screen's width.
     */
    @JvmStatic
    fun captureView(context: Context, view: View): Bitmap {
        // A zero width or height means the view was never laid out. It is measured at exactly the
        // screen width with unbounded height, then laid out at its measured size.
        if (view.width == 0 || view.height == 0) {
            val widthSpec = View.MeasureSpec.makeMeasureSpec(ScreenUtils.getScreenWidth(context), View.MeasureSpec.EXACTLY)
            val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            view.measure(widthSpec, heightSpec)
            view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        }
        // coerceAtLeast(1) stops createBitmap, which rejects zero sizes, from receiving one when
        // the view still measures empty.
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }
}
