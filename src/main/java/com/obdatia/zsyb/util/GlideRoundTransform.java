/*
 * Rounds corners with Glide's roundedCorners, using a pixel radius fixed at construction.
 */
package com.obdatia.zsyb.util;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.obdedex.lib.util.DensityUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/** Rounds a picture's corners by a radius in dp. */
public class GlideRoundTransform extends BitmapTransformation {

	private final int radius;

	public GlideRoundTransform(Context context, int radiusDp) {
		// The radius is converted from dp to pixels and kept at least 1.
		radius = Math.max(1, DensityUtils.dp2px(context, radiusDp));
	}

	@Override
	protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
		return TransformationUtils.roundedCorners(pool, toTransform, radius);
	}

	@Override
	public void updateDiskCacheKey(MessageDigest messageDigest) {
		// Glide's cache keys rely on this method, equals and hashCode. All three include the
		// radius, so transforms with different radii get separate cached results.
		messageDigest.update(("GlideRoundTransform" + radius).getBytes(Charset.forName("UTF-8")));
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).radius == radius;
	}

	@Override
	public int hashCode() {
		return ("GlideRoundTransform" + radius).hashCode();
	}
}
