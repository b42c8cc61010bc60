/*
 * Protobuf timestamp whose seconds default to ResourceProvider's current milliseconds divided by
 * 1000, with nanos zero.
 */
package com.fenmelio.appconsent.core.model.api.proto

import com.fenmelio.appconsent.core.provider.ResourceProvider
import kotlinx.serialization.Serializable
import kotlinx.serialization.protobuf.ProtoNumber

@Serializable
internal data class Timestamp(
    @ProtoNumber(1)
    val seconds: Long = ResourceProvider.timeInMillis / 1000,
    @ProtoNumber(2)
    val nanos: Int = 0,
)
