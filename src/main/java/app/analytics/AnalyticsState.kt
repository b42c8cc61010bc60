package app.analytics

/**
 * Which analytics the loaded configuration turns on: the main analytics, the non-consent
 * analytics and Elnovel.
 */
data class AnalyticsState(
    val isAnalyticsActive: Boolean,
    val isAnalyticsNcActive: Boolean,
    val isElnovelActive: Boolean,
)
