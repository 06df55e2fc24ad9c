/*
 * Single-method interface whose id and drawable may be null, while alpha never is.
 */
package com.raltetix.modulehome.callback

import android.graphics.drawable.Drawable

/** Told the header picture and its opacity of the column with the given id. */
interface HeaderCallback {
    fun onHeaderChanged(id: String?, drawable: Drawable?, alpha: Float)
}
