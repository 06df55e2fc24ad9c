package com.raltetix.qcquan.request.bean

/**
 * 消息 bean
 */
data class InteractItem(
    val id:Int,
    val type:Int,
    val content:String,
    val createTime:String,
    val momentInfo: MomentItem
)
