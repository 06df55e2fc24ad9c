/*
 * Describes a titled card block with a style, a display count, a background image and its list of
 * items.
 */
package com.raltetix.request.bean

data class PorcelainCardBean(
    val title: String,                  // 标题
    val style: Int,                     // 样式
    val showCount: Int,                 // 展示数量
    val backgroundImage: String,
    val items: List<PorcelainCardItem>
)
