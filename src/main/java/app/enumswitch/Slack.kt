package app.enumswitch

import java.time.ZonedDateTime
import weather.Height

/**
 * Each Slack pairs a zoned timestamp with its Height and TideType phase.
 */
data class Slack(val date: ZonedDateTime, val height: Height, val phase: TideType)
