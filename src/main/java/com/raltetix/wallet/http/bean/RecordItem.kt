/*
 * Immutable record row that carries its month and that month's amount alongside its own amount.
 */
package com.raltetix.wallet.http.bean

data class RecordItem(
        val id: String,
        val tradeTime: String,
        val month: String,
        val monthAmount: Double,
        val title: String,
        val amount: Double
)
