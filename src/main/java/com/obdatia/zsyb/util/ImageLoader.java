/*
 * Requests a bitmap through Glide and hands it to the listener together with the view it was meant
 * for, leaving the listener to decide how to show it. The context and the two paths are fixed at
 * construction, and the paths are kept for subclasses.
 */
package com.obdatia.zsyb.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Loads a picture for a view and hands the bitmap to a listener (the subclasses name the folders the
 * pictures are cached in; Glide keeps the files).
 */
public class ImageLoader {

	public interface OnLoadListener {
		void onLoad(Bitmap bitmap, View targetView);
	}

	protected final Context mContext;
	protected final String mCachePath;
	protected final String mTempPath;

	public ImageLoader(Context context, String cachePath, String tempPath) {
		mContext = context;
		mCachePath = cachePath;
		mTempPath = tempPath;
	}

	/** Loads url (skipping the disk cache when noCache) and calls listener with the bitmap and target. */
	public void loadImage(String url, final View target, boolean noCache, final OnLoadListener listener) {
		// A null or empty URL loads nothing, and the listener is never called.
		if (url == null || url.length() == 0) {
			return;
		}
		Glide.with(mContext).asBitmap().load(url)
				.diskCacheStrategy(noCache ? DiskCacheStrategy.NONE : DiskCacheStrategy.AUTOMATIC)
				.into(new CustomTarget<Bitmap>() {
					@Override
					public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
						if (listener != null) {
							listener.onLoad(resource, target);
						}
					}

					@Override
					public void onLoadCleared(Drawable placeholder) {
					}
				});
	}
}
