package weather

import java.time.ZonedDateTime

/**
 * The model used to generate the forecast data, with its resolution, last run, next run, last
 * and next update. The model also has a flag and a description.
 */
data class Model2(
    val id: Long,
    val name: String,
    val resolution: String?,
    val lastRun: ZonedDateTime?,
    val nextRun: ZonedDateTime?,
    val lastUpdate: ZonedDateTime?,
    val nextUpdate: ZonedDateTime?,
    val flag: String?,
    val description: String
)
