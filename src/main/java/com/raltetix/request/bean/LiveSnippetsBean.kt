/*
 * Holds one page of LiveSnippetsItem entries plus a flag telling whether another page follows.
 */
package com.raltetix.request.bean

data class LiveSnippetsBean(
    val hasNextPage: Boolean,
    val items: List<LiveSnippetsItem>
)
