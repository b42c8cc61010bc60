package com.fenmelio.appconsent.core.model.api.proto

import kotlinx.serialization.Serializable
import kotlinx.serialization.protobuf.ProtoNumber

/**
 * Error reported by the server in a reply; [description] says what failed.
 */
@Serializable
internal data class ErrorResponse(
    @ProtoNumber(1) val description: String = ""
)
