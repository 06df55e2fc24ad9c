/*
 * Groups article items with display settings; only viewMoreProtocol is nullable, so callers must
 * handle its absence.
 */
package com.raltetix.request.bean

data class HaoArticlesBean(
    val backgroundColor: String,
    val isEnabledMarquee: Boolean,
    val items: List<HaoArticleItem>,
    val logoStyle: Int,
    val logoUrl: String,
    val title: String,
    val viewMoreProtocol: String?
)
