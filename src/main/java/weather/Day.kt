package weather

import app.enumswitch.Tides
import app.ephemeris.Ephemeris

/**
 * The [daily] data of a day together with its optional ephemeris and tides.
 */
data class Day(
    val daily: Daily,
    val ephemeris: Ephemeris?,
    val tides: Tides?
)
