/*
 * Immutable value for one subject, holding its digest, title, author, image, article URL, display
 * mode and share and poster settings; equality compares every field.
 */
package com.raltetix.request.bean

data class SubjectInfo(
        val digest: String,
        val id: Int,
        val imageUrl: String,
        val title: String,
        val author: String,
        val shareImage: String,
        val isEnabledShare: Boolean,
        val isEnabledSharePoster: Boolean,
        val shareSubjectPosterImage: String,
        val articleUrl: String,
        val displayMode: Int
)
