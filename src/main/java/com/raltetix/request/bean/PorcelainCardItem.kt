/*
 * One entry in a card block's items: a name, an icon URL and a jump link.
 */
package com.raltetix.request.bean

data class PorcelainCardItem(
    val name: String,     // 标题
    val icon: String,     // 图片url
    val protocolValue: String  // 跳转链接
)
