package com.raltetix.request.bean

import java.io.Serializable

/**
 * Serializable lets it travel in an Intent or Bundle, but SingleLeaderArticle items must serialize
 * too.
 */
data class DemeanorListBean (
   var id:Int,//id
   var displayName:String,//名称/昵称
   var jobName:String,//职务
   var headImage:String,//头像
   var description:String,//介绍
   var jobDescription:String,//个性签名
   var singleLeaderArticleItem:List<SingleLeaderArticle>,//单篇领导人文章列表
   var headImageStyle:Int,//头像样式
    var isShowDescription:Boolean//是否显示介绍
          ):Serializable
