/*
 * Describes one article listed under a lead-in; it implements Serializable, and its thumbnail may
 * be null.
 */
package com.raltetix.request.bean

import java.io.Serializable

data class SingleLeaderArticle(
    val articleId: Int,
    val articleTitle: String,
    val articleType: Int,
    val link: String,
    val thumbnail: String?,
    val haoInfo: HaoInfoBean
) : Serializable
