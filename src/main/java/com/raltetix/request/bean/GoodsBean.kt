/*
 * Wraps one page of GoodsItem results with page, rows and total counts.
 */
package com.raltetix.request.bean

data class GoodsBean(
        val items: List<GoodsItem>,
        val page: Int,
        val rows: Int,
        val total: Int
)
