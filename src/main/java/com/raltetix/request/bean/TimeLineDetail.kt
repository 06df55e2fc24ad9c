/*
 * Same shape as TimeLine, but with a backgroundImage instead of an id.
 */
package com.raltetix.request.bean

data class TimeLineDetail(
    val title:String,
    val style:Int,
    val backgroundImage:String,
    val items:MutableList<TimeLineItem>
)
