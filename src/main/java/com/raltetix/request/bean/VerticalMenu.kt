package com.raltetix.request.bean

/**
 * All three fields are plain strings with no defaults, so each must be supplied.
 */
data class VerticalMenu(
    val protocolValue: String,//协议值
    val icon: String,//图标
    val name: String//名称
)
