/*
 * Groups a page of short video items with their column id and a loading flag.
 */
package com.raltetix.request.bean

data class ShortVideoBean(
    var columnId: String,
    var page: Int,
    var isActiveLoading: Boolean,
    val items: List<ShortVideoItem>
)
