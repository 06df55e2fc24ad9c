/*
 * Holds one page of LiveCommentItem entries plus a flag telling whether another page follows.
 */
package com.raltetix.request.bean

data class LiveCommentBean(
    val hasNextPage: Boolean,
    val items: List<LiveCommentItem>
)
