/*
 * Lets Room store Calendar values as epoch milliseconds and rebuild them in the default time zone
 * on read.
 */
package com.raltetix.request.database

import androidx.room.TypeConverter
import java.util.Calendar

class Converters {

    @TypeConverter
    fun calendarToMillis(calendar: Calendar): Long {
        return calendar.timeInMillis
    }

    @TypeConverter
    fun millisToCalendar(millis: Long): Calendar {
        return Calendar.getInstance().apply { timeInMillis = millis }
    }
}
