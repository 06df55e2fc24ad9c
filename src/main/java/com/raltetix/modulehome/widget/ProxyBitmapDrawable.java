/*
 * Draws whichever drawable is assigned to the field, or nothing while it is null, never its own
 * bitmap.
 */
package com.raltetix.modulehome.widget;

import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public class ProxyBitmapDrawable extends BitmapDrawable {

    protected Drawable drawable;

    @Override
    public void draw(Canvas canvas) {
        if(drawable != null) {
            drawable.draw(canvas);
        }
    }

}
