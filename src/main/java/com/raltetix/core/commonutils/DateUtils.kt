/*
 * Formats and parses date-time text with a new SimpleDateFormat on each call, in the default
 * locale, so calls from different threads never share a formatter.
 */
package com.raltetix.core.commonutils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Formats and parses the server's date-time texts.
 */
object DateUtils {
    const val DEFAULT_FORMAT = "yyyy-MM-dd HH:mm:ss"

    @JvmStatic
    fun format(time: Long, pattern: String): String =
        SimpleDateFormat(pattern, Locale.getDefault()).format(Date(time))

    /** @return the time in milliseconds, or 0 when the text is empty or doesn't fit the pattern */
    @JvmStatic
    fun parseToMillis(time: String?, pattern: String): Long {
        if (time.isNullOrEmpty()) {
            return 0L
        }
        return try {
            // parse reads from the start of the text and ignores anything after the pattern ends.
            // Only text that doesn't fit from its first characters reaches the catch.
            SimpleDateFormat(pattern, Locale.getDefault()).parse(time)?.time ?: 0L
        } catch (e: ParseException) {
            0L
        }
    }

    @JvmStatic
    fun getCurrentDate(pattern: String): String = format(System.currentTimeMillis(), pattern)
}
