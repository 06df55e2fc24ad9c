/*
 * Holds one moment's details as a data class: content, author, media, counts, topic and share
 * fields.
 */
package com.raltetix.qcquan.request.bean

/**
 * Only isPraised, likeCount and isFans are var, so they can change in place, which also changes
 * equals and hashCode; other fields change through copy().
 */
data class MomentDetailBean(
    val commentCount: Int,
    val content: String,
    val createTime: String,
    val id: Int,
    var isPraised: Boolean,
    var likeCount: Int,
    val location: String,
    val mediaType: Int,
    val mediaUrls: String,
    val memberId: Int,
    val memberName: String,
    val memberPhoto: String,
    val officialImage: String,
    val readCount: Int,
    val topicId: Int,
    val topicName: String,
    val cover: String,
    val width: Int,
    val height: Int,
    var isFans: Boolean,
    val shareUrl: String,
    val shareImage: String
)
