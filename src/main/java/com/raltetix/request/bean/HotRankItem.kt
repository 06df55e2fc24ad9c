/*
 * Holds one ranked article entry with its id, type, title, link and HaoInfoBean.
 */
package com.raltetix.request.bean

data class HotRankItem(
    val articleId: Int,
    val articleType: Int,
    val articleTitle: String,
    val link: String,
    val haoInfo: HaoInfoBean
)
