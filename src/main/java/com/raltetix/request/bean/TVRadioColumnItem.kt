package com.raltetix.request.bean

/**
 * 发布时间
 * 记录标识
 * 类型
 * 标题
 * 第三方参数:视频地址，音频播放地址
 * 缩略图/封面
 * 播放时长
 */
data class TVRadioColumnItem(
    val id: Int,
    val title: String,
    val publishTime: String,
    val type: Int,
    val thumbnail: String,
    val link: String,
    val duration: String
)
