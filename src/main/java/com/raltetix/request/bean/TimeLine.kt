/*
 * Groups TimeLineItem entries under an id, title and style; the items list stays mutable.
 */
package com.raltetix.request.bean

data class TimeLine(
    val id:Int,
    val title:String,
    val style:Int,
    val items:MutableList<TimeLineItem>
)
