package com.raltetix.qcquan.request.bean

import java.io.Serializable

//统计提醒个数
data class RemindCountBean(
    val sumNoticeCount: Int,
    val likeNoticeCount: Int,
    val commentNoticeCount: Int,
    val mentionedNoticeCount: Int
) : Serializable
