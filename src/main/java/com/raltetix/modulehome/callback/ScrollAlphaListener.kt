/*
 * Single-method interface; implementers receive the new alpha as a Float.
 */
package com.raltetix.modulehome.callback

/** Told the opacity (0 to 1) that the title area takes as a list scrolls under it. */
interface ScrollAlphaListener {
    fun onScrollAlphaChanged(alpha: Float)
}
