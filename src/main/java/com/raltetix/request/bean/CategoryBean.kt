/*
 * Immutable wrapper around a single appColumnId value, typed as a string.
 */
package com.raltetix.request.bean

data class CategoryBean(
    val appColumnId: String
)
