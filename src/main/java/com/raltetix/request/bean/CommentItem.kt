package com.raltetix.request.bean

/**
 * 评论内容
 * @param id
 * 评论id
 * @param nickName
 * 评论昵称
 * @param headImage
 * 评论头像
 * @param content
 * 评论内容
 * @param isPraised
 * 是否点赞评论
 * @param likeCount
 * 点赞数量
 * @param commentTime
 * 评论时间
 * @param ipHome
 * 评论归属地
 * @param replies
 * 回复列表
 */
data class CommentItem(
    val id: Int,
    val nickName: String,
    val headImage: String,
    val content: String,
    var isPraised: Boolean,
    var likeCount: Int,
    val commentTime: String,
    val ipHome: String,
    val replies: MutableList<CommentReplyItem>
)
