package app.prefs

import androidx.datastore.preferences.core.longPreferencesKey
import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

/** Day-keyed preference entries: each set holds the days (UTC, yyyy-MM-dd) it was recorded on. */
class DailyPreferences {

    /** The UTC calendar day of [millis], as yyyy-MM-dd. */
    fun formatDay(millis: Long): String =
        Instant.ofEpochMilli(millis).atOffset(ZoneOffset.UTC).toLocalDate().format(DateTimeFormatter.ISO_LOCAL_DATE)

    companion object {
        /** How many entries were kept for today. */
        @JvmField
        val COUNT_KEY = longPreferencesKey("fire-count")
    }
}
