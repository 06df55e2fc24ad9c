/*
 * Serializable holder for the isCircularBead flag and an integer styleType.
 */
package com.raltetix.core.bean

import java.io.Serializable

data class NewsStyle(val isCircularBead: Boolean,
                     val styleType: Int) : Serializable
