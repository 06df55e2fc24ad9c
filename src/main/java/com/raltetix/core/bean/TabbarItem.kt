package com.raltetix.core.bean

import java.io.Serializable

/**
 * Serializable with all fields non-null. Both icon strings need the placeholder text appended
 * before use, as the field notes say.
 */
data class TabbarItem(
    // 选中类型图标 需要拼接 #icon#
    val icon: String,
    //id 类型 0 图文 1 图标
    val id: Int,
    // 名称
    val name: String,
    // 选中类型的图标 需要拼接 #selectedIcon#
    val selectedIcon: String,
    // 点击协议
    val protocolValue: String
) : Serializable
