/*
 * The banner calls displayImage for each of its items. Glide loads whatever path object it
 * receives and shows default_image until the picture arrives.
 */
package com.obdatia.zsyb.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.obdatia.zsyb.R;
import com.youth.banner.loader.ImageLoader;

/** Loads the pictures of a banner (a URL each) with Glide. */
public class GlideImageLoader extends ImageLoader {

	@Override
	public void displayImage(Context context, Object path, ImageView imageView) {
		Glide.with(context).load(path).placeholder(R.drawable.default_image).into(imageView);
	}
}
