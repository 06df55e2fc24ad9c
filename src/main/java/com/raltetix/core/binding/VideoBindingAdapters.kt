/*
 * Binds a video path and optional title onto a QCVideoView, then uses Glide to load a thumbnail
 * from that same path into the player's thumbnail view.
 */
package com.raltetix.core.binding

import androidx.databinding.BindingAdapter
import com.raltetix.core.R
import com.raltetix.core.utils.AppConfig
import com.raltetix.core.widget.videoplayer.QCVideoView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import kotlin.jvm.JvmStatic

object VideoBindingAdapters {

    @BindingAdapter(value = ["videoPath", "videoTitle"], requireAll = false)
    @JvmStatic
    fun bindVideo(videoView: QCVideoView, videoPath: String?, videoTitle: String?) {
        // With no path nothing happens; a missing title is passed on as empty text.
        if (videoPath.isNullOrEmpty()) return
        videoView.setUp(videoPath, 1, videoTitle ?: "")
        // Corners get a 12-pixel radius only when AppConfig.article.isCircularBead is true, and
        // the placeholder shows while the thumbnail loads.
        val options =
            if (AppConfig.article.isCircularBead) RequestOptions.bitmapTransform(RoundedCorners(12))
            else RequestOptions()
        options.placeholder(R.mipmap.default_image)
        Glide.with(videoView.context).load(videoPath).apply(options).into(videoView.thumbImageView)
    }
}
