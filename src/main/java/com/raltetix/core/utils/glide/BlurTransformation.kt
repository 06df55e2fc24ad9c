/*
 * Glide passes the decoded bitmap to transform, which copies its pixels, blurs them in place and
 * writes them into a pooled bitmap of the same size. outWidth and outHeight are ignored. boxBlur
 * runs pass twice, first rows into a scratch array, then columns back into the original. The
 * radius is part of the cache key, equals and hashCode, so images blurred with different radii are
 * cached apart.
 */
package com.raltetix.core.utils.glide

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * Blurs a loaded image (a box blur of the given radius, in pixels), for the covers behind the
 * video and live pages.
 */
class BlurTransformation(context: Context, private val radius: Int = 25) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val width = toTransform.width
        val height = toTransform.height
        val pixels = IntArray(width * height)
        toTransform.getPixels(pixels, 0, width, 0, 0, width, height)
        // A radius below 1 is raised to 1, so even the smallest blur averages each pixel with its
        // direct neighbours.
        boxBlur(pixels, width, height, radius.coerceAtLeast(1))
        // The pool may return a reused bitmap; setPixels overwrites all of it.
        val result = pool.get(width, height, Bitmap.Config.ARGB_8888)
        result.setPixels(pixels, 0, width, 0, 0, width, height)
        return result
    }

    /** One horizontal and one vertical pass of a moving average. */
    private fun boxBlur(pixels: IntArray, width: Int, height: Int, r: Int) {
        val out = IntArray(pixels.size)
        pass(pixels, out, width, height, r, true)
        pass(out, pixels, width, height, r, false)
    }

    private fun pass(src: IntArray, dst: IntArray, width: Int, height: Int, r: Int, horizontal: Boolean) {
        val lines = if (horizontal) height else width
        val length = if (horizontal) width else height
        for (line in 0 until lines) {
            for (i in 0 until length) {
                var a = 0; var red = 0; var g = 0; var b = 0; var n = 0
                // The window is clipped at the edges, and n counts only the pixels inside it. For
                // example, with r 2, pixel 0 averages pixels 0 to 2, so n = 3.
                for (k in maxOf(0, i - r)..minOf(length - 1, i + r)) {
                    val p = if (horizontal) src[line * width + k] else src[k * width + line]
                    // ushr keeps the alpha byte unsigned; each channel is summed on its own.
                    a += p ushr 24; red += (p shr 16) and 0xFF; g += (p shr 8) and 0xFF; b += p and 0xFF; n++
                }
                val index = if (horizontal) line * width + i else i * width + line
                dst[index] = ((a / n) shl 24) or ((red / n) shl 16) or ((g / n) shl 8) or (b / n)
            }
        }
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("com.raltetix.core.utils.glide.BlurTransformation$radius".toByteArray())
    }

    override fun equals(other: Any?): Boolean = other is BlurTransformation && other.radius == radius

    override fun hashCode(): Int = "com.raltetix.core.utils.glide.BlurTransformation".hashCode() + radius
}
