/*
 * Groups a subject's info, its articles, its categories and a link URL in one value.
 */
package com.raltetix.request.bean

data class SubjectArticleBean(
    val type: Int,
    val subjectInfo: SubjectInfo,
    val articles: List<ArticleItem>,
    val categories: List<CategoriesBean>,
    val linkUrl: String
)
