/*
 * Immutable record of an id, title, integer conclusion and topped flag.
 */
package com.raltetix.request.bean

data class Rotation(
        val id: Int,
        val conclusion: Int,
        val isTopped: Boolean,
        val title: String
)
