/*
 * Adds one full-size image view at child index 0, beneath the player's other children, and shows
 * it on request.
 */
package com.raltetix.core.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

/**
 * The app's GSY player: the standard player plus a background image that a radio stream shows in
 * place of a picture.
 */
class CustomGSYVideoPlayer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    StandardGSYVideoPlayer(context, attrs) {

    /** Shown over the (empty) picture while a radio stream plays; hidden until asked for. */
    val radioBackground: ImageView = ImageView(context).apply {
        scaleType = ImageView.ScaleType.CENTER_CROP
        visibility = GONE
    }

    init {
        // Index 0 puts the image first in drawing order, so the children the parent constructor
        // already added draw above it.
        addView(radioBackground, 0, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    /**
     * There is no matching hide call; once shown, the image stays visible unless radioBackground
     * is changed directly.
     */
    fun showRadioBackground() {
        radioBackground.visibility = VISIBLE
    }
}
