/*
 * Protobuf message carrying an app key, uuid, language and external id map, plus agent and source
 * fields.
 */
package com.fenmelio.appconsent.core.model.api.proto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.protobuf.ProtoNumber

/**
 * The ProtoNumber tags identify fields on the wire, so changing one breaks decoding of messages
 * encoded with the old tag.
 */
@Serializable
data class HelloRequest(
    @ProtoNumber(1)
    @SerialName("app_key") val appKey: String,
    @ProtoNumber(2) val uuid: String,
    @ProtoNumber(3) val language: String,
    @ProtoNumber(4)
    @SerialName("external_ids") val externalIds: Map<String, String>,
    @ProtoNumber(90) val agent: String,
    @ProtoNumber(91) val source: String = ""
)
