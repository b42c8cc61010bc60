package app.enumswitch

/**
 * Groups the info text with the day's tides, as pairs of slack waters (Couple: each high tide with the
 * following low tide, and the pair's coefficient).
 */
data class Tides(val info: String, val tides: List<Couple>)
