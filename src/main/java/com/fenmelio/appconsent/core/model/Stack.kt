package com.fenmelio.appconsent.core.model

import kotlinx.serialization.Serializable

/**
 * A group of consentables the user can answer at once. Texts map language code to text.
 */
@Serializable
data class Stack(
    val id: Int,
    val name: Map<String, String> = emptyMap(),
    val description: Map<String, String> = emptyMap(),
    val consentables: List<Consentable> = emptyList(),
    val status: ConsentStatus = ConsentStatus.PENDING,
    val legIntStatus: ConsentStatus = ConsentStatus.PENDING
)
