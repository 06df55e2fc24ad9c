package com.raltetix.request.bean

/**
 * 快讯
 */
data class FlashReport(
    val imageUrl: String,
    val imageWidth: Int,
    val imageHeight: Int,
    val columnId: String,
    val items: List<FlashItem>

)
