/*
 * Groups one month's RecordItem list with a total; items is a val, but the ArrayList itself can
 * still be changed.
 */
package com.raltetix.wallet.http.bean

data class RechargeMonthRecordItem(
        val month: String,
        val monthAmount: Double,
        val items: ArrayList<RecordItem>
)
