package forecast

import format.Measurement

/**
 * The value of one forecast cell.
 */
interface ForecastValue

/**
 * A forecast value that carries a measurement; [measurement] is null when the source gave none.
 */
data class MeasuredForecastValue(val measurement: Measurement?) : ForecastValue
