package com.fenmelio.appconsent.core.model.api.proto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Server answer to a [HelloRequest]: the notice configuration, the CMP hash it was built with and the
 * vendor list (consentables, stacks, vendors) the user is asked about.
 */
@Serializable
data class HelloReply(
    val configuration: Configuration? = null,
    @SerialName("cmp_hash") val cmpHash: String? = null,
    @SerialName("cmp_hash_version") val cmpHashVersion: Int? = null,
    @SerialName("vendor_list") val vendorList: VendorList? = null
)
