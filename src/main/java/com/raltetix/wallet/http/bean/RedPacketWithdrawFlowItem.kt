/*
 * Immutable data holder for one red packet withdrawal flow entry.
 */
package com.raltetix.wallet.http.bean

data class RedPacketWithdrawFlowItem(
    val id:String,
    val amount: Double,//金额
    val typeName: String,//用途名
    val tradeTime :String,//交易时间
)
