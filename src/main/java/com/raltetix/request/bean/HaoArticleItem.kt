/*
 * Holds one article entry; only isSubscribed is mutable, so subscription state can change in
 * place.
 */
package com.raltetix.request.bean

data class HaoArticleItem(
    val articleId: Int,
    val articleTitle: String,
    val articleType: Int,
    val columnId: Int,
    val haoId: Int,
    val haoImage: String,
    val haoName: String,
    var isSubscribed: Boolean,
    val thumbnail: String,
    val isContainClassify: Boolean
)
