/*
 * Holds a mutable list of comment items together with paging counts.
 */
package com.raltetix.request.bean

data class CommentBean(
    val total: Int,
    val page: Int,
    val rows: Int,
    val items: MutableList<CommentItem>
)
