/*
 * Holds one withdrawal record, with month fields beside its title and amount.
 */
package com.raltetix.wallet.http.bean

data class WithdrawRecordItem(
    val id:Int,
    val tradeTime:String,
    val month:String,
    val monthAmount : Double,
    val title : String,
    val amount:Double
)
