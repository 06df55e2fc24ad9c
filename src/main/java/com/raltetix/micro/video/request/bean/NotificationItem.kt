/*
 * Immutable notification record; data-class equality compares all five constructor fields.
 */
package com.raltetix.micro.video.request.bean

data class NotificationItem(
    val createTime: String,
    val id: Int,
    val message: String,
    val title: String,
    val type: Int,
)
