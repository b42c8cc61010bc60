package weather

/**
 * Position of a forecast location, in degrees.
 */
data class GeoCoordinates(val latitude: Double, val longitude: Double)
