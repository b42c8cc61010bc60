package formatting

/** The formats of the bulletin's labels: an hour ("14:00") and a day with its month ("Tue 14 May"). */
enum class TimeFormat(val pattern: String) {
    HOUR("HH:mm"),
    DAY_MONTH("EEE d MMM"),
}
