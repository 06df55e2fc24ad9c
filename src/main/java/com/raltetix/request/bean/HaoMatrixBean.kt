/*
 * Groups matrix items with the same display fields as HaoArticlesBean; only viewMoreProtocol may
 * be null.
 */
package com.raltetix.request.bean

data class HaoMatrixBean(
    val backgroundColor: String,
    val isEnabledMarquee: Boolean,
    val items: List<HaoMatrixItem>,
    val logoStyle: Int,
    val logoUrl: String,
    val title: String,
    val viewMoreProtocol: String?
)
