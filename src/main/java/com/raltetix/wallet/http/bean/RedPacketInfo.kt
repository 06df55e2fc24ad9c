/*
 * Immutable red packet result: win flag, amount, a message for no win, and remaining join times.
 */
package com.raltetix.wallet.http.bean

data class RedPacketInfo(
        val isWin:Boolean,
        val amount: Double,
        val notWinMessage:String,
        val leftJoinTimes: Int
)
