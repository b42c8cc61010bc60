package com.fenmelio.appconsent.core.model.reducer

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Stored consent state: the user's answers ([consents]), the IAB consent string built from them and
 * the vendor list they were given against.
 */
@Serializable
data class State(
    val consents: ConsentsReducer = ConsentsReducer(),
    @SerialName("consent_string") val consentString: String? = null,
    @SerialName("vendor_list") val vendorList: VendorListReducer = VendorListReducer()
)
