/*
 * Immutable value that groups header, colour, count and two on/off settings with four typed lists;
 * equality compares every field, lists included.
 */
package com.raltetix.request.bean

data class VerificationBean(
    val headerImage: String,
    val displayCount: Int,
    val backgroundColor: String,
    val isEnabledEntry: Boolean,
    val rotationList: List<Rotation>,
    val isEnabledJournalistHelp: Boolean,
    val journalistHelpList: List<JournalistHelpItem>,
    val confirmList: List<Confirm>,
    val rumourList: List<Rumour>
)
