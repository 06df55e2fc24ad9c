/*
 * Wraps a single integral value, which is kept as a String rather than a number.
 */
package com.raltetix.request.bean

data class StatisticsBean(val integral: String)
