/*
 * Immutable recommended-goods record; price and inventory are held as plain Int values.
 */
package com.raltetix.request.bean

data class RecommendGoods (
    val description: String,
    val displayName: String,
    val id: Int,
    val image: String,
    val inventory: Int,
    val price: Int
)
