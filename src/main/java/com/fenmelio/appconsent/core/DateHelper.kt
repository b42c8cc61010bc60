package com.fenmelio.appconsent.core

import com.fenmelio.appconsent.core.provider.ResourceProvider
import java.util.Date
import java.util.concurrent.TimeUnit

/** Dates of the consent state: the end of a location sharing interval and the time it is kept until. */
internal class DateHelper private constructor() {

    /** The date [interval] minutes from now. */
    fun convert(interval: Long): Date = Date(ResourceProvider.timeInMillis + TimeUnit.MINUTES.toMillis(interval))

    /** The time to live of a value kept until [date]: that date in milliseconds. */
    fun ttl(date: Date): Long = date.time

    companion object {
        val instance = DateHelper()
    }
}
