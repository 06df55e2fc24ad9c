/*
 * Holds a short-video column's display settings and its items; only viewMoreProtocol may be null.
 */
package com.raltetix.request.bean

data class SpecialShortVideoBean(
    val isRecommend: Boolean,
    val columnId: String,
    val logoStyle: Int,
    val logoUrl: String,
    val title: String,
    val backgroundColor: String,
    val isEnabledMarquee: Boolean,
    val items: ArrayList<ShortVideoItem>,
    val viewMoreProtocol: String?
)
