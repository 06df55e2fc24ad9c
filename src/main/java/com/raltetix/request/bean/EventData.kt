package com.raltetix.request.bean

/**
 * description：事件bean
 * type
 * data 数据
 */
data class EventData<T>(var type: Int, var data: T)
