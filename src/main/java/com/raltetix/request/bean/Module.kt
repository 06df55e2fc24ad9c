/*
 * Groups ModelItem entries with integer fields for icon size type, row size and row count.
 */
package com.raltetix.request.bean

data class Module(
    val items: List<ModelItem>,
    val iconSizeType: Int,
    val rowSize: Int,
    val rows: Int
)
