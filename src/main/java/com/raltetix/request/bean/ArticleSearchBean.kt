/*
 * Holds one page of article search results with its paging counts.
 */
package com.raltetix.request.bean

data class ArticleSearchBean(
	val items: List<ArticleSearchItem>,
	val page: Int,
	val rows: Int,
	val total: Int
)
