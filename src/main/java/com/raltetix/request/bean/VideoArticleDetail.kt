/*
 * Immutable video description in which only the two split-mode fields are nullable and may be left
 * out when constructing it.
 */
package com.raltetix.request.bean

data class VideoArticleDetail(
    val cover: String,
    val duration: String,
    val link: String,
    val width: Int,
    val height: Int,
    val isSplitVideoArticle: Boolean? = false, // 是否使用分段视频模式文章
    val splitVideoArticleStyle: Int? = 1, // 默认：1
    val splitVideoArticleItems: List<ArticleItem>
)
