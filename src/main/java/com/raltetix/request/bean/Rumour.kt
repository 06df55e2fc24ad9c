/*
 * Immutable record with two ids, two titles, an image string and content.
 */
package com.raltetix.request.bean

data class Rumour(
        val articleId: Int,
        val articleImg: String,
        val articleTitle: String,
        val content: String,
        val id: Int,
        val title: String
)
