package com.raltetix.micro.video.request.bean

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * Room entity stored in table micro_video_have_seen; Serializable so instances can be passed
 * whole, and constructor properties become columns under their own names.
 */
@Entity(tableName = "micro_video_have_seen")
data class MicroVideoDetailBean(

    // "isEnabledListReadCount": true ,  // 在列表中是否可以显示阅读数
    val isEnabledListReadCount: Boolean,

    // "commentCount":0 , // 评论数
    var commentCount: Int,

    // "cover" , // 封面
    val cover: String,

    // "createTime" , // 创建时间
    val createTime: String,

    // "duration": "00:29" ,
    val duration: String,

    // "isLiked":true ,  // 当前用户是否已经点赞
    var isLiked: Boolean,

    // "isEnabledComment": true , // 是否允许评论
    val isEnabledComment: Boolean,

    // "isEnabledLike": true , // 是否允许点赞
    val isEnabledLike: Boolean,

    // "isEnabledListLikeCount": true ,  // 在列表中是否可以显示点赞数
    val isEnabledListLikeCount: Boolean,

    // 在详情中是否显示分享
    val isEnabledShare: Boolean,

    // 当前用户是否关注自媒体,false=未关注
    var isSubscribed: Boolean,

    //"likeCount": 0 ,  点赞数
    var likeCount: Int,

    // 视频路径
    val link: String,

    // "readCount": 0 ,  阅读数
    var readCount: Int,

    // "shareCount": 0 ,  分享数
    var shareCount: Int,

    // "shareUrl" , // 分享地址
    val shareUrl: String,

    val title: String,

    val userId:Int,

    // "userImage" , // 用户头像
    val userImage: String,

    // "userName" , // 用户名
    val userName: String,

    // 用户类型
    val userType: Int,

    val isCurrentMember: Boolean


): Serializable {

    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it; Room fills it on
     * insert because the default 0 counts as unset for autoGenerate.
     */
    @ColumnInfo(name = "id")
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0

    // 审核状态
    var auditStatus: Int = 0

    /**
     * Also outside the constructor, so it never affects equality; it stays 0 unless set before
     * saving.
     */
    var dbUpdateTime: Long = 0L

    // "isPublic": true , // 是否公开，先给个默认值
    var isPublic: Boolean = true
}
