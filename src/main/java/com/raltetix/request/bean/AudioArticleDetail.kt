/*
 * Immutable record holding a link and a duration stored as a string.
 */
package com.raltetix.request.bean

data class AudioArticleDetail(
        val duration: String,
        val link: String
)
