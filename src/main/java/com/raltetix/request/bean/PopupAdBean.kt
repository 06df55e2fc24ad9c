/*
 * Describes one popup ad: its image, its link and remind types, its target values, and haoInfo,
 * which may be null.
 */
package com.raltetix.request.bean

data class PopupAdBean(
    val id: Int,
    val image: String,
    val linkType: Int,
    val remindType: Int,
    val protocolValue: String,
    val url: String,
    val articleId: Int,
    val articleType: Int,
    val haoInfo: HaoInfoBean?
)
