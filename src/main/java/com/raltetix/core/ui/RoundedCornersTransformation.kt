/*
 * A Glide transformation that rounds the bitmap's corners by the radius and ignores the target
 * size. Glide caches and reuses results by transformation, so the cache key, equals and hashCode
 * all include the radius. Two instances with the same radius count as one, and different radii
 * never share a cached image.
 */
package com.raltetix.core.ui

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.security.MessageDigest

/**
 * Rounds the corners of a loaded image with the given radius, in pixels.
 */
class RoundedCornersTransformation(private val radius: Int) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap =
        TransformationUtils.roundedCorners(pool, toTransform, radius)

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("com.raltetix.core.ui.RoundedCornersTransformation$radius".toByteArray())
    }

    override fun equals(other: Any?): Boolean = other is RoundedCornersTransformation && other.radius == radius

    override fun hashCode(): Int = "com.raltetix.core.ui.RoundedCornersTransformation".hashCode() + radius
}
