package forecast

import java.time.LocalTime

/** One hour column of the bulletin's hourly table: its [time], and whether it is the selected hour. */
data class HourItem(val time: LocalTime, val isSelected: Boolean = false)
