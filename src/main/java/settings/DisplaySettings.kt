package settings

/** The display settings of the bulletin's tables: the units each value family is shown in. */
typealias DisplaySettings = weather.UnitDisplayConfiguration
