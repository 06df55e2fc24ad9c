/*
 * Groups article items under a subject id and image; the list reference is fixed, but its contents
 * can change.
 */
package com.raltetix.request.bean

data class RelateSubject(
    val subjectId: Int,
    val imageUrl: String,
    val articles: MutableList<ArticleItem>
)
