package com.raltetix.request.bean

/**
 * description：异常数据
 */
data class ErrorBean(var message: String? = null, var isNetWorkError: Boolean)
