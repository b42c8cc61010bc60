/*
 * Saint of the day: a SaintInfo gender and an optional label.
 */
package app.ephemeris

data class Saint(val gender: SaintInfo, val label: String?)
