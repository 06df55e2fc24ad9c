/*
 * Holds one page of the user's comment items with its page, rows and total numbers.
 */
package com.raltetix.request.bean

data class MyCommentBean(
    val items: List<MyCommentItem>,
    val page: Int,
    val rows: Int,
    val total: Int
)
