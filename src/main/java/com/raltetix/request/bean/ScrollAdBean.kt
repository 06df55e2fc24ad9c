/*
 * Groups ScrollAdItem entries with an id, frequency and type, all integers.
 */
package com.raltetix.request.bean

data class ScrollAdBean(
        val id: Int,
        val frequency: Int,
        val type: Int,
        val items: List<ScrollAdItem>
)
