package app.spot.actions

/**
 * The actions a spot's forecast offers, in the ordinal order that app.work.constraints.DispatchFunction kind 16
 * switches on (the bulletin entry each one gives).
 */
enum class MapItemType {
    VIDEO,
    WEATHER_MAP,
    NOTIFICATIONS,
    SEMAPHORE_MAP,
    POI_MAP,
    COMPARE,
    SPOT_MAP,
    SHARE,
    COASTAL_PURCHASE,
    LOCATION
}
