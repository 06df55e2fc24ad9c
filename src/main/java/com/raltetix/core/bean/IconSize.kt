/*
 * Immutable height and width pair that can be written with Java object serialization.
 */
package com.raltetix.core.bean

import java.io.Serializable

data class IconSize(
    val height: Int,
    val width: Int
) : Serializable
