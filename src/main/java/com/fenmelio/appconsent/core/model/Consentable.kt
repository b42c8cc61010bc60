package com.fenmelio.appconsent.core.model

import kotlinx.serialization.Serializable

/**
 * A purpose or feature the user can consent to. Texts are maps from language code to text.
 */
@Serializable
data class Consentable(
    val id: Int,
    val extraId: String? = null,
    val name: Map<String, String> = emptyMap(),
    val description: Map<String, String> = emptyMap(),
    val descriptionLegal: Map<String, String> = emptyMap(),
    val type: ConsentableType = ConsentableType.UNKNOWN,
    val bannerType: BannerType = BannerType.NONE,
    val vendors: List<Vendor> = emptyList(),
    val status: ConsentStatus = ConsentStatus.PENDING,
    val legIntStatus: ConsentStatus = ConsentStatus.PENDING,
    val iabId: Int? = null
) {
    /** True when this consentable belongs to a geolocation banner. */
    val isGeolocation: Boolean
        get() = bannerType != BannerType.NONE
}
