/*
 * Holds one reply within a detail record: its text, department, reply time, type code with display
 * name, and attachments.
 */
package com.raltetix.request.bean

data class WZDetailReplyItem(
    val attachments: List<AttachmentItem>,
    val content: String,
    val departmentName: String,
    val replyTime: String,
    val replyType: Int,
    val replyTypeName: String
)
