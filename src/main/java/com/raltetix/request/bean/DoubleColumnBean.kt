/*
 * Groups a left-slot and a right-slot DoubleColumnItem into one immutable value object.
 */
package com.raltetix.request.bean

data class DoubleColumnBean(
    val leftColumn: DoubleColumnItem,//左铺位数据
    val rightColumn: DoubleColumnItem//右铺位数据
)
