/*
 * Immutable category record with an id, a name, a sort index and its ArticleItem list.
 */
package com.raltetix.request.bean

data class CategoriesBean(
        val categoryId: Int,
        val categoryName: String,
        val categorySortIndex: Int,
        val articles: List<ArticleItem>
)
