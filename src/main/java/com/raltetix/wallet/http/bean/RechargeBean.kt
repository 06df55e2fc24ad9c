/*
 * Immutable holder for a recharge order's id, partner and prepay ids, timestamp, nonce, package
 * value and sign, all strings.
 */
package com.raltetix.wallet.http.bean

data class RechargeBean(
        val orderId: String,
        val partnerId: String,
        val prepayId: String,
        val timeStamp: String,
        val nonceStr: String,
        val packageValue: String,
        val sign: String
)
