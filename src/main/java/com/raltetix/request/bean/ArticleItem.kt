/*
 * Holds the display data for one article entry: ids and types, thumbnail ratios, text fields, show
 * flags and a detail object for each article kind. Equality and copy come from the data class.
 */
package com.raltetix.request.bean

/**
 * Only itemType is a var, so it can be changed after construction. videoArticleDetail is the only
 * nullable detail, so every other detail object must be supplied.
 */
data class ArticleItem(
        val id: Int,
        val type: Int,
        val thumbnailType: Int,
        val thumbnailWidthRatio: Int,
        val thumbnailHeightRatio: Int,
        val title: String,
        val publishTime: String,
        val readCount: String,
        val commentCount: String,
        val source: String,
        val tag: String,
        val isShowPublishTime: Boolean,
        val isShowSource: Boolean,
        val isShowHot: Boolean,
        val hotStarColor: String,
        val hotStarCount: Double,
        val isShowReadCount: Boolean,
        val isShowLikeCount: Boolean,
        val isShowCommentCount: Boolean,
        var itemType: Int,
        val thumbnails: List<String>,
        val audioArticleDetail: AudioArticleDetail,
        val imageArticleDetail: ImageArticleDetail,
        val liveArticleDetail: LiveArticleDetail,
        val videoArticleDetail: VideoArticleDetail?,
        val linkArticleDetail: LinkArticleDetail,
        val subjectArticleDetail: SubjectArticleDetail,
        val haoInfo: HaoInfoBean,
        val isTopArticle: Boolean
)
