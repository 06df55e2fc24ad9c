/*
 * Immutable detail of one record; status is a raw Int, and createTime is kept as text, not parsed.
 */
package com.raltetix.wallet.http.bean

data class RecordDetailBean(
        val title: String,
        val amount: Double,
        val status: Int,
        val createTime: String,
        val source: String,
        val flowId: String,
        val balance: Double,
)
