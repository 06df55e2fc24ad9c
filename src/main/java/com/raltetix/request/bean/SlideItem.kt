/*
 * Describes one slide entry; colorStart and colorEnd are var, so unlike the other fields they can
 * be changed after creation.
 */
package com.raltetix.request.bean

data class SlideItem(
    val imageUrl: String,
    val articleId: Int,
    val articleTitle: String,
    val articleType: Int,
    val haoInfo: HaoInfoBean,
    var colorStart: String,
    var colorEnd: String,
    val url: String
)
