/*
 * Holds one special column's display settings, its articles and an optional view-more protocol, as
 * an immutable data class.
 */
package com.raltetix.request.bean

data class SpecialColumnInfoBean(
    val style: Int,
    val logoStyle: Int,
    val logoUrl: String,
    val displayName: String,
    val type: Int,
    val contentId: String,
    val isShowedHeadImage: Boolean,
    val backgroundColor: String,
    val isEnabledMarquee: Boolean,
    val articles: List<ArticleItem>,
    val viewMoreProtocol: String?
)
