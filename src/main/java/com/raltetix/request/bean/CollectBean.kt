package com.raltetix.request.bean

/**
 * 收藏文章
 *
 * @param article
 * 收藏文章信息
 */
data class CollectBean(val article: ArticleBean)
