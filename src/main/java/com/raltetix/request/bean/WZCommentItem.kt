package com.raltetix.request.bean

import java.util.ArrayList

/**
 * 网站留言Item
 */
data class WZCommentItem(
    var children: ArrayList<WZCommentReplyItem>?,
    val commentTime: String,
    val content: String,
    val id: Int,
    val isSubmitUser: Boolean,
    val memberImage: String,
    val memberName: String
)
