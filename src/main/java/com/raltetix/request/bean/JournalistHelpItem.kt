package com.raltetix.request.bean

//记者助手
data class JournalistHelpItem(
    val id:Int,
    val displayName:String,
    val headImage:String,
    val starCount:Int,
    val description:String,
    val article:ArticleItem?
)
