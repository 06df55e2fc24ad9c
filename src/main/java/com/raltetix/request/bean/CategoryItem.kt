package com.raltetix.request.bean

/**
 * 单图/多图文章 item
 */
data class CategoryItem(
    /**
     * 单图/多图文章名
     */
    val name: String,
    /**
     * 单图/多图文章背景颜色
     */
    val backgroundColor: String,
    /**
     * 单图/多图文章前景颜色
     */
    val foregroundColor: String,
    /**
     * 单图/多图文章参考id
     */
    val protocolValue:String
)
