/*
 * Immutable record whose four properties keep capitalized names, including a token and expiration
 * date.
 */
package com.raltetix.request.bean

data class BaiDuYuYinBean(
    val ExpirationDate: String,
    val Message: String,
    val Success: Boolean,
    val Token: String
)
