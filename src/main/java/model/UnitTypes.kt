package model

/**
 * Unit families that the forecast model (weather.WeatherValue) has no second unit for: distances in nautical
 * miles or miles, pressures in inches or millimetres of mercury. Kilometres, metres, feet, degrees and hectopascals
 * are the weather.* values (Kilometers, Meters, Feet, Celsius/Fahrenheit, HectoPascal).
 */
interface DistanceUnitType

interface HeightUnitType

interface TemperatureUnitType

interface PressureUnitType

data class NauticalMiles(@JvmField val value: Double) : DistanceUnitType

data class Miles(@JvmField val value: Double) : DistanceUnitType

data class InchesOfMercury(@JvmField val value: Double) : PressureUnitType

data class MillimetersOfMercury(@JvmField val value: Double) : PressureUnitType
