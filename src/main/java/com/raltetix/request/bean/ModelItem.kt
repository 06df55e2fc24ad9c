/*
 * Immutable record of an entry with a name, an icon and a protocolValue string.
 */
package com.raltetix.request.bean

data class ModelItem(
    val protocolValue: String,
    val icon: String,
    val name: String
)
