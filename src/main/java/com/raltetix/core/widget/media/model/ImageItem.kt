package com.raltetix.core.widget.media.model

import java.io.Serializable

/**
 * One picked image or video file, as the media pickers hand it on (a Serializable extra): its
 * path and whether it is a video.
 */
class ImageItem : Serializable {
    var path: String = ""
    var isVideo: Boolean = false
}
