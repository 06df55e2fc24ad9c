/*
 * Immutable order record with OrderDetailBean's fields minus logisticsInfo and orderInfo, and
 * totalFee as Int.
 */
package com.raltetix.request.bean

data class OrderItem(
    val count: Int,
    val createTime: String,
    val description: String,
    val goodsId: Int,
    val goodsImage: String,
    val goodsName: String,
    val id: Int,
    val orderNumber: String,
    val price: Int,
    val status: Int,
    val totalFee: Int
)
