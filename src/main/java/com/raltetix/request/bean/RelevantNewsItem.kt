/*
 * Immutable value holding one related news entry's ids, text, counts and boolean flags.
 */
package com.raltetix.request.bean

import java.io.Serializable

/**
 * Serializable so Java serialization can write it; counts and times are Strings, not numbers.
 */
data class RelevantNewsItem(
        val articleId: Int,
        val title: String,
        val thumbnails: String,
        val commentCount: String,
        val publishTime: String,
        val type: Int,
        val isContainClassify: Boolean,
        val isShowPublishTime: Boolean,
        val isShowSource: Boolean,
        val isShowReadCount: Boolean,
        val isShowLikeCount: Boolean,
        val isShowCommentCount: Boolean,
        val readCount: String,
        val source: String
) : Serializable
