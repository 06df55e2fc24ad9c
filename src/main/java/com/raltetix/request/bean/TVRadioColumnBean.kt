/*
 * Immutable page of TVRadioColumnItem entries, carrying page, rows and total counts.
 */
package com.raltetix.request.bean

data class TVRadioColumnBean(
    val page: Int,
    val rows: Int,
    val total: Int,
    val items: List<TVRadioColumnItem>
)
