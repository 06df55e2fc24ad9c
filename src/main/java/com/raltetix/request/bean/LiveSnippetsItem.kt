/*
 * Immutable record of one snippet: its text, a video, image URLs, PresenterInfo, publish time and
 * a top flag.
 */
package com.raltetix.request.bean

data class LiveSnippetsItem(
    val content: String,
    val id: Int,
    val video: String,
    val imageUrls: List<String>,
    val presenterInfo: PresenterInfo,
    val publishTime: String,
    val isTop: Boolean
)
