/*
 * Image loader preset with the reserve and temp paths from Settings.
 */
package com.obdatia.zsyb.util;

import android.content.Context;

import com.obdatia.zsyb.common.Settings;

public class PicImageLoader extends ImageLoader {


    public PicImageLoader(Context context) {
        super(context, Settings.RESERVE_PATH, Settings.TEMP_PATH);
    }

}
