/*
 * Holds one comment on a moment as an immutable data class: its text, time, author, media fields,
 * and the member id and nickname it replies to.
 */
package com.raltetix.qcquan.request.bean

data class MomentCommentItem(
    val comment: String,
    val commentTime: String,
    val id: Int,
    val image: String,
    val ipHome: String,
    val isShowOfficial: Boolean,
    val mediaType: Int,
    val mediaUrls: String,
    val memberId: Int,
    val memberPhoto: String,
    val nickName: String,
    val officialImage: String,
    val replyMemberId: Int,
    val replyMemberNickName: String
)
