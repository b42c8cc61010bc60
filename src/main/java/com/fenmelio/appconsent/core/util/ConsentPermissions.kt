package com.fenmelio.appconsent.core.util

import com.fenmelio.appconsent.core.model.BannerType
import com.fenmelio.appconsent.core.model.ConsentStatus
import com.fenmelio.appconsent.core.model.reducer.State

/**
 * True when [state] has geolocation consentables and the user allowed all of them.
 */
fun geolocationAllowed(state: State?): Boolean {
    val geolocation = state?.getConsentables()?.filter { it.isGeolocation }.orEmpty()
    return geolocation.isNotEmpty() && geolocation.all { it.status == ConsentStatus.ALLOWED }
}

/**
 * True when [state] has consentables of the market (data exchange) geolocation banner and the user
 * allowed all of them.
 */
fun hasXchangePermission(state: State?): Boolean {
    val markets = state?.getConsentables()?.filter { it.bannerType == BannerType.GEOLOCATION_MARKET }.orEmpty()
    return markets.isNotEmpty() && markets.all { it.status == ConsentStatus.ALLOWED }
}
