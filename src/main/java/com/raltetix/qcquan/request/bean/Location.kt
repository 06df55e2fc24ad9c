package com.raltetix.qcquan.request.bean

/**
 * 地址bean
 */
data class Location(
    val address:String,
    val coord:DoubleArray
)
