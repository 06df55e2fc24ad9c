package com.obdatia.zsyb.util;

import android.content.Context;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.obdedex.lib.util.DensityUtils;

/** Rounds a picture's corners by a radius in dp. */
public class GlideRoundTransform extends RoundedCorners {

	public GlideRoundTransform(Context context, int radiusDp) {
		super(Math.max(1, DensityUtils.dp2px(context, radiusDp)));
	}
}
