/*
 * Holds one card's content, its like and share switches and its thumbnail list.
 */
package com.raltetix.request.bean

import java.io.Serializable

/**
 * Implements Serializable for Java serialization; only isCollected, isPraised and likeCount are
 * var, so just these can change on an existing instance.
 */
data class FlyCardItem(
        val digest: String,// 描述
        val haoInfo: HaoInfoBean,
        val id: Int,
        var isCollected: Boolean,
        val isEnabledLike: Boolean,
        val isEnabledShare: Boolean,
        val isEnabledSharePoster: Boolean,
        var isPraised: Boolean,
        val isShowLikeCount: Boolean,
        var likeCount: Int,
        val shareImage: String,
        val sharePosterImage: String,
        val shareSubjectPosterImage: String,
        val shareUrl: String,
        val thumbnailHeightRatio: Int,
        val thumbnailType: Int,
        val thumbnailWidthRatio: Int,
        val thumbnails: List<String>,
        val title: String,
        val type: Int,
        val url: String,
        val isShowFlycardTag: Boolean): Serializable
