package weather

/**
 * A measured forecast value in one unit. The formatters switch over every unit below.
 */
sealed interface WeatherValue

/** A wind speed, in one of the speed units. */
sealed interface WindValue : WeatherValue

data class Knots(@JvmField val value: Double) : WindValue

data class MilesPerHour(@JvmField val value: Double) : WindValue

data class KilometersPerHour(@JvmField val value: Double) : WindValue

data class MetersPerSecond(@JvmField val value: Double) : WindValue

/** Beaufort force, a whole number. */
data class Beaufort(@JvmField val value: Int) : WindValue

/** A direction in degrees. */
data class Direction(@JvmField val value: Double) : WeatherValue

enum class WindRose8 : WeatherValue { N, NE, E, SE, S, SW, W, NW }

enum class WindRose16 : WeatherValue { N, NNE, NE, ENE, E, ESE, SE, SSE, S, SSW, SW, WSW, W, WNW, NW, NNW }

/** A height in meters. */
data class Meters(@JvmField val value: Double) : WeatherValue

data class Feet(@JvmField val value: Double) : WeatherValue

data class Millimeters(@JvmField val value: Double) : WeatherValue

/** A temperature in degrees Celsius. */
data class Celsius(@JvmField val value: Double) : WeatherValue

/** A temperature in degrees Fahrenheit. */
data class Fahrenheit(@JvmField val value: Double) : WeatherValue

/** A duration in seconds. */
data class Seconds(@JvmField val value: Int) : WeatherValue

/** A duration in minutes. */
data class Minutes(@JvmField val value: Int) : WeatherValue

data class Hours(@JvmField val value: Int) : WeatherValue

data class HectoPascal(@JvmField val value: Double) : WeatherValue

/** A percentage. */
data class RiskValue(@JvmField val value: Double) : WeatherValue

/** A visibility distance in kilometers. */
data class Kilometers(@JvmField val value: Double) : WeatherValue

data class Tendency(@JvmField val value: Double) : WeatherValue
