/*
 * Immutable record of one comment: its text, author image, member id, nickname and publish time.
 */
package com.raltetix.request.bean

data class LiveCommentItem(
    val content: String,
    val headImage: String,
    val memberId: Int,
    val id: Int,
    val nickName: String,
    val publishTime: String
)
