/*
 * Carries a video's local path, duration and cover; description and visibility are set after
 * construction.
 */
package com.raltetix.micro.video.request.bean

import java.io.Serializable

class MicroVideoUploadBean(
    // 视频本地路径
    var path: String,

    // 视频时长
    val duration: String,

    // 视频封面地址
    var cover: String

) : Serializable {

    // 微视频描述
    var content: String? = null

    // 微视频是否公开
    var isPublic = true
}
