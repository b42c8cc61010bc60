package weather.legend

import weather.VisibilityValue

/**
 * visibility returns value unchanged; the period is held as a VisibilityValue.
 */
data class SwellPeriod(val value: VisibilityValue) : VisibilityItemBase() {
    override fun getVisibility(): VisibilityValue = value
}
