/*
 * Groups one lead-in section with its display settings and the articles listed under it; style
 * defaults to 0, and viewMoreProtocol may be null.
 */
package com.raltetix.request.bean

data class SingleLeader(
    val style: Int = 0, //导语样式
    val logoStyle: Int,
    val logoUrl: String,//导语图标
    val displayName: String, //导语名字
    val backgroundColor: String,
    val leader: Leader, //导语本身
    val viewMoreProtocol: String?, //查看更多地址
    val articles: List<SingleLeaderArticle> //导语下的内容
)
