/*
 * Holds the details of one activity. Attendance, signing state and sign time are var, so they can
 * change after the object is built.
 */
package com.raltetix.qcquan.request.bean

data class ActivityDetailBean(
    val beginTime: String,
    val description: String,
    val detail: String,
    val endTime: String,
    val id: Int,
    val image: String,
    var isAttended: Boolean,
    var isSigned: Boolean,
    val location: Location,
    val name: String,
    val scope: Int,
    var signTime: String,
    val frequencyType: Int
)
