/*
 * Protobuf-encoded reply to a save call, holding an optional error at field 1.
 */
package com.fenmelio.appconsent.core.model.api.proto

import kotlinx.serialization.Serializable
import kotlinx.serialization.protobuf.ProtoNumber

@Serializable
internal data class SaveReply(
    @ProtoNumber(1) val error: ErrorResponse? = null
)
