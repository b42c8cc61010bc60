package weather

import app.enumswitch.Tides2
import app.ephemeris.Ephemeris2

/**
 * The [daily] data of a day together with its optional ephemeris and tides.
 */
data class Day(
    val daily: Daily,
    val ephemeris: Ephemeris2?,
    val tides: Tides2?
)
