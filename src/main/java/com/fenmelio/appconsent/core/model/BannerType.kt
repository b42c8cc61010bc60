package com.fenmelio.appconsent.core.model

/**
 * Which geolocation banner, if any, a consentable is shown in.
 */
enum class BannerType {
    GEOLOCATION_AD,
    GEOLOCATION_MARKET,
    NONE
}
