/*
 * Holds one page of comment items along with its paging counts.
 */
package com.raltetix.request.bean

data class WZCommentBean(
    val items: List<WZCommentItem>,
    val page: Int,
    val rows: Int,
    val total: Int
)
