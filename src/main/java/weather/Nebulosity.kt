package weather

/**
 * The icon used to show nebulosity.
 *
 * [isDay] If daytime then true, if nighttime then false.
 * [iconName] The icon name.
 */
data class Nebulosity(val isDay: Boolean, val iconName: String)
