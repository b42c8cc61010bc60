package dates

import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * The day tabs of the hour-by-hour comparison (CompareLocationDetailActivity): a forecast day's name and number
 * in the location's time zone, read as utils.DateUtils reads them for the bulletin's day selector (an instant in
 * the zone's standard offset counts one hour later).
 */
object DateFormats {

    private fun dayOf(date: Date?, zone: TimeZone): DateTime {
        val dateTimeZone = DateTimeZone.forID(zone.id)
        val dt = DateTime(date ?: Date(), dateTimeZone)
        return if (dateTimeZone.isStandardOffset(dt.millis)) dt.plusHours(1) else dt
    }

    /** The upper-cased short day name, at most three characters ("MON"). */
    @JvmStatic
    fun formatDayName(date: Date?, zone: TimeZone): String =
        DateTimeFormat.forPattern("E").withLocale(Locale.getDefault()).print(dayOf(date, zone)).uppercase().take(3)

    /** The day of the month. */
    @JvmStatic
    fun formatDayNumber(date: Date?, zone: TimeZone): Int = dayOf(date, zone).dayOfMonth
}
