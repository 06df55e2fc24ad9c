package com.raltetix.core.widget.videoplayer

import android.content.Context
import android.graphics.Point
import android.util.AttributeSet
import android.view.TextureView

/**
 * The surface the video players draw into: a TextureView that, once it knows the video's size,
 * takes the largest size of that aspect ratio that fits the space its parent gives it.
 */
class QCResizeTextureView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    TextureView(context, attrs) {

    private var videoSize = Point(0, 0)

    fun setVideoSize(size: Point) {
        if (size != videoSize) {
            videoSize = Point(size)
            requestLayout()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = getDefaultSize(videoSize.x, widthMeasureSpec)
        val height = getDefaultSize(videoSize.y, heightMeasureSpec)
        if (videoSize.x <= 0 || videoSize.y <= 0 || width <= 0 || height <= 0) {
            setMeasuredDimension(width, height)
            return
        }
        // the largest size of the video's aspect ratio that fits width x height
        if (videoSize.x.toLong() * height > width.toLong() * videoSize.y) {
            setMeasuredDimension(width, (width.toLong() * videoSize.y / videoSize.x).toInt())
        } else {
            setMeasuredDimension((height.toLong() * videoSize.x / videoSize.y).toInt(), height)
        }
    }
}
