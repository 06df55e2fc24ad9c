/*
 * Immutable id and name pair; data class equality compares both fields.
 */
package com.raltetix.request.bean

data class AssistantTypeBean(
    val id: Int,
    val name: String
)
