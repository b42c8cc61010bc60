package weather

/**
 * Position of a forecast location, in degrees.
 */
data class Coordinates2(val latitude: Double, val longitude: Double)
