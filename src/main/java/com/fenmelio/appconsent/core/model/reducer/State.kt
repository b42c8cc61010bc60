package com.fenmelio.appconsent.core.model.reducer

import com.fenmelio.appconsent.core.model.api.proto.Geoloc
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Stored consent state: the user's answers ([consents]), the IAB consent string built from them and
 * the vendor list they were given against, and the last location shared.
 */
@Serializable
data class State(
    val consents: ConsentsReducer = ConsentsReducer(),
    @SerialName("consent_string") val consentString: String? = null,
    @SerialName("vendor_list") val vendorList: VendorListReducer = VendorListReducer(),
    /** The last location shared (ShareUserLocation), as the consent server's geolocation entries, and until when it holds (ms). */
    val location: List<Geoloc>? = null,
    val ttl: Long? = null
) {
    /** A state that holds only a location and its time to live, for [com.fenmelio.appconsent.core.provider.ConsentProvider.insertOrUpdateState]. */
    class Builder {
        private var location: List<Geoloc>? = null
        private var ttl: Long? = null

        fun withLocation(location: List<Geoloc>): Builder = apply { this.location = location }

        fun withTTL(ttl: Long): Builder = apply { this.ttl = ttl }

        fun build(): State = State(location = location, ttl = ttl)
    }
}
