/*
 * Pairs an article with two CommentItem values, one as reply and one as comment.
 */
package com.raltetix.request.bean

data class MyCommentItem(
    val article: MyCommentArticle,
    val reply: CommentItem,
    val comment: CommentItem
)
