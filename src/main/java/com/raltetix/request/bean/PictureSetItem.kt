/*
 * Serializable picture set entry; serializing it succeeds only if every ImageArticleDetail in its
 * list is serializable too.
 */
package com.raltetix.request.bean

import java.io.Serializable

data class PictureSetItem(
    val id: Int,
    val thumbnail : String, //封面
    val title : String, //标题
    val publishTime : String, //发布时间
    val shareImage: String, //分享图片
    val articleUrl : String, //H5页面地址
    val imageArticleDetail : List<ImageArticleDetail>
) : Serializable
