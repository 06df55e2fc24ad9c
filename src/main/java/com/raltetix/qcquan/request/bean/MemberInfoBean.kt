package com.raltetix.qcquan.request.bean

/**
 * 会员信息 bean
 */
data class MemberInfoBean(
    val id:Int,
    val image:String,
    val nickName:String,
    val fansCount:Int,
    val momentCount:Int,
    val concernCount:Int,
    val signature:String,
    var isFans:Boolean,
    val mobilePhone:String
)
