/*
 * Describes one goods entry; price and inventory are plain Int values.
 */
package com.raltetix.request.bean

data class GoodsItem(
        val description: String,
        val displayName: String,
        val id: Int,
        val image: String,
        val inventory: Int,
        val price: Int
)
