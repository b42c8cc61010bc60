package app.ephemeris

import java.time.ZonedDateTime
import weather.AngularValue

/**
 * Every field is nullable, so each value may be absent on its own.
 */
data class Sun(
    val length: AngularValue?,
    val difference: AngularValue?,
    val set: ZonedDateTime?,
    val rise: ZonedDateTime?,
)
