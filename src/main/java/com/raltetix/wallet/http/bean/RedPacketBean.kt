/*
 * Red packet activity state; type is the only var, so only it can change after construction.
 */
package com.raltetix.wallet.http.bean

data class RedPacketBean(
    var type:Int,
    val isHasRedpacketActivity: Boolean,
    val cover:String,
    val title:String,
    val leftJoinTimes:Int
    )
