package weather

/**
 * What a weather alert opens; [key] is the action name the forecast service sends.
 */
enum class AlertActionType(val key: String) {
    FORECAST("forecast"),
    VIDEO("video");

    companion object {
        val all: List<AlertActionType> = entries.toList()
    }
}
