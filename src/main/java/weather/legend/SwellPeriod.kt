package weather.legend

import weather.Seconds

/**
 * visibility returns value unchanged; the period is held as a Seconds.
 */
data class SwellPeriod(val value: Seconds) : VisibilityItemBase() {
    override fun getVisibility(): Seconds = value
}
