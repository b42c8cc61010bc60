package com.fenmelio.appconsent.core.model.reducer

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Vendor list data of a [State]: ids of the consentables shown in the geolocation banners.
 */
@Serializable
data class VendorListReducer(
    @SerialName("geoloc_ads") val geolocAds: List<Int> = emptyList(),
    @SerialName("geoloc_markets") val geolocMarkets: List<Int> = emptyList()
)
