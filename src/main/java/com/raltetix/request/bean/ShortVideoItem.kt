/*
 * Serializable record of one short video with its URLs, counters and display flags.
 */
package com.raltetix.request.bean

import java.io.Serializable

/**
 * The praise and collect flags and the like, collect and comment counts are vars that feed equals
 * and hashCode, so changing them changes the item's hash.
 */
data class ShortVideoItem(
    val digest: String,
    val h5Url: String,
    val id: Int,
    val isEnabledComment: Boolean,
    val isEnabledLike: Boolean,
    val isEnabledShare: Boolean,
    var isPraised: Boolean,
    var isCollected: Boolean,
    val isShowLikeCount: Boolean,
    val isShowListReadCount: Boolean,
    val isShowCommentCount: Boolean,
    val readCount: Int,
    var likeCount: Int,
    var collectCount: Int,
    var commentCount: Int,
    val shareImage: String,
    val source: String,
    val thumbnail: String,
    val thumbnailType: Int,
    val title: String,
    val videoUrl: String
) : Serializable
