/*
 * Lists the places in the app where a purchase flow can start, and gives each a label string.
 * Purchase sends one of these placements into the purchase screen and reads it back out of the
 * result intent, so a caller learns which entry point the outcome belongs to.
 */
package com.zenvitix.marine.androidapp.ui.purchase

enum class PurchasePlacement(val label: String) {
    FORECAST_MAP_HOME("forecastMap_home"),
    ALERT_CONFIG_FORECAST("alertConfig_forecast"),
    COASTAL_FORECAST_COASTAL_LIST("coastalForecast_coastalList"),
    COASTAL_FORECAST_COASTAL_MAP("coastalForecast_coastalMap"),
    COASTAL_FORECAST_FAVORITE("coastalForecast_favorite"),
    COASTAL_FORECAST_FORECAST("coastalForecast_forecast"),
    FORECAST_MAP_FORECAST("forecastMap_forecast"),
    FORECAST_COMPARATOR_FORECAST("forecastComparator_forecast"),
    FORECAST_VIDEO_VIDEO_LIST("forecastVideo_videoList"),
    FORECAST_VIDEO_VIDEO_PLAYER("forecastVideo_videoList"),
    SUBSCRIBE_MY_ACCOUNT("subscribe_myAccount"),
    INTERSTITIAL_PROMO_PAYWALL("interstitialPromo_paywall"),
    CURRENT_OFFER("currentOffer_menu"),
    CURATOR("curator_search"),
    REPORT("report_search"),
}
