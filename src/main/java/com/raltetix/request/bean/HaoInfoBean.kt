/*
 * Immutable identifiers that implement Serializable, so instances can pass through Java object
 * serialization.
 */
package com.raltetix.request.bean

import java.io.Serializable

class HaoInfoBean(
    val haoArticleId: Int,
    val haoId: Int,
    val columnId: Int,
    val name: String,
    val icon: String,
) : Serializable
