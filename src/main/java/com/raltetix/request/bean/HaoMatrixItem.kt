/*
 * Holds one matrix entry; isSubscribed is its only mutable field, the rest fixed at construction.
 */
package com.raltetix.request.bean

data class HaoMatrixItem(
    val id: Int,
    val image: String,
    var isSubscribed: Boolean,
    val name: String,
    val isVIP: Boolean,
    val protocolType: String,
    val protocolValue: String
)
