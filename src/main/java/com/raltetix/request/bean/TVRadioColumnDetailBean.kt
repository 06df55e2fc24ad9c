/*
 * Immutable column detail: title, type, share image and URL, plus its TVRadioColumnItem entries.
 */
package com.raltetix.request.bean

data class TVRadioColumnDetailBean(
        val title: String,
        val type: Int,
        val shareImage: String,
        val shareUrl: String,
        val items: List<TVRadioColumnItem>
)
