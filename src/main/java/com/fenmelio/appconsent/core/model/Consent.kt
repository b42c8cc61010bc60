package com.fenmelio.appconsent.core.model

import kotlinx.serialization.Serializable

/**
 * Raw consent data: consentables, stacks and vendors.
 */
@Serializable
data class Consent(
    val consentables: List<Consentable> = emptyList(),
    val stacks: List<Stack> = emptyList(),
    val vendors: List<Vendor> = emptyList()
)
