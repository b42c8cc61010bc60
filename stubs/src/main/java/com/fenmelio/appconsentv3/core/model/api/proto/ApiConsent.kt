// Stand-in for the consent SDK v3's consent record as its ApiConsentMapper builds it (AppConsent v3, not served by any
// registry; the tree's own core sends another form, core.model.api.proto.ApiConsent): the fields the mapper sets.
package com.fenmelio.appconsentv3.core.model.api.proto

data class ApiConsent(
    val consentString: String,
    val customConsents: List<Int>,
    val customLegInts: List<Int>,
    val vendorConsents: List<Int>,
    val vendorLegInts: List<Int>,
    val library: Int,
    val externalId: String,
    val gdprApplies: Int,
    val cmpHash: String,
    val cmpHashVersion: Int,
    val externalIds: Map<String, String>,
)
