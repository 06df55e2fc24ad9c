package com.raltetix.core.bean

import java.io.Serializable

/**
 * Serializable, so every TabbarItem in items must be serializable too. extrudeIndex is expected to
 * point inside items.
 */
data class Tabbar(
    //底部导航样式数
    val count: Int,
    // 热区凸起索引
    val extrudeIndex: Int,
    //图标类型    0矢量，1位图
    val iconType: Int,
    //item列表
    val items: List<TabbarItem>,
    //  样式类型 0支持动效，1静态
    val styleType: Int,
    // 背景图片
    val backgroundImage: String
) : Serializable
