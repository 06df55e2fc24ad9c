/*
 * Single-method interface that passes a nullable drawable together with a separate loaded flag.
 */
package com.raltetix.modulehome.callback

import android.graphics.drawable.Drawable

/** Told the background that a list header (the slide banner) shows, to paint the page behind it. */
interface DrawableCallback {
    fun onBackgroundChanged(drawable: Drawable?, loaded: Boolean)
}
