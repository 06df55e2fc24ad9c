/*
 * Holds one entry of WZHomeConifgBean's funcs list: a name, an icon, and a protocol type with its
 * value, all strings.
 */
package com.raltetix.request.bean

data class WZHomeFuncItem(
    val name: String,
    val icon: String,
    val protocolType: String,
    val protocolValue: String
)
