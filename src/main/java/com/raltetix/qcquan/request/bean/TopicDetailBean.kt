/*
 * Holds one topic's full details and counts. It is Serializable, so instances can go through Java
 * serialization.
 */
package com.raltetix.qcquan.request.bean

import java.io.Serializable

data class TopicDetailBean(
    val id: Int,
    val name: String,
    val description: String,
    val image: String,
    val participantCount: Int, //参与数
    val momentCount: Int, //圈子数
    val commentCount: Int //评论数
) : Serializable
