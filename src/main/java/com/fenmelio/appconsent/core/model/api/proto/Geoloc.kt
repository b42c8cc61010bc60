/*
 * Serializable protobuf message holding one string-to-string map as field 1.
 */
package com.fenmelio.appconsent.core.model.api.proto

import kotlinx.serialization.Serializable
import kotlinx.serialization.protobuf.ProtoNumber

@Serializable
data class Geoloc(
    @ProtoNumber(1) val geoloc: Map<String, String>,
)
