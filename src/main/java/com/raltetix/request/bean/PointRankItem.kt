package com.raltetix.request.bean

/**
 * The integral score is a String here, while PointConfig holds it as an Int.
 */
data class PointRankItem(
    val headImage: String,   // 头像
    val integral: String,    // 积分
    val isCurrentMember: Boolean,  // 是否当前用户
    val nickName: String,    // 昵称
    val ranking: Int         // 排名
)
