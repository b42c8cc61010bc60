/*
 * Protobuf request model holding a uuid, an app key and a string map, with geolocations and a
 * collection time that may be left out.
 */
package com.fenmelio.appconsent.core.model.api.proto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.protobuf.ProtoNumber

@Serializable
internal data class ShipRequest(
    @ProtoNumber(1) val uuid: String,
    @ProtoNumber(2) @SerialName("app_key") val appKey: String,
    @ProtoNumber(3) val data: Map<String, String>,
    @ProtoNumber(4) val geoloc: List<Geoloc> = listOf(),
    @ProtoNumber(5) @SerialName("collected_at") val collectedAt: Timestamp = Timestamp()
)
