/*
 * Returns the current year as a string, using the default time zone.
 */
package com.zenvitix.marine.androidapp.utils

import java.util.Calendar

fun getCurrentYear(): String = Calendar.getInstance().get(Calendar.YEAR).toString()
