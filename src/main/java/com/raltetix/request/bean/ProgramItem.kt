/*
 * Immutable schedule entry; start and end times stay unparsed strings, and state is a raw Int.
 */
package com.raltetix.request.bean

data class ProgramItem(
    val displayName: String,
    val startTime: String,
    val endTime: String,
    val state: Int
)
