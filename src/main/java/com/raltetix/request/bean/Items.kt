/*
 * Holds an article entry like HotRankItem, but its articleId is a String and it adds an isTop
 * flag.
 */
package com.raltetix.request.bean

data class Items(
        val articleId: String,
        val articleTitle: String,
        val articleType: Int,
        val link: String,
        val isTop : Boolean,
       val  haoInfo : HaoInfoBean
)
