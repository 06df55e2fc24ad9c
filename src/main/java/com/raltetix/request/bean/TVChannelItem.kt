/*
 * Immutable record of one channel: id, display name, image and link.
 */
package com.raltetix.request.bean

data class TVChannelItem(
        val id: Int,
        val displayName: String,
        val image: String,
        val link: String
)
