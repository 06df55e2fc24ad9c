/*
 * Immutable value with a presenter's head image, id and name; data-class equality compares all
 * three.
 */
package com.raltetix.request.bean

data class PresenterInfo(
    val headImage: String,
    val id: Int,
    val name: String
)
