/*
 * Immutable data class holding one order's full details, including logistics and order info text,
 * compared by value.
 */
package com.raltetix.request.bean

data class OrderDetailBean(
    val count: Int,
    val createTime: String,
    val description: String,
    val goodsId: Int,
    val goodsImage: String,
    val goodsName: String,
    val id: Int,
    val logisticsInfo: String,
    val orderInfo: String,
    val orderNumber: String,
    val price: Int,
    val status: Int,
    val totalFee: Long
)
