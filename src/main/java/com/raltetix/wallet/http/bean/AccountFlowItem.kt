/*
 * Immutable holder for one account flow entry: amount, an Int trade type and trade time text.
 */
package com.raltetix.wallet.http.bean

data class AccountFlowItem(
        val amount: Double,
        val tradeType: Int,
        val tradeTime: String
)
