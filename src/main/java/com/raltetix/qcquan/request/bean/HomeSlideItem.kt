package com.raltetix.qcquan.request.bean

/**
 * 首页轮播 bean
 */
data class HomeSlideItem(
    val id:Int,
    val image:String,
    val link:String
)
