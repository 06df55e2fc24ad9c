/*
 * Immutable record for one article search result, holding its text, counts stored as strings,
 * display flags and a nested HaoInfoBean value.
 */
package com.raltetix.request.bean

data class ArticleSearchItem(
    val id: Int,
    val imageUrl: String,
    val content: String,
    val publishTime: String,
    val source: String,
    val title: String,
    val readCount: String,
    val type: Int,
    val tag: String,
    val commentCount: String,
    val isShowPublishTime: Boolean,
    val isShowSource: Boolean,
    val isShowReadCount: Boolean,
    val isShowLikeCount: Boolean,
    val isShowCommentCount: Boolean,
    val haoInfo: HaoInfoBean
)
