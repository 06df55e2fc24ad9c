package com.raltetix.qcquan.request.bean

import java.io.Serializable

/**
 * 用户关注列表 bean
 */
data class ContactItem (
    val id:Int,
    val image:String,
    val nickName:String,
    val description:String,
    var isFans:Boolean
):Serializable
