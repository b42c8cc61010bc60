package app.forecast

/** One day of a forecast list; the list keys its rows by the day's [info] key. */
class ForecastDay(val info: Info) {
    /** The day's identity: [key] is unique within the list (the day's date). */
    class Info(val key: Any)
}
