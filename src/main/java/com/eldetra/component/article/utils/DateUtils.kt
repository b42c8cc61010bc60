/*
 * Formats a Date with a caller-given pattern, using the device's default locale, so month names
 * follow it.
 */
package com.eldetra.component.article.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

internal const val SIMPLE_DATE = "dd MMMM yyyy"
internal fun Date.format(pattern: String): String {
    val formatter = SimpleDateFormat(pattern, Locale.getDefault())
    return formatter.format(this)
}
