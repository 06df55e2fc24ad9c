/*
 * Holds one integral entry's title and content with its own and total integral values.
 */
package com.raltetix.request.bean

data class IntegralList(
        val title: String,
        val content: String,
        val ownIntegral: Int,
        val totalIntegral: Int
) {
}
