/*
 * Wraps the single link string of an article detail.
 */
package com.raltetix.request.bean

data class LinkArticleDetail(
    val link:String
)
