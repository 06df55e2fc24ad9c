/*
 * Pairs a name with an integer value; each entry fills WZHomeConifgBean's types list.
 */
package com.raltetix.request.bean

data class WZHomeColumnItem(
    val name: String,
    val value: Int
)
