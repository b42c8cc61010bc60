/*
 * Formats a Date with a pattern in the device's default locale, building a new formatter on each
 * call.
 */
package com.eldetra.component.news.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

const val SIMPLE_DATE = "dd MMMM yyyy"

fun Date.format(pattern: String): String {
    return SimpleDateFormat(pattern, Locale.getDefault()).run {
        format(this@format)
    }
}
