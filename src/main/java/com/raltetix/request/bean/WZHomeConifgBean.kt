/*
 * Groups slider strings, WZHomeFuncItem entries and WZHomeColumnItem types into one configuration
 * object.
 */
package com.raltetix.request.bean

data class WZHomeConifgBean(
    val sliders: List<String>,
    val funcs: List<WZHomeFuncItem>,
    val types: List<WZHomeColumnItem>
)
