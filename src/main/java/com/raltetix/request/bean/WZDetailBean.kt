/*
 * Carries one detail record: its text, image and video links, status with name, submit time, share
 * data and its list of WZDetailReplyItem replies.
 */
package com.raltetix.request.bean

/**
 * Only gradeValue and isEvaluated are var, so they can change after construction, which also
 * changes this data class's equals and hashCode.
 */
data class WZDetailBean(
    val content: String,
    var gradeValue: Int,
    val id: Int,
    val imageUrls: List<String>,
    val videoUrl: String,
    var isEvaluated: Boolean,
    val isShowEvaluate: Boolean,
    val realName: String,
    val replies: List<WZDetailReplyItem>,
    val status: Int,
    val statusName: String,
    val submitTime: String,
    val title: String,
    val typeName: String,
    val processType: Int,
    val processContent: String,
    val shareUrl: String,
    val shareImage: String
)
