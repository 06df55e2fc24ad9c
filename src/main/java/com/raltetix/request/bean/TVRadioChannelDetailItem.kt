/*
 * Immutable channel detail that adds a type, share image and URL, and its ProgramItem list.
 */
package com.raltetix.request.bean

data class TVRadioChannelDetailItem(
    val id: Int,
    val type: Int,
    val displayName: String,
    val image: String,
    val link: String,
    val shareImage: String,
    val shareUrl: String,
    val programs: List<ProgramItem>
)
