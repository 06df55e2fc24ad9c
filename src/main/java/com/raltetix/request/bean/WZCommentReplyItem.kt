package com.raltetix.request.bean

/**
 * 留言回复Item
 */
data class WZCommentReplyItem(
    val commentTime: String,
    val content: String,
    val id: Long,
    val memberImage: String,
    val memberName: String
)
