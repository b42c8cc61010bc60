package com.fenmelio.appconsent.core.model.reducer

import kotlinx.serialization.Serializable

/**
 * The consentables, stacks and vendors of a [State], each with its stored status.
 */
@Serializable
data class ConsentsReducer(
    val consentables: List<ConsentableReducer> = emptyList(),
    val stacks: List<StackReducer> = emptyList(),
    val vendors: List<VendorReducer> = emptyList()
)
