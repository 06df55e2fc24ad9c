/*
 * Live article fields; reviewUrl alone is nullable, all others are non-null.
 */
package com.raltetix.request.bean

data class LiveArticleDetail(val endTime: String,
val link: String,
val startTime:String,
val topImg:String,
val participants:String,

val status: Int,val reviewUrl: String?

)
