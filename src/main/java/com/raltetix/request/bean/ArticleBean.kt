package com.raltetix.request.bean

/**
 * 列表数据集合
 */
data class ArticleBean(
    val items: List<ArticleItem>,
    val page: Int,
    val rows: Int,
    val total: Int
)
