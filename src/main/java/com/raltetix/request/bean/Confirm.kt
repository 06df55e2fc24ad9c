/*
 * Immutable value class holding an id, title and content, plus article id, image and title fields.
 */
package com.raltetix.request.bean

data class Confirm(
    val articleId: Int,
    val articleImg: String,
    val articleTitle: String,
    val content: String,
    val id: Int,
    val title: String
)
