package com.fenmelio.appconsent.core.model

import kotlinx.serialization.Serializable

/**
 * A vendor as shown to the user. [isOverLegint] is set when the vendor claims the consentable it is
 * listed under by legitimate interest; [dataDeclarations] are the ids of the data categories it
 * declares (see VendorList.dataCategories).
 */
@Serializable
data class Vendor(
    val id: Int,
    val extraId: String? = null,
    val name: String,
    val policyUrl: String? = null,
    val isOverLegint: Boolean = false,
    val isExtraVendor: Boolean = false,
    val status: ConsentStatus = ConsentStatus.PENDING,
    val legitimateInterestStatus: ConsentStatus = ConsentStatus.PENDING,
    val dataDeclarations: List<Int> = emptyList()
) {
    /** Same as [isOverLegint]: the vendor claims the consentable by legitimate interest. */
    val isLegVendor: Boolean
        get() = isOverLegint
}
