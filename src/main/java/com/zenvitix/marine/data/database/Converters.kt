/*
 * Converts between Date and its millisecond Long for Room storage, passing null through unchanged
 * in both directions.
 */
package com.zenvitix.marine.data.database

import androidx.room.TypeConverter
import java.util.Date

class Converters {
    @TypeConverter
    fun fromTimestamp(value: Long?): Date? {
        return value?.let { Date(it) }
    }

    @TypeConverter
    fun dateToTimestamp(date: Date?): Long? {
        return date?.time
    }
}
