package com.raltetix.request.bean

/**
 *description :邀请好友实体类
 */
data class InviteBean(
    val myInviteCount: Int,
    val myInviteIntegral: Int,
    val isInvited: Boolean,
    val downloadUrl: String,
    val myInviteList: List<MyInviteItem>
)
