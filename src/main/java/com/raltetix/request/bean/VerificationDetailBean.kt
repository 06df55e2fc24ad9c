/*
 * Immutable record of one detail entry; every field is required and non-null, including both
 * numeric ids.
 */
package com.raltetix.request.bean

data class VerificationDetailBean(
    val articleId: Int,
    val articleImg: String,
    val articleTitle: String,
    val content: String,
    val id: Int,
    val title: String,
    val updateTime: String,
    val shareUrl: String
)
