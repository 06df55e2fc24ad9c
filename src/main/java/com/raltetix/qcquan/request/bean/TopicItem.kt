/*
 * Summarizes one topic with its counts and image, without the description that TopicDetailBean
 * carries.
 */
package com.raltetix.qcquan.request.bean

import java.io.Serializable

data class TopicItem(
    val id: Int,
    val name: String,
    val participantCount: Int, //参与数
    val momentCount: Int, //圈子数
    val commentCount: Int, //评论数
    val image: String //头像
) : Serializable
