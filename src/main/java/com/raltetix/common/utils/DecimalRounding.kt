/*
 * Rounds a Double half up to the given number of decimal places, returning a BigDecimal.
 */
package com.raltetix.common.utils

import java.math.BigDecimal
import java.math.RoundingMode

fun roundDecimal(value: Double, places: Int): BigDecimal {
    // BigDecimal(Double) keeps the exact binary value, so 2.675 is really 2.67499… and rounds to
    // 2.67 at two places, not 2.68.
    var bigDecimal = BigDecimal(value)
    bigDecimal = bigDecimal.setScale(places, RoundingMode.HALF_UP)
    return bigDecimal
}

/**
 * Both functions would be the same static JVM method roundDecimal(double, int), so the extension
 * gets its own name.
 */
@JvmName("roundDecimalOf")
fun Double.roundDecimal(places: Int): BigDecimal = roundDecimal(this, places)
