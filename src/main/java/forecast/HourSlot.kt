package forecast

import java.time.LocalTime

/** One hour column of the hourly table, labelled by its [time]. */
data class HourSlot(val time: LocalTime)
