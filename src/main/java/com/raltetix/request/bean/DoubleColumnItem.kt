/*
 * Immutable option entry pairing a protocol value with a display name and a default flag.
 */
package com.raltetix.request.bean

data class DoubleColumnItem(
    val protocolValue: String,
    val name: String,
    val isDefault: Boolean
)
