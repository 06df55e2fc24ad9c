/*
 * Pairs a withdrawal amount with its list of flow entries.
 */
package com.raltetix.wallet.http.bean

data class RedPacketWithdrawInfo(
    val amount: Double,//提现金额
    val items: List<RedPacketWithdrawFlowItem>//提现金额流水列表

)
