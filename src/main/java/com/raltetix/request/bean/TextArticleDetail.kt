/*
 * Pairs an article's content with a separate textContent string; neither may be null.
 */
package com.raltetix.request.bean

data class TextArticleDetail(
    val content:String,
    val textContent:String
)
