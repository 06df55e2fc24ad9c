package com.raltetix.request.bean

/**
 * Only isPraised and likeCount are var, so a like toggle can update this item in place.
 */
data class CommentReplyItem(
    val id: Int,//回复id
    val nickName: String,//回复用户昵称
    val headImage: String,//回复用户头像
    val commentTime: String,//回复时间
    val content: String,//回复内容
    var isPraised: Boolean,//当前用户是否点赞
    val replyToNickName: String,//回复给谁
    val ipHome: String,//IP归属地
    var likeCount: Int,//点赞数
    )
