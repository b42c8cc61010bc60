package com.fenmelio.appconsent.core.model.reducer

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A vendor as stored in a [State]: the consentables it asks consent for ([consentables]), the
 * ones it claims by legitimate interest ([legintables]) and the ids of the data categories it
 * declares ([dataDeclaration]).
 */
@Serializable
data class VendorReducer(
    val id: Int,
    @SerialName("extra_id") val extraId: String? = null,
    @SerialName("iab_id") val iabId: Int? = null,
    val name: String = "",
    @SerialName("policy_url") val policyUrl: String? = null,
    val consentables: List<Int> = emptyList(),
    val legintables: List<Int> = emptyList(),
    val status: Int = 0,
    @SerialName("legint_status") val legintStatus: Int = 0,
    @SerialName("data_declaration") val dataDeclaration: List<Int> = emptyList()
)
