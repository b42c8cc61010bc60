package io.fenteno.views

import android.view.View
import androidx.core.view.WindowInsetsCompat
import io.fenteno.views.presentation.models.Component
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

/**
 * R8's name for the paywall SDK's window-insets step of a presentation component (app.dispatch2.ContinuationAdapter's
 * insets role, a stand-in here: the SDK is served by no registry). Its body is in no file and nothing in the build sets
 * that listener, so the insets pass through unchanged.
 */
fun b(component: Component, index: Int, contentView: View, view: View, insets: WindowInsetsCompat): WindowInsetsCompat = insets
