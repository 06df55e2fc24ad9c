/*
 * Carries a single URL string as an immutable value object.
 */
package com.raltetix.request.bean

data class WebUrlBean(
    val url: String
)
