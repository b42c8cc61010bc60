/*
 * Protobuf reply model; field 1 holds an ErrorResponse, which is null when the message omits it.
 */
package com.fenmelio.appconsent.core.model.api.proto

import kotlinx.serialization.Serializable
import kotlinx.serialization.protobuf.ProtoNumber

@Serializable
internal data class ShipReply(
    @ProtoNumber(1) val error: ErrorResponse? = null
)
