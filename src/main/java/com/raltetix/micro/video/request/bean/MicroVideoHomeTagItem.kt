/*
 * Immutable data pair of an integer type and its display name.
 */
package com.raltetix.micro.video.request.bean

data class MicroVideoHomeTagItem(
    val type: Int,
    val displayName: String
)
