package io.fenteno.views

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

private fun iso8601Format(): SimpleDateFormat {
    val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
    format.timeZone = TimeZone.getTimeZone("UTC")
    return format
}

/**
 * The date in ISO 8601 form, in UTC, e.g. "2024-03-01T12:30:00.000Z".
 */
fun Date.toISO8601(): String = iso8601Format().format(this)

/**
 * Reads a date written by [toISO8601]; throws java.text.ParseException for any other text.
 */
fun String.toDate(): Date = iso8601Format().parse(this)!!
