/*
 * One timeline entry: article fields, a Long publishTimestamp and a required HaoInfoBean.
 */
package com.raltetix.request.bean

data class TimeLineItem(
    val articleId:Int,
    /*文章类型*/
    val articleType:Int,
    val articleTitle:String,
    val publishTimestamp:Long,
    val link:String,
    val haoInfo:HaoInfoBean
)
