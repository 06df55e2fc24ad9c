/*
 * Immutable record of one attachment: its file name, integer type and url.
 */
package com.raltetix.request.bean

data class AttachmentItem(
        val fileName: String,
        val type: Int,
        val url: String
)
