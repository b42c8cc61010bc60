package app.enumswitch

import java.time.ZonedDateTime
import weather.Meters

/**
 * Each Slack pairs a zoned timestamp with its Height and TideType phase.
 */
data class Slack(val date: ZonedDateTime, val height: Meters, val phase: TideType)
