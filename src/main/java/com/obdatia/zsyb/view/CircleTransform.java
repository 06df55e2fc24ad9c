/*
 * Uses Glide's CircleCrop as it is; the context argument is not used.
 */
package com.obdatia.zsyb.view;

import android.content.Context;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;

/** Crops a picture (an avatar) to a circle. */
public class CircleTransform extends CircleCrop {

	public CircleTransform(Context context) {
		super();
	}
}
