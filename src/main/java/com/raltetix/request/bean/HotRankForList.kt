/*
 * Holds one hot-rank column: header icon and title, a title-visibility flag, group size, and its
 * HotRankItem entries.
 */
package com.raltetix.request.bean

data class HotRankForList(
    val columnId: String,
    val icon: String,
    val title: String,
    val isShowTitle: Boolean,
    val countPerGroup: Int,
    val items: List<HotRankItem>
)
