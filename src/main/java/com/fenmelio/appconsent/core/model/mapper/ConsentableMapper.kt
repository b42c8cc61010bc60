/*
 * Builds the list of Consentable models from a reducer State. mapFrom walks each consentable in
 * the state's consents and combines three pure helpers for each one: mapVendors collects the
 * vendors that reference its id, mapConsentableType picks a category from the numeric type and
 * whether an iabId is present, and mapBannerType checks the vendor list's geolocation id sets. A
 * null State, or a null anywhere in the consents chain, yields an empty list rather than null.
 */
package com.fenmelio.appconsent.core.model.mapper

import com.fenmelio.appconsent.core.model.BannerType
import com.fenmelio.appconsent.core.model.ConsentStatus
import com.fenmelio.appconsent.core.model.Consentable
import com.fenmelio.appconsent.core.model.ConsentableType
import com.fenmelio.appconsent.core.model.Vendor
import com.fenmelio.appconsent.core.model.reducer.State
import com.fenmelio.appconsent.core.model.reducer.VendorListReducer
import com.fenmelio.appconsent.core.model.reducer.VendorReducer

/**
 * Define a Mapper to transform a [State] to a list of [Consentable]
 */
class ConsentableMapper : Mapper<State, List<Consentable>> {

    /**
     * Apply the transformation
     */
    override fun mapFrom(from: State?): List<Consentable> =
            from?.consents?.consentables?.map {
                // The whole vendor list is filtered again for each consentable, so the work grows
                // with consentables times vendors.
                val vendors = mapVendors(it.id, from.consents.vendors)
                val consentableType = mapConsentableType(it.type, it.iabId)
                val bannerType = mapBannerType(it.id, from.vendorList)
                Consentable(
                        it.id,
                        it.extraId,
                        it.name.values,
                        it.description.values,
                        it.descriptionLegal.values,
                        consentableType,
                        bannerType,
                        vendors,
                        ConsentStatus.getConsentStatus(it.status),
                        ConsentStatus.getConsentStatus(it.legintStatus)
                )
            } ?: emptyList()

    /**
     * Return the list of vendors attached to a consentable using its [id], sorted by name
     */
    private fun mapVendors(id: Int, vendorsApi: List<VendorReducer>) =
            vendorsApi
                    .filter { it.consentables.contains(id) || it.legintables.contains(id) }.map {
                        // A vendor is kept if the id is in either consentables or legintables.
                        // isOverLegint is true whenever the id is in legintables, so a vendor with
                        // consentables [1] and legintables [1, 2] appears under both ids with the
                        // flag true both times. Status starts as PENDING here, not as the stored
                        // value.
                        Vendor(
                                it.id,
                                name = it.name,
                                policyUrl = it.policyUrl,
                                isOverLegint = it.legintables.contains(id),
                                isExtraVendor = it.iabId == null,
                                status = ConsentStatus.PENDING
                        )
                    }.sortedBy { it.name.toLowerCase() }

    /**
     * Map the correct [ConsentableType] from the [Int] [type] and [iabId]
     */
    private fun mapConsentableType(type: Int, iabId: Int?) =
            when (type) {
                // For example, type 2 with iabId 5 gives SPECIAL_FEATURE, type 2 with a null iabId
                // gives EXTRA_SPECIAL_FEATURE, and any code outside 0 to 3 gives UNKNOWN.
                0 -> if (iabId != null) ConsentableType.PURPOSE else ConsentableType.EXTRA_PURPOSE
                1 -> if (iabId != null) ConsentableType.FEATURE else ConsentableType.EXTRA_FEATURE
                2 -> if (iabId != null) ConsentableType.SPECIAL_FEATURE else ConsentableType.EXTRA_SPECIAL_FEATURE
                3 -> if (iabId != null) ConsentableType.SPECIAL_PURPOSE else ConsentableType.EXTRA_SPECIAL_PURPOSE
                else -> ConsentableType.UNKNOWN
            }

    /**
     * Map the correct [BannerType] from the [Int] [id] and [vendorListReducer]
     */
    private fun mapBannerType(id: Int, vendorListReducer: VendorListReducer) =
            when {
                // This is checked first, so an id found in both geolocAds and geolocMarkets
                // becomes GEOLOCATION_AD.
                vendorListReducer.geolocAds.contains(id) -> BannerType.GEOLOCATION_AD
                vendorListReducer.geolocMarkets.contains(id) -> BannerType.GEOLOCATION_MARKET
                else -> BannerType.NONE
            }
}
