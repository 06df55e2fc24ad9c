package com.raltetix.request.bean

//我的邀请列表响应
data class MyInviteItem(
    val invitedIntegral: Int,
    val invitedName: String,
    val invitedTime: String
)
