/*
 * Immutable record of an article with an id, a title, a link and an integer type.
 */
package com.raltetix.request.bean

data class MyCommentArticle(
    val id: Int,
    val link: String,
    val title: String,
    val type: Int
)
