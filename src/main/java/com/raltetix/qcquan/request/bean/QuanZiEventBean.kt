package com.raltetix.qcquan.request.bean

//圈子评论通信
data class QuanZiEventBean(
    val type: Int,
    val id: Int
)
