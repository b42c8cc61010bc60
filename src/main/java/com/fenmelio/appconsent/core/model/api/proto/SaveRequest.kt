/*
 * Protobuf message sending an app key, a uuid and an ApiConsent to save.
 */
package com.fenmelio.appconsent.core.model.api.proto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.protobuf.ProtoNumber

/**
 * Agent and source use field numbers 90 and 91; only source may be left out when building a
 * request.
 */
@Serializable
internal data class SaveRequest(
    @SerialName("app_key") @ProtoNumber(1) val appKey: String,
    @ProtoNumber(2) val uuid: String,
    @ProtoNumber(3) val consent: ApiConsent,
    @ProtoNumber(90) val agent: String,
    @ProtoNumber(91) val source: String = ""
)
