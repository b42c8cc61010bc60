package app.graphics

/** A series of values that app.layout.ScrollState kind 3 hands to its target's factory. */
class ForecastSeries(val values: List<Any?>)
