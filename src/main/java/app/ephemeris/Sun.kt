/*
 * Sun data: optional day length, a difference, sunset and sunrise times.
 */
package app.ephemeris

import java.time.ZonedDateTime
import weather.Minutes

data class Sun(
    val length: Minutes?,
    val difference: Minutes?,
    val set: ZonedDateTime?,
    val rise: ZonedDateTime?,
)
