package com.raltetix.qcquan.request.bean

import com.raltetix.request.bean.AdInfoBean

//圈子瀑布流的Item数据
data class MomentItem(
    val adInfo: AdInfoBean,
    val commentCount: Int,
    val content: String,
    val createTime: String,
    val id: Int,
    val isFans: Boolean,
    var isPraised: Boolean,
    var likeCount: Int,
    val location: String,
    val mediaType: Int,
    val mediaUrls: String,
    val memberId: Int,
    val memberName: String,
    val memberPhoto: String,
    val officialImage: String,
    val readCount: Int,
    val topicId: Int,
    val topicName: String,
    val type: Int,
    val cover: String,
    val width:Int,
    val height:Int
    )
