/*
 * Holds one consent record that kotlinx.serialization can encode both as protobuf, keyed by each
 * ProtoNumber, and in name-keyed formats such as JSON, keyed by each SerialName.
 */
package com.fenmelio.appconsent.core.model.api.proto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.protobuf.ProtoNumber

/**
 * Every field has a default, so absent fields decode as empty lists or maps, null, or type 2;
 * changing a ProtoNumber makes bytes encoded earlier decode into other fields.
 */
@Serializable
internal data class ApiConsent(
    // -- IAB standard values
    @SerialName("iab_cs") @ProtoNumber(1) val consentString: String = "",
    @SerialName("special_features") @ProtoNumber(2) val specialFeatureOptIns: List<Int> = listOf(),
    @SerialName("purposes") @ProtoNumber(3) val purposesConsent: List<Int> = listOf(),
    @SerialName("purposes_legint") @ProtoNumber(4) val purposesLITransparency: List<Int> = listOf(),
    @SerialName("vendors") @ProtoNumber(5) val vendorsConsent: List<Int> = listOf(),
    @SerialName("vendors_legint") @ProtoNumber(6) val vendorLIT: List<Int> = listOf(),
    // -- custom values
    @SerialName("cmp_version") @ProtoNumber(10) val cmpVersion: Int? = null,
    @SerialName("uuid") @ProtoNumber(11) val uuid: String? = null,
    @SerialName("type") @ProtoNumber(13) val type: Int = 2,
    @SerialName("cmp_hash") @ProtoNumber(14) val cmpHash: String? = null,
    @SerialName("cmp_hash_version") @ProtoNumber(15) val cmpHashVersion: Int? = null,
    @SerialName("external_ids") @ProtoNumber(16) val externalIds: Map<String, String> = mapOf(),
)
