/*
 * Describes a coded, named entry whose children nest further entries as a tree.
 */
package com.raltetix.core.bean

data class CityCodeBean(
    val code: String,
    val name: String,
    val pinYin: String,
    val children: List<CityCodeBean>
)
