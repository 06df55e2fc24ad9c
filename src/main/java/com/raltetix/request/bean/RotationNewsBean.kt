/*
 * Groups a list of Items with a display count and style type string.
 */
package com.raltetix.request.bean

data class RotationNewsBean(val items: List<Items>,
                            val displayCount: Int,
                            val styleType: String)
