package forecast

import java.time.LocalDate
import weather.Day

/** The forecast a date picker's days show: the [days] it holds, by date. */
class ForecastData(val days: Map<LocalDate, Day>)
