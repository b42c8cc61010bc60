/*
 * Day ephemeris bundling a moon phase with optional saint and sun data.
 */
package app.ephemeris

data class Ephemeris(
    val moon: MoonPhase,
    val saint: Saint?,
    val sun: Sun?,
)
