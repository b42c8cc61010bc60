package com.eldetra.component.map.utils

import android.content.Context
import com.eldetra.component.map.R
import java.time.LocalDateTime
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit

/** Number of minutes offset to have a rounded date according to [granularity] */
fun ZonedDateTime.startMinutesOffset(granularity: Int): Int = (this.hour * 60 + this.minute) % granularity
fun ZonedDateTime.endMinutesOffset(granularity: Int): Int = (24 * 60 - (this.hour * 60 + this.minute)) % granularity

/** Create a list of [LocalDateTime] precising one custom date each time span of [granularity] minutes */
fun getLocalDatesFromPeriod(startDate: ZonedDateTime, endDate: ZonedDateTime, granularity: Int) : List<LocalDateTime> {
    // Throws IllegalArgumentException when the start is after the end.
    require(!startDate.isAfter(endDate))
    val dates = mutableListOf<LocalDateTime>()
    // Rounds the start down to a granularity boundary. With 15, a start at 10:07 gives 10:00,
    // 10:15, 10:30, and so on while before endDate.
    var date = startDate.minusMinutes(startDate.startMinutesOffset(granularity).toLong())
    // endDate itself is never included.
    while (date.isBefore(endDate)) {
        dates.add(LocalDateTime.from(date))
        date = date.plus(granularity.toLong(), ChronoUnit.MINUTES)
    }

    return dates
}

/** Generate description of last update according to the date */
fun getLastUpdateLabel(context: Context, date: ZonedDateTime) : String {
    // Counts whole hours, truncated: 90 minutes ago gives 1, and a date an hour or more in the
    // future gives a negative value.
    val timeDiff = ChronoUnit.HOURS.between(date, ZonedDateTime.now())
    return when {
        timeDiff < 0 -> { context.getString(R.string.model_last_update_now) }
        timeDiff < 1 -> { context.getString(
            R.string.model_last_update_minutes, ChronoUnit.MINUTES.between(
                date,
                ZonedDateTime.now()
            ).toString()
        ) }
        timeDiff < 24 -> { context.getString(
            R.string.model_last_update_hours, Math.rint(timeDiff.toDouble()).toInt().toString()
        ) }
        else -> { context.getString(R.string.model_last_update_distant) }
    }
}

fun getNextUpdateLabel(context: Context, date: ZonedDateTime) : String {
    // Counted from now, so a date an hour or more in the past gives a negative value.
    val timeDiff = ChronoUnit.HOURS.between(ZonedDateTime.now(), date)
    return when {
        timeDiff < 0 -> { context.getString(R.string.model_next_update_now) }
        timeDiff < 1 -> { context.getString(
            R.string.model_next_update_minute, ChronoUnit.MINUTES.between(
                ZonedDateTime.now(),
                date
            ).toString()
        ) }
        else -> { context.getString(
            R.string.model_next_update_hours,
            Math.rint(timeDiff.toDouble()).toInt().toString()
        ) }
    }
}

/** Same as above for a date read as wall-clock time in the device zone. */
fun getLastUpdateLabel(context: Context, date: LocalDateTime): String =
    getLastUpdateLabel(context, date.atZone(java.time.ZoneId.systemDefault()))

/** Same as above for a date read as wall-clock time in the device zone. */
fun getNextUpdateLabel(context: Context, date: LocalDateTime): String =
    getNextUpdateLabel(context, date.atZone(java.time.ZoneId.systemDefault()))
