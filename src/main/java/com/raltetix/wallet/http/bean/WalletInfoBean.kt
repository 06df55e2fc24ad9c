/*
 * Immutable wallet snapshot with two balances, an integer cost type with its value, recharge and
 * withdraw flags, recharge maximum and status.
 */
package com.raltetix.wallet.http.bean

data class WalletInfoBean(
    val balance: Double,
    val cashBalance: Double,
    val costType: Int,
    val costValue: Double,
    val isEnabledRecharge: Boolean,
    val isEnabledWithdraw: Boolean,
    val rechargeMaxAmount: Double,
    val status: Int,
)
