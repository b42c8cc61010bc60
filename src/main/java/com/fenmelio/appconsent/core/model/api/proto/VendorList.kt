package com.fenmelio.appconsent.core.model.api.proto

import com.fenmelio.appconsent.core.model.reducer.ConsentsReducer
import com.fenmelio.appconsent.core.model.reducer.VendorListReducer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The vendor list of a [HelloReply]: its GVL version, the consentables, stacks and vendors (with
 * pending statuses), the ids shown in the geolocation banners and the data categories vendors declare.
 */
@Serializable
data class VendorList(
    @SerialName("gvl_version") val gvlVersion: Int = 0,
    val consents: ConsentsReducer = ConsentsReducer(),
    val geolocation: VendorListReducer = VendorListReducer(),
    @SerialName("data_categories") val dataCategories: List<DataCategory> = emptyList()
)
