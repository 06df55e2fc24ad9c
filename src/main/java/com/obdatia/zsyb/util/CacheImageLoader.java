/*
 * Passes the app's Settings.CACHE_PATH and Settings.TEMP_PATH to ImageLoader, so callers need only
 * a Context.
 */
package com.obdatia.zsyb.util;

import android.content.Context;

import com.obdatia.zsyb.common.Settings;

public class CacheImageLoader extends ImageLoader {

    public CacheImageLoader(Context context) {
        super(context, Settings.CACHE_PATH, Settings.TEMP_PATH);
    }
}
