/*
 * Immutable record of one image, link and integer style type.
 */
package com.raltetix.request.bean

data class ScrollAdItem(
        val image: String,
        val link: String,
        val styleType: Int
)
