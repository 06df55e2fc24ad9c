/*
 * Holds one department's ranking entry, with reply counts and percentage figures kept as strings.
 */
package com.raltetix.request.bean

data class WZRankItem(
    val id: Int,
    val departmentName: String,
    val timelyPercent: String,
    val replyCount: Int,
    val replyPercent: String,
    val rank: Int,
    val acceptPercent: String,
    val satisfiedPercent: String
)
