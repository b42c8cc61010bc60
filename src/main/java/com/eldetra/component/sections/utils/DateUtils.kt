package com.eldetra.component.sections.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Formats this date with the pattern in the device locale (a new formatter per call). */
fun Date.format(pattern: String): String = SimpleDateFormat(pattern, Locale.getDefault()).format(this)
