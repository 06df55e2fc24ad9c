package com.raltetix.qcquan.request.bean

//提醒列表Item数据
data class RemindItem(
    val id: Int,
    val memberName: String,//会员姓名
    val memberPhoto: String,//会员头像
    val memberId: Int,//会员id
    val content: String,//评论内容
    val operationTime: String,//评论时间
    val mediaUrls: String,//原评论内容图片地址
    val mediaType: Int//原评论内容类别，文字或者图片、
)
