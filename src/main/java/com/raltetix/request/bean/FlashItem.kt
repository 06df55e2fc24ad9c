package com.raltetix.request.bean

/**
 * 快讯数据内
 */
data class FlashItem(
    val articleId: Int,
    val articleTitle: String,
    val articleType: Int,
    val isClassifySubject: Boolean,
    val haoInfo: HaoInfoBean
)
