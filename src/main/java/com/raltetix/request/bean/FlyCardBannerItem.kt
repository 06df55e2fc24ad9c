/*
 * Immutable banner entry holding a column id, icon and name; all fields are Int or String, so Java
 * serialization works.
 */
package com.raltetix.request.bean

import java.io.Serializable

data class FlyCardBannerItem(
    val columnId: Int,
    val icon: String,
    val name: String
) : Serializable
