/*
 * Holds the summary fields of one activity for a list row.
 */
package com.raltetix.qcquan.request.bean

data class ActivityItem(
    val id: Int,
    val name: String,
    val image: String,
    val participantCount: Int,
    val beginTime: String,
    val endTime: String
)
